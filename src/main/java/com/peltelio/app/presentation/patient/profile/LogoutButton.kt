/*
 * Draws the confirm button of the logout dialog. A click asks the view model to log out and hands
 * it the caller's onLogout as the completion callback. It then clears the shared dialog flag, so
 * the dialog closes.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.peltelio.app.presentation.theme.PrimaryBlue

class LogoutButton(
    private val viewModel: PatientProfileViewModel,
    private val onLogout: () -> Unit,
    private val showLogoutDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                viewModel.logout { onLogout() }
                showLogoutDialog.value = false
            },
            colors = ButtonDefaults.buttonColors(PrimaryBlue),
            content = { Text("Log Out") }
        )
    }
}
