/*
 * Draws one appointment as a lightly elevated card. A header row holds the doctor's name and the
 * status chip, and below it come the speciality, the clinic and a combined date and time line. The
 * whole card is the click target. onClick takes no argument, so the caller must capture which
 * appointment was tapped.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** One appointment in the list: doctor, status, clinic, date and time; a tap opens its detail. */
@Composable
fun AppointmentListCard(appt: Appointment, onClick: () -> Unit) {
    // clickable comes after fillMaxWidth, so the touch area and ripple span the card's full width.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The name carries weight(1f), so it is measured after the 8 dp spacer and the chip
            // and takes only the width they leave. The chip therefore stays at the right edge: a
            // short name leaves empty space, and a long name is squeezed instead of pushing the
            // chip out.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    appt.doctorName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = TextPrimary
                )
                Spacer(Modifier.width(8.dp))
                AppointmentStatusChip(status = appt.status)
            }
            Text(appt.doctorSpeciality, style = MaterialTheme.typography.bodySmall, color = PrimaryBlue)
            Text(appt.clinicName, style = MaterialTheme.typography.bodyMedium, color = TextSecondary)
            // Date and time are joined with a spaced middle dot; for example, a date of Mon 3 and
            // a time of 10:30 read Mon 3 · 10:30.
            Text("${appt.date} · ${appt.time}", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium, color = TextPrimary)
        }
    }
}
