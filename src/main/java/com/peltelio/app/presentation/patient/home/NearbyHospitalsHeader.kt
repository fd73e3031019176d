/*
 * Renders a padded section header with a bold title on the left and a text button on the right.
 * The button calls the supplied navigation callback.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun NearbyHospitalsHeader(onNavigateToHospitals: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // SpaceBetween pushes the title and the button to opposite ends of the full-width row.
        // CenterVertically lines up their different text heights.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Nearby 24x7 Hospitals",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            // The click goes straight to the caller's callback, and this header holds no state of
            // its own.
            TextButton(onClick = onNavigateToHospitals) {
                Text("See All ->")
            }
        }
    }
}
