/*
 * Runs the live ambulance screen as one scrolling column that owns all of its state and hands it
 * down. Vitals, online, buzzer and hotline are remembered MutableStates. The HUD, telemetry and
 * vitals sections receive the states themselves, so any write through them recomposes this screen
 * and recomputes isCritical. One infinite transition clocks three animations, which are passed on
 * as States and never read here.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.peltelio.app.maps.MapsHelper

/**
 * In-cab HUD of a live ambulance: online switch and buzzer, multipara telemetry with the ECG
 * trace, the vitals test pad, and a button that dials the affiliated facility's hotline. Only the
 * id crosses the route, so the hotline starts at the national 112 dispatch.
 */
@Composable
fun AmbulanceLiveTrackingScreen(ambulanceId: String, onBack: () -> Unit) {
    // Plain remember, not rememberSaveable, so every value returns to these starting readings when
    // the composition is recreated, for example after a configuration change.
    val context = LocalContext.current
    val isOnline = remember { mutableStateOf(true) }
    val isBuzzerMuted = remember { mutableStateOf(false) }
    // The starting readings are 88 bpm, 97 SpO2, 80 percent oxygen and a sinus rhythm, and all of
    // them sit inside every cut-off, so isCritical starts false. 120 bpm still counts as normal
    // because 50..120 is inclusive, but 121 does not.
    val heartRate = remember { mutableStateOf(88) }
    val spo2 = remember { mutableStateOf(97) }
    val bloodPressure = remember { mutableStateOf("120/80") }
    val oxygenPercent = remember { mutableStateOf(80) }
    val ecgStatus = remember { mutableStateOf("Normal Sinus Rhythm") }
    val selectedFacilityHotline = remember { mutableStateOf("112") }

    // The same cut-offs the tiles and the ECG trace use.
    val isCritical = heartRate.value !in 50..120 || spo2.value < 90 || oxygenPercent.value < 25 ||
        ecgStatus.value.contains("STEMI") || ecgStatus.value.contains("Elevation")

    // None of these values is read in this function; the States go down to the telemetry content.
    // Strobe: alpha goes from 1 to 0.2 in 500 ms and back, a 1 s cycle. Sweep: 0 to 1 linearly
    // over 2.5 s, then restarts at 0. Pulse: scale goes from 1 to 1.3 in 400 ms and back.
    val transition = rememberInfiniteTransition(label = "ambulance_telemetry")
    val criticalStrobeAlpha = transition.animateFloat(
        initialValue = 1f, targetValue = 0.2f,
        animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse), label = "strobe"
    )
    val ecgSweepPhase = transition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = InfiniteRepeatableSpec(tween(2500, easing = LinearEasing), RepeatMode.Restart),
        label = "ecg_sweep"
    )
    val heartPulseScale = transition.animateFloat(
        initialValue = 1f, targetValue = 1.3f,
        animationSpec = infiniteRepeatable(tween(400), RepeatMode.Reverse), label = "pulse"
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF020617))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            // The HUD gets the online and buzzer states themselves, so it can change them
            // directly. isCritical goes in as a plain Boolean that is recomputed on each
            // recomposition.
            AmbulanceLiveTrackingHud(ambulanceId, isOnline, isBuzzerMuted, isCritical)
        }

        Surface(shape = RoundedCornerShape(18.dp), color = Color(0xFF0F172A)) {
            AmbulanceLiveTrackingTelemetryContent(
                isCritical, criticalStrobeAlpha, ecgSweepPhase, ecgStatus, heartRate,
                heartPulseScale, spo2, bloodPressure, oxygenPercent
            )
        }

        Surface(shape = RoundedCornerShape(18.dp), color = Color(0xFF0F172A)) {
            // The call returns a composable lambda that is invoked at once with no arguments. It
            // gets the four states isCritical reads, so a change made through them can flip the
            // critical state.
            AmbulanceLiveTrackingScreenVitalsContent(heartRate, spo2, oxygenPercent, ecgStatus)()
        }

        // With "112" the dialer opens on tel:112. A non-Activity context gets
        // FLAG_ACTIVITY_NEW_TASK, and a device with no dialer does nothing.
        Button(
            onClick = { MapsHelper.makePhoneCall(context, selectedFacilityHotline.value) },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFDC2626)),
            modifier = Modifier.fillMaxWidth().height(48.dp)
        ) {
            // The returned content is invoked with the Button's RowScope as its argument.
            AmbulanceLiveTrackingScreenCallButtonContent(selectedFacilityHotline)(this)
        }
    }
}
