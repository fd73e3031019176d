package com.peltelio.app.presentation.patient.home

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.components.DoctorCard

/**
 * Item content for the doctor list: one padded [DoctorCard] per index.
 */
internal fun doctorItemContent(
    items: List<Doctor>,
    onNavigateToDoctorDetail: (String) -> Unit,
    context: Context,
    onNavigateToBooking: (String) -> Unit,
    viewModel: PatientHomeViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val doctor = items[index]
    DoctorCard(
        doctor = doctor,
        onViewProfile = DoctorDetailClick(
            onNavigateToDoctorDetail = onNavigateToDoctorDetail,
            doctor = doctor
        ),
        onCall = DoctorCallClick(
            context = context,
            doctor = doctor
        ),
        onDirections = DoctorDirectionsClick(
            context = context,
            doctor = doctor
        ),
        onBook = DoctorBookingClick(
            onNavigateToBooking = onNavigateToBooking,
            doctor = doctor
        ),
        onToggleSave = DoctorSaveClick(
            viewModel = viewModel,
            doctor = doctor
        ),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
    )
}
