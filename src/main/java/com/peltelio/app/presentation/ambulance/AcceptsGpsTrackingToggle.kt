package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Flips the GPS tracking consent flag when its row is tapped.
 */
internal class AcceptsGpsTrackingToggle(
    private val acceptsGpsTracking: MutableState<Boolean>
) : () -> Unit {
    /**
     * Reads then negates, so two calls leave the flag unchanged.
     */
    override fun invoke() {
        acceptsGpsTracking.value = !acceptsGpsTracking.value
    }
}
