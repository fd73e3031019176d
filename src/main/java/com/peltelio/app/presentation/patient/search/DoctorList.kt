/*
 * Adds search results as items to a LazyColumn that the caller builds, which is why this is an
 * extension on LazyListScope. Each card's callbacks close over their own doctor. Detail and
 * booking receive its doctorId, Call receives the whole Doctor, and save toggling goes to
 * SearchViewModel.toggleSaveDoctor.
 */
package com.peltelio.app.presentation.patient.search

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.components.DoctorCard
import com.peltelio.app.presentation.patient.home.DoctorDirectionsClick

/**
 * Search results: one [DoctorCard] per doctor; saving goes through the search view model, and Call
 * hands the doctor to [onCallDoctor].
 */
internal fun LazyListScope.doctorList(
    uiState: SearchUiState,
    onNavigateToDoctorDetail: (String) -> Unit,
    context: Context,
    onNavigateToBooking: (String) -> Unit,
    viewModel: SearchViewModel,
    onCallDoctor: (Doctor) -> Unit
) {
    // Keyed by doctorId, so a card keeps its item state when results are re-filtered or reordered.
    // Lazy lists require unique keys, so duplicate ids in uiState.doctors make the list fail.
    items(uiState.doctors, key = { it.doctorId }) { doctor ->
        DoctorCard(
            doctor = doctor,
            onViewProfile = { onNavigateToDoctorDetail(doctor.doctorId) },
            onCall = { onCallDoctor(doctor) },
            onDirections = DoctorDirectionsClick(context, doctor),
            onBook = { onNavigateToBooking(doctor.doctorId) },
            onToggleSave = { viewModel.toggleSaveDoctor(doctor) },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
        )
    }
}
