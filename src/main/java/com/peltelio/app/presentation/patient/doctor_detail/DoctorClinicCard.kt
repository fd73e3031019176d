/*
 * Wraps DoctorClinicCardBody in a Material card that uses the large theme shape and the
 * SurfaceCard container colour, and passes every argument through as it is.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * Full-width card with 16dp side and 8dp vertical margins. The body receives the doctor, the
 * clinic navigation callback and the context unchanged.
 */
@Composable
fun DoctorClinicCard(
    doctor: Doctor,
    onNavigateToClinicDetail: (String) -> Unit,
    context: Context
) {
    // The padding comes after fillMaxWidth, so the margins are taken inside the full width and the
    // visible card is 32dp narrower than its parent.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        // The card adds no content of its own; the body lays out its own padded column inside the
        // card's content slot.
        DoctorClinicCardBody(
            doctor = doctor,
            onNavigateToClinicDetail = onNavigateToClinicDetail,
            context = context
        )
    }
}
