/*
 * Click handler for the SOS button that passes a known nearest hospital to the broadcast callback
 * and then sets the shared dispatched flag.
 */
package com.peltelio.app.presentation.components

import androidx.compose.runtime.MutableState
import com.peltelio.app.domain.model.Hospital

/**
 * SOS button click handler for the nearest hospital.
 */
internal class NearestHospitalSosAction(
    private val nearestHospital: Hospital?,
    private val onTriggerSosBroadcast: (Hospital) -> Unit,
    private val isSosDispatched: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null hospital makes the click a no-op and leaves the flag unchanged.
        nearestHospital?.let { h ->
            onTriggerSosBroadcast(h)
            isSosDispatched.value = true
        }
    }
}
