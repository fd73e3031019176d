package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Raises the flag that shows the logout dialog; nothing is logged out until it is confirmed.
 */
class OpenLogoutDialogAction(
    private val showLogoutDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLogoutDialog.value = true
    }
}
