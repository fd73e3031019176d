/*
 * Shows a read-only card summarising the doctor on the booking screen. Three groups are separated
 * by 8 dp gaps: the name and speciality, then the clinic name and address, then the consultation
 * fee.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** The doctor being booked: name, speciality, clinic and fee. */
@Composable
fun DoctorSummaryCard(doctor: Doctor) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(doctor.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = TextPrimary)
            Text(doctor.speciality, style = MaterialTheme.typography.bodyMedium, color = PrimaryBlue)
            Spacer(Modifier.height(8.dp))
            Text(doctor.clinicName, style = MaterialTheme.typography.bodyMedium, color = TextPrimary)
            // Unlike the appointment detail card, this line makes no blank check, so the address
            // Text is composed even when the value is empty.
            Text(doctor.clinicAddress, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
            Spacer(Modifier.height(8.dp))
            // The fee's own string form goes straight after the rupee sign, with no number
            // formatting or grouping applied.
            Text("Consultation fee: ₹${doctor.consultationFee}", fontWeight = FontWeight.SemiBold, color = TextPrimary)
        }
    }
}
