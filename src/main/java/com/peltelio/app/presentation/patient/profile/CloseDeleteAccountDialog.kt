/*
 * A callback with no UI that sets showDeleteAccountDialog to false on every call.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

internal class CloseDeleteAccountDialog(private val showDeleteAccountDialog: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() {
    showDeleteAccountDialog.value = false
  }
}
