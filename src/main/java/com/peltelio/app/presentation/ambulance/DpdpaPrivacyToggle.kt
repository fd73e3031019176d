package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Flips the DPDPA privacy consent flag when its row is tapped.
 */
internal class DpdpaPrivacyToggle(
    private val acceptsDpdpaPrivacy: MutableState<Boolean>
) : () -> Unit {
    /**
     * Reads then negates, so two calls leave the flag unchanged.
     */
    override fun invoke() {
        acceptsDpdpaPrivacy.value = !acceptsDpdpaPrivacy.value
    }
}
