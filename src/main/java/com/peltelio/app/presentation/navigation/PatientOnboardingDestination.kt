package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.onboarding.PatientOnboardingScreen

internal class PatientOnboardingDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        PatientOnboardingScreen(
            onGetStarted = {
                navController.navigate(Screen.Login.createRoute("PATIENT")) {
                    // Inclusive pop removes onboarding itself, so Back from the patient login
                    // screen returns to user-type selection rather than reopening onboarding.
                    popUpTo(Screen.PatientOnboarding.route) { inclusive = true }
                }
            },
        )
    }
}
