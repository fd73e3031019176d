package com.peltelio.app.presentation.patient.profile

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Composable text button labelled "Cancel"; a click only sets showLogoutDialog to false.
 */
internal class CancelLogoutButton(
    private val showLogoutDialog: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        TextButton(
                    onClick = { showLogoutDialog.value = false }
                  ) { Text("Cancel") }
    }
}
