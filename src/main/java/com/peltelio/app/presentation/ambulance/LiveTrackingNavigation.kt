/*
 * When invoked, builds a live-tracking ID from the vehicle number and navigates with it.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

internal class LiveTrackingNavigation(
    private val onNavigateToLiveTracking: (String) -> Unit,
    private val vehicleNumber: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Example: "MH 12 AB 1234" gives "AMB-AB1234".
        val generatedId = "AMB-${vehicleNumber.value.replace(" ", "").takeLast(6)}"
        onNavigateToLiveTracking(generatedId)
    }
}
