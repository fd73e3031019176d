/*
 * Callback that overwrites the shared tier state with its fixed tierKey each time it runs.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

class SelectAmbulanceTier(
    private val tierKey: String,
    private val ambulanceTier: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        ambulanceTier.value = tierKey
    }
}
