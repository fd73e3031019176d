package com.peltelio.app.presentation.patient.profile

import androidx.compose.runtime.MutableState

internal class DeleteAccountAction(
  private val viewModel: PatientProfileViewModel,
  private val onLogout: () -> Unit,
  private val showDeleteAccountDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
          // onLogout runs only when viewModel.deleteAccount calls back; the dialog flag is cleared
          // once this call returns.
          viewModel.deleteAccount {
            onLogout()
          }
          showDeleteAccountDialog.value = false
        
  }
}
