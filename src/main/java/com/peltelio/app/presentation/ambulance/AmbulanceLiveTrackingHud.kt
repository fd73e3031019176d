/*
 * Renders the tracking screen's header from two caller-owned MutableState flags and one plain
 * critical flag. Reading isOnline.value and isBuzzerMuted.value during composition makes the
 * header recompose whenever either flag changes, so the dot, the status line, the icon and the
 * switch stay in step with anything else sharing that state. Taps on the mute button and changes
 * to the switch write straight back into those same states, while isCritical is only read.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Header row of the ambulance live tracking screen. Shows the online indicator,
 * the telemetry status, a buzzer mute button and the online switch.
 */
@Composable
fun AmbulanceLiveTrackingHud(
    ambulanceId: String,
    isOnline: MutableState<Boolean>,
    isBuzzerMuted: MutableState<Boolean>,
    isCritical: Boolean
) {
    // SpaceBetween pushes the status column to the left edge and the controls to the right edge
    // across the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left column: ambulance id and telemetry status
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Online indicator dot and title
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The dot has no content of its own: it is the 8 dp background clipped to a
                // circle, and its color switches with isOnline on each recomposition.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(if (isOnline.value) Color(0xFF22C55E) else Color(0xFF94A3B8))
                )
                Spacer(modifier = Modifier.width(6.dp))
                // ambulanceId is interpolated as given, so an empty id leaves only the prefix
                // text.
                Text(
                    text = "Ambulance HUD: $ambulanceId",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The offline text replaces the telemetry text rather than being added to it, so this
            // column shows two lines in both states.
            Text(
                text = if (isOnline.value) "GPS Telemetered \u2022 samay.nic.in IST" else "Standby (Offline)",
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 10.sp
            )
        }

        // Right side: buzzer mute button and online switch
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles the buzzer mute
            IconButton(
                onClick = { isBuzzerMuted.value = !isBuzzerMuted.value }
            ) {
                // The icon is chosen in priority order. Critical and unmuted shows the warning;
                // muted shows volume-off even when critical; otherwise volume-up. For example,
                // isCritical=true with muted=true gives VolumeOff, still highlighted because the
                // tint below uses OR.
                Icon(
                    imageVector = if (isCritical && !isBuzzerMuted.value) {
                        Icons.Default.Warning
                    } else if (isBuzzerMuted.value) {
                        Icons.AutoMirrored.Filled.VolumeOff
                    } else {
                        // This branch is reached only when the buzzer is not muted and isCritical
                        // is false, which is the one case where the tint falls back to white.
                        Icons.AutoMirrored.Filled.VolumeUp
                    },
                    contentDescription = "Mute Alarm",
                    tint = if (isCritical || isBuzzerMuted.value) Color(0xFFFFEB3B) else Color.White,
                    modifier = Modifier.size(24.dp)
                )
            }

            // Online on/off toggle switch
            Switch(
                checked = isOnline.value,
                onCheckedChange = { isOnline.value = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF16A34A)
                )
            )
        }
    }
}
