/*
 * Shows pharmacy registration, where Back pops the stack and a successful registration opens the
 * pharmacy dashboard.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.pharmacy.PharmacyRegistrationScreen

internal class PharmacyRegistrationDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        PharmacyRegistrationScreen(
            onBack = { navController.popBackStack() },
            onRegisterSuccess = {
                navController.navigate(Screen.PharmacyDashboard.route) {
                    // The non-inclusive pop keeps user-type selection beneath the dashboard while
                    // clearing the screens above it, registration included.
                    popUpTo(Screen.UserTypeSelection.route) { inclusive = false }
                }
            },
        )
    }
}
