/*
 * Draws a filled Button labelled "Close" whose click sets showPrivacyDialog to false; the caller
 * owns that MutableState, so its readers recompose.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ClosePrivacyButton(private val showPrivacyDialog: MutableState<Boolean>): @Composable (() -> Unit) {
  @Composable
  override fun invoke() {
        Button(
                      onClick = {
                        showPrivacyDialog.value = false
                      },
                    ) { Text("Close") }
      
  }
}
