package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Hides the privacy dialog by clearing its flag.
 */
internal class ClosePrivacyDialog(private val showPrivacyDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
          showPrivacyDialog.value = false
        
  }
}
