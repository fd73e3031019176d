/*
 * Draws a light-blue card holding a red pin, the place's name with its coordinates, and a text
 * button that hands the tap to onOpenMaps. The card only displays latitude and longitude; opening
 * any map is left to the caller's callback.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** A place's pin and coordinates, with a button that opens it in a maps app. */
@Composable
fun MapPreviewCard(
    latitude: Double,
    longitude: Double,
    clinicName: String,
    onOpenMaps: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth follows the caller's modifier, so the card always spans the width it is given.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = PrimaryBlueLight)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(Icons.Filled.LocationOn, contentDescription = null, tint = ErrorRed, modifier = Modifier.size(36.dp))
            // weight(1f) lets the name and coordinates take the width left between the pin and the
            // button, so a long name wraps there rather than pushing the button out.
            Column(modifier = Modifier.weight(1f)) {
                // A blank or whitespace-only name falls back to "Clinic location".
                Text(clinicName.ifBlank { "Clinic location" }, fontWeight = FontWeight.SemiBold, color = TextPrimary)
                // Each coordinate is rounded to four decimals in the default locale. For example,
                // 12.971598 and 77.594562 show as "12.9716, 77.5946".
                Text("%.4f, %.4f".format(latitude, longitude), fontSize = 12.sp, color = TextSecondary)
            }
            // The button does nothing itself beyond calling onOpenMaps; the coordinates are not
            // passed to it.
            TextButton(onClick = onOpenMaps) { Text("Open in Maps") }
        }
    }
}
