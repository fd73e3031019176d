package com.peltelio.app.presentation.patient.profile

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.peltelio.app.presentation.theme.ErrorRed

/**
 * Confirm button for the delete-account dialog, drawn in ErrorRed.
 */
internal class DeleteAccountButton(
  private val viewModel: PatientProfileViewModel,
  private val onLogout: () -> Unit,
  private val showDeleteAccountDialog: MutableState<Boolean>,
) : @Composable (() -> Unit) {
  @Composable
  override fun invoke() {
        // onLogout is passed to viewModel.deleteAccount as a callback, so it runs whenever that
        // calls back; the dialog closes as soon as the call returns.
        Button(
                      onClick = {
                        viewModel.deleteAccount {
                          onLogout()
                        }
                        showDeleteAccountDialog.value = false
                      },
                      colors =
                          ButtonDefaults.buttonColors(
                              containerColor = ErrorRed),
                    ) { Text("Delete") }
      
  }
}
