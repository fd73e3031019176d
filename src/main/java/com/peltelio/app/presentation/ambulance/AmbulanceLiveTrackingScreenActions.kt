package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Test pad "deteriorate" button: pushes every vital past its alarm cut-off (heart rate above 120,
 * SpO2 below 90, oxygen below 25, ST elevation), so the screen turns critical.
 */
internal class SimulateDeteriorationAction(
    private val heartRate: MutableState<Int>,
    private val spo2: MutableState<Int>,
    private val oxygenPercent: MutableState<Int>,
    private val ecgStatus: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        heartRate.value = 142
        spo2.value = 84
        oxygenPercent.value = 18
        ecgStatus.value = "STEMI: ST Elevation"
    }
}

/** Test pad "stabilise" button: puts the vitals back to the screen's starting normal values. */
internal class StabiliseVitalsAction(
    private val heartRate: MutableState<Int>,
    private val spo2: MutableState<Int>,
    private val oxygenPercent: MutableState<Int>,
    private val ecgStatus: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        heartRate.value = 88
        spo2.value = 97
        oxygenPercent.value = 80
        ecgStatus.value = "Normal Sinus Rhythm"
    }
}
