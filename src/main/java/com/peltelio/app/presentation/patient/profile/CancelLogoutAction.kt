package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Cancelling only hides the dialog. No logout is requested.
 */
class CancelLogoutAction(
    private val showLogoutDialog: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        showLogoutDialog.value = false
    }
}
