/*
 * Lays out the content of the emergency card: a 36dp red emergency icon beside a column holding a
 * title, an optional line for the nearest 24x7 hospital and a fixed hint. It takes a State instead
 * of a plain value and reads .value inside the composable, so a change to that state recomposes
 * this content.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Emergency
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Body of the red SOS card on the home screen; the card itself handles the tap.
 */
@Composable
internal fun PatientHomeCardContent(uiState: State<PatientHomeUiState>) {
    // The nullable hospital is copied to a local so that the null check below smart-casts it; when
    // it is null the nearest-hospital line is left out.
    val nearest = uiState.value.nearestEmergencyHospital
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(Icons.Filled.Emergency, contentDescription = null, tint = ErrorRed, modifier = Modifier.size(36.dp))
        Column {
            Text("Emergency SOS", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = ErrorRed)
            if (nearest != null) {
                // Example: a hospital named "City Hospital" at 1.8 km gives "Nearest 24x7: City
                // Hospital • 1.8 km".
                Text(
                    "Nearest 24x7: ${nearest.name} • ${nearest.distanceKm} km",
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary
                )
            }
            Text("Tap for 112 / 108 / 102, call or directions", style = MaterialTheme.typography.bodySmall, color = TextSecondary)
        }
    }
}
