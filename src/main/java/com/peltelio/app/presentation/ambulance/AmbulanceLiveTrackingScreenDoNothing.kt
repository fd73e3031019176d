package com.peltelio.app.presentation.ambulance

/**
 * One shared instance whose invoke has no effect.
 */
private object AmbulanceLiveTrackingScreenDoNothing : () -> Unit {
	override fun invoke() {
	}
}
