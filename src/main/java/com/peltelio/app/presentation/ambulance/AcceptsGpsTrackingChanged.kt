package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Stores the new GPS tracking consent value reported by its checkbox.
 */
internal class AcceptsGpsTrackingChanged(
    private val acceptsGpsTracking: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Stores the reported value as given, so repeated calls are idempotent.
     */
    override fun invoke(it: Boolean) {
        acceptsGpsTracking.value = it
    }
}
