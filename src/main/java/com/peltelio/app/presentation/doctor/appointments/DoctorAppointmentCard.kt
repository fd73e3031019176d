/*
 * Renders one appointment as a card showing the patient, phone, date and time, clinic and optional
 * notes, with a status badge coloured by statusColor. Beneath them, a wrapping row offers a button
 * for each status in statusActions except the current one. A tap passes that status string to
 * onStatusChange. The card never changes the appointment itself; once the caller passes in an
 * updated appointment, the badge and buttons follow it. Status matching is exact string comparison
 * throughout.
 */
package com.peltelio.app.presentation.doctor.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary
import com.peltelio.app.presentation.theme.WarningAmber

/**
 * Status actions offered on a card: every status the appointment is not already in.
 */
private val statusActions = listOf(
    "Completed" to "Mark Completed",
    "No-show" to "No-show",
    "Cancelled" to "Cancel",
    "Confirmed" to "Confirm"
)

/**
 * One appointment of the doctor's list with its status badge and the status actions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DoctorAppointmentCard(
    appointment: Appointment,
    onStatusChange: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            // SpaceBetween pins the name to the start of the header row and the badge to its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    appointment.patientName,
                    fontWeight = FontWeight.Bold,
                    color = TextPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                // Computed once and reused for the badge's tinted background and its text.
                val statusColor = statusColor(appointment.status)
                // The badge background is the same colour at 12% alpha, so it reads as a pale tint
                // behind full-strength text.
                Surface(color = statusColor.copy(alpha = 0.12f), shape = MaterialTheme.shapes.small) {
                    // The raw status string is shown as is, so an unknown status still appears, in
                    // primary blue.
                    Text(
                        appointment.status,
                        color = statusColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                }
            }
            Text(appointment.patientPhone, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "${appointment.date} · ${appointment.time}",
                color = PrimaryBlue,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(appointment.clinicName, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            // Blank or whitespace-only notes are skipped, so no empty line is drawn.
            if (appointment.notes.isNotBlank()) {
                Text(appointment.notes, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
            }
            // The actions wrap to a second line where one line is too narrow for them whole.
            FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Removes only the action whose status equals the current one and keeps list
                // order. A "Confirmed" appointment gets Mark Completed, No-show and Cancel. A
                // status not in the list, such as "Pending" or a lower-case "completed", gets all
                // four. The click passes the status key, e.g. "Completed", not the button label
                // "Mark Completed".
                statusActions.filter { it.first != appointment.status }.forEach { (status, label) ->
                    TextButton(onClick = { onStatusChange(status) }) {
                        // Each label is coloured by the status it would set, so Confirm shows in
                        // primary blue.
                        Text(label, color = statusColor(status))
                    }
                }
            }
        }
    }
}

/**
 * Maps Completed, Cancelled and No-show to green, red and amber. Every other string, including
 * "Confirmed" and unknown or differently cased values, falls back to primary blue.
 */
private fun statusColor(status: String): Color = when (status) {
    "Completed" -> SecondaryGreen
    "Cancelled" -> ErrorRed
    "No-show" -> WarningAmber
    else -> PrimaryBlue
}
