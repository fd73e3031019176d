/*
 * Stacks the appointment detail header: the doctor's name in bold, the speciality in primary blue,
 * the shared status chip and a muted booking-id line, with 8 dp gaps around the chip.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.TextMuted
import com.peltelio.app.presentation.theme.TextPrimary

/** Doctor name and speciality, the status chip and the booking id. */
@Composable
fun AppointmentDetailHeader(appt: Appointment) {
    Column {
        Text(appt.doctorName, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = TextPrimary)
        Text(appt.doctorSpeciality, style = MaterialTheme.typography.bodyMedium, color = PrimaryBlue)
        Spacer(Modifier.height(8.dp))
        // This is the same chip the list card uses, so a status gets the same colours in the list
        // and in the detail view.
        AppointmentStatusChip(status = appt.status)
        Spacer(Modifier.height(8.dp))
        // The id is placed as-is after a fixed English prefix; for example, an appointmentId of
        // A12 reads Booking ID: A12.
        Text("Booking ID: ${appt.appointmentId}", style = MaterialTheme.typography.bodySmall, color = TextMuted)
    }
}
