/*
 * No-op function object; invoking it does nothing.
 */
package com.peltelio.app.presentation.ambulance

private object AmbulanceLiveTrackingScreenEmptyAction : () -> Unit {
	override fun invoke() {
	}
}
