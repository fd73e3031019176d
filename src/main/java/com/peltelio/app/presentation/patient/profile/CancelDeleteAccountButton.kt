/*
 * Draws a TextButton labelled "Cancel" whose click only writes false to the MutableState passed in
 * at construction.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The caller owns this state, and any composable that reads it recomposes after the write.
 */
internal class CancelDeleteAccountButton(
  private val showDeleteAccountDialog: MutableState<Boolean>
) : @Composable (() -> Unit) {
  @Composable
  override fun invoke() {
        TextButton(
                      onClick = { showDeleteAccountDialog.value = false }
                    ) { Text("Cancel") }
      
  }
}
