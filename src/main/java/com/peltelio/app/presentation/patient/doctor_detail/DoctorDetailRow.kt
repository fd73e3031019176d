/*
 * Shows the doctor's consultation fee beside a booking button, and a click hands the doctor's id
 * to the caller's navigation callback. The row holds no state, so it only shows or does something
 * different when it is built again with another doctor or callback.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.TextSecondary

class DoctorDetailRow(
    private val doctor: Doctor,
    private val onNavigateToBooking: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {

                Text(
                    "Consultation Fee",
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary
                )

                Text(
                    "₹${doctor.consultationFee}",
                    style = MaterialTheme.typography.headlineSmall,
                    color = PrimaryBlue,
                    fontWeight = FontWeight.Bold
                )
            }

            Button(
                onClick = { onNavigateToBooking(doctor.doctorId) },
                modifier = Modifier
                    .height(48.dp)
                    .weight(1f)
                    .padding(start = 16.dp),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
            ) {
                Text("Book Consultation", color = Color.White)
            }
        }
    }
}
