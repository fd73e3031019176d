/*
 * Shows a value above its label in a horizontally centred column, with the value in bold
 * PrimaryBlue titleMedium and the label in smaller secondary text. Both arguments are already
 * strings, so any number formatting is the caller's job.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * One stat of the profile card: the value in bold above its label.
 */
@Composable
fun StatItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = PrimaryBlue)
        Text(label, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
    }
}
