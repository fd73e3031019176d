/*
 * Draws the ambulance telemetry panel: a header with a monitor icon and a live-transmission dot,
 * an ECG strip, then a row of four equal-width vital tiles. The caller owns the state holders.
 * This function reads them for colours and thresholds and passes each one to its child composable.
 * A single criticalStrobeAlpha value drives both the header dot and the alarm borders, so every
 * active alarm pulses in step. Because the State values are read during composition, a change to
 * any of them that is read here recomposes the panel.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Vitals arrive as State holders rather than plain values, so the threshold checks below and the
 * child tiles read the current value at composition time. isCritical is the only plain Boolean.
 */
@Composable
internal fun AmbulanceLiveTrackingTelemetryContent(
    isCritical: Boolean,
    criticalStrobeAlpha: State<Float>,
    ecgSweepPhase: State<Float>,
    ecgStatus: MutableState<String>,
    heartRate: MutableState<Int>,
    heartPulseScale: State<Float>,
    spo2: MutableState<Int>,
    bloodPressure: MutableState<String>,
    oxygenPercent: MutableState<Int>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The tint follows isCritical alone (red when critical, green otherwise),
                // independent of the per-vital thresholds checked further down.
                Icon(
                    imageVector = Icons.Filled.MonitorHeart,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (isCritical) Color(0xFFEF4444) else Color(0xFF22C55E),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Multipara Life Support Telemetry",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                )
            }
            // criticalStrobeAlpha.value is read here only when isCritical is true, so a
            // non-critical dot stays fully opaque and does not subscribe to the strobe animation.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Live indicator dot strobes only while the patient is critical
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            Color(0xFF22C55E).copy(
                                alpha = if (isCritical) criticalStrobeAlpha.value else 1f,
                            ),
                        ),
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = "TRANSMITTING LIVE TO ER",
                    color = Color(0xFF22C55E),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        // The fixed 90dp height bounds the ECG strip. The sweep phase and status are handed to
        // AmbulanceEcgContent without being read here.
        Surface(
            modifier = Modifier.fillMaxWidth().height(90.dp),
            shape = RoundedCornerShape(14.dp),
            color = Color(0xFF060D17),
            border = BorderStroke(1.dp, Color(0xFF1E293B)),
        ) {
            AmbulanceEcgContent(isCritical, ecgSweepPhase, ecgStatus)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Each tile uses weight(1f), so the four tiles share the width left after the 8dp gaps
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Out-of-range vitals get a strobing red border
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF0A0F1D),
                border = BorderStroke(
                    1.5.dp,
                    if (heartRate.value <= 120 && heartRate.value >= 50) {
                        // The normal heart-rate range is 50 to 120 inclusive. For example, 120
                        // keeps this slate border, while 121 or 49 falls through to the strobing
                        // red one.
                        Color(0xFF334155)
                    } else {
                        // The strobe alpha is read only in this branch, so the heart-rate border
                        // pulses only while the rate is out of range.
                        Color(0xFFEF4444).copy(alpha = criticalStrobeAlpha.value)
                    },
                ),
            ) {
                HeartRateContent(heartPulseScale, heartRate)
            }
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF0A0F1D),
                border = BorderStroke(
                    1.5.dp,
                    if (spo2.value < 90) {
                        // The check is a strict less-than: an SpO2 of 89 shows the strobing red
                        // border, while 90 stays neutral.
                        Color(0xFFEF4444).copy(alpha = criticalStrobeAlpha.value)
                    } else {
                        Color(0xFF334155)
                    },
                ),
            ) {
                Spo2VitalTile(spo2)
            }
            // Blood pressure is held as a String, so no threshold is checked. Its border stays a
            // fixed 1dp slate, thinner than the 1.5dp borders of the tiles that can alarm.
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF0A0F1D),
                border = BorderStroke(1.dp, Color(0xFF334155)),
            ) {
                BloodPressureVitalTile(bloodPressure)
            }
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF0A0F1D),
                border = BorderStroke(
                    1.5.dp,
                    if (oxygenPercent.value < 25) {
                        // Oxygen supply alarms below 25, so 24 strobes red and 25 keeps the
                        // neutral border.
                        Color(0xFFEF4444).copy(alpha = criticalStrobeAlpha.value)
                    } else {
                        Color(0xFF334155)
                    },
                ),
            ) {
                OxygenSupplyVitalTile(oxygenPercent)
            }
        }
    }
}
