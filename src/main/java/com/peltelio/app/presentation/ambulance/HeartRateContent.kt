/*
 * Renders a compact heart-rate card: a label row with a heart icon scaled by the caller's pulse
 * value, the current BPM number, and a status line. Both values come from state holders, so the
 * card recomposes when they change; heartRate is only read here, never written.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun HeartRateContent(
    heartPulseScale: State<Float>,
    heartRate: MutableState<Int>,
) {
    Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("HEART RATE", color = Color(0xFF64748B), fontSize = 8.sp, fontWeight = FontWeight.Bold)
            // The 12dp icon is scaled by the pulse value, so 1.2 draws it at about 14.4dp.
            Icon(Icons.Filled.Favorite, contentDescription = null, modifier = Modifier.size(12.dp).scale(heartPulseScale.value), tint = Color(0xFFEF4444))
        }
        // The number turns red only outside 50 to 120 inclusive, so 49 and 121 show red while 120
        // stays white.
        Text(
            text = "${heartRate.value}",
            color = if (heartRate.value > 120 || heartRate.value < 50) Color(0xFFF87171) else Color.White,
            fontSize = 18.sp, fontWeight = FontWeight.Black
        )
        // The label and its colour use different thresholds, so 110 shows "Tachycardia" in green,
        // and a rate of 40 reads "BPM Normal".
        Text(
            text = if (heartRate.value > 100) "Tachycardia" else "BPM Normal",
            color = if (heartRate.value > 120) Color(0xFFEF4444) else Color(0xFF22C55E),
            fontSize = 8.sp, fontWeight = FontWeight.Bold
        )
    }
}
