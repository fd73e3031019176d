/*
 * Shows the pharmacy dashboard, whose logout opens user-type selection after popping up to
 * destination id 0 inclusively.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.pharmacy.PharmacyDashboardScreen

internal class PharmacyDashboardDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        PharmacyDashboardScreen(
            onLogout = {
                navController.navigate(Screen.UserTypeSelection.route) {
                    popUpTo(0) { inclusive = true }
                }
            },
        )
    }
}
