package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Stores the new DPDPA privacy consent value reported by its checkbox.
 */
internal class DpdpaPrivacyChanged(
    private val acceptsDpdpaPrivacy: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Stores the reported value as given, so repeated calls are idempotent.
     */
    override fun invoke(it: Boolean) {
        acceptsDpdpaPrivacy.value = it
    }
}
