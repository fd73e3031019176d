package com.peltelio.app.presentation.doctor.profile

import androidx.compose.runtime.MutableState

/**
 * Click action that opens the logout confirmation dialog.
 */
internal fun showLogoutDialogAction(showLogoutDialog: MutableState<Boolean>): () -> Unit = {
    showLogoutDialog.value = true
}
