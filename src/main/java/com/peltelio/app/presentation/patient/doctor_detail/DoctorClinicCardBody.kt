/*
 * Renders the clinic section of a doctor's detail page from fields of a Doctor: a heading, then
 * the clinic name, address, timings and distance stacked in a padded column, then a row of two
 * equal-width buttons. The filled button passes doctor.clinicId to onNavigateToClinicDetail, so
 * the caller decides where that leads. The outlined button passes the context, the doctor's
 * latitude and longitude and the clinic name to MapsHelper.openDirections. The Context parameter
 * is used only for that directions call.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * The doctor's clinic: name, address, timings and distance, with buttons to open the clinic and
 * to get directions to it.
 */
@Composable
fun DoctorClinicCardBody(
    doctor: Doctor,
    onNavigateToClinicDetail: (String) -> Unit,
    context: Context
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Clinic Details", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = TextPrimary)
        Spacer(Modifier.height(6.dp))
        Text(doctor.clinicName, fontWeight = FontWeight.SemiBold, color = TextPrimary)
        Text(doctor.clinicAddress, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
        Text(doctor.clinicTimings, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
        // distanceKm is inserted without formatting, so the precision shown is whatever its string
        // form gives.
        Text("${doctor.distanceKm} km away", style = MaterialTheme.typography.bodySmall, color = TextSecondary)
        Spacer(Modifier.height(10.dp))
        // Both buttons use weight(1f) in this full-width row, so after the 8dp gap each takes half
        // of the remaining width, whatever the length of its label.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = { onNavigateToClinicDetail(doctor.clinicId) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
            ) {
                Text("View Clinic", color = SurfaceCard)
            }
            // The coordinates and name are read from doctor when the click happens and are passed
            // on with no processing here.
            OutlinedButton(
                onClick = { MapsHelper.openDirections(context, doctor.latitude, doctor.longitude, doctor.clinicName) },
                modifier = Modifier.weight(1f)
            ) {
                Text("Directions")
            }
        }
    }
}
