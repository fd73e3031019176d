package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

/**
 * Same effect as CloseDeleteAccountDialog: clears the delete-account dialog flag.
 */
internal class CloseDeleteAccountAction(private val showDeleteAccountDialog: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() {
          showDeleteAccountDialog.value = false
        
  }
}
