package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Clears showPrivacyDialog; identical in effect to ClosePrivacyDialog.
 */
internal class ClosePrivacyDialogAction(private val showPrivacyDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
          showPrivacyDialog.value = false
        
  }
}
