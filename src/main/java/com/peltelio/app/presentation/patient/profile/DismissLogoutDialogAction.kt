/*
 * Hides the logout dialog by clearing its shared flag, and can be passed wherever a plain
 * no-argument callback is expected.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

class DismissLogoutDialogAction(
    private val showLogoutDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showLogoutDialog.value = false
    }
}
