package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

internal class SelectAmbulanceTierRadio(
    private val tierKey: String,
    private val ambulanceTier: MutableState<String>
) : Function0<Unit> {
    /**
     * Same write as SelectAmbulanceTier; this one serves as the radio button's onClick.
     */
    override fun invoke() {
        ambulanceTier.value = tierKey
    }
}
