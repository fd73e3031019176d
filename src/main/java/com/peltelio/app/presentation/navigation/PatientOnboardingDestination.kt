package com.peltelio.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.onboarding.PatientOnboardingScreen

internal class PatientOnboardingDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        PatientOnboardingScreen(
            onGetStarted = {
                navController.navigate(Screen.Login.createRoute("PATIENT")) {
                    // Inclusive pop removes onboarding itself, so Back from the patient login
                    // screen leaves the app rather than reopening onboarding.
                    popUpTo(Screen.PatientOnboarding.route) { inclusive = true }
                }
            },
        )
    }
}
