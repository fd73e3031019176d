/*
 * Renders an appointment's fields as a vertical stack of label and value rows, spaced 10 dp apart.
 * A private row composable gives every label the same fixed width, so the values line up in one
 * column.
 */
package com.peltelio.app.presentation.patient.appointments

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** The appointment's details, one labelled row each: clinic, date, time, patient and notes. */
@Composable
fun AppointmentDetailCardBody(context: Context, appt: Appointment) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        AppointmentDetailRow("Clinic", appt.clinicName)
        // Address and notes are optional: a blank or whitespace-only value drops the whole row
        // rather than showing a bare label. Clinic, date, time, patient and phone rows are always
        // shown, even when their values are empty.
        if (appt.clinicAddress.isNotBlank()) AppointmentDetailRow("Address", appt.clinicAddress)
        AppointmentDetailRow("Date", appt.date)
        AppointmentDetailRow("Time", appt.time)
        AppointmentDetailRow("Patient", appt.patientName)
        AppointmentDetailRow("Phone", appt.patientPhone)
        if (appt.notes.isNotBlank()) AppointmentDetailRow("Notes", appt.notes)
    }
}

@Composable
private fun AppointmentDetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The fixed 80 dp label column makes every value start at the same horizontal position,
        // whichever label precedes it.
        Text(label, modifier = Modifier.width(80.dp), style = MaterialTheme.typography.bodyMedium, color = TextSecondary)
        Text(value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium, color = TextPrimary)
    }
}
