/*
 * Opens doctor login in place of doctor onboarding on the back stack.
 */
package com.peltelio.app.presentation.navigation

import androidx.navigation.NavHostController

internal class DoctorLoginAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Login.createRoute("DOCTOR")) {
            // Inclusive, so onboarding itself is removed and Back from login skips it.
            popUpTo(Screen.DoctorOnboarding.route) { inclusive = true }
        }
    }
}
