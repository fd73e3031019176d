package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Raises the flag that shows the delete-account dialog; nothing is deleted until it is confirmed.
 */
internal class OpenDeleteAccountDialogAction(
    private val showDeleteAccountDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteAccountDialog.value = true
    }
}
