/*
 * Shows live tracking for the ambulance named in the back-stack entry's arguments, and Back pops
 * the stack.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.ambulance.AmbulanceLiveTrackingScreen

internal class AmbulanceTrackingDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing arguments bundle or ambulanceId key falls back to "AMB-101".
        val ambulanceId = backStackEntry.arguments?.getString("ambulanceId") ?: "AMB-101"
        AmbulanceLiveTrackingScreen(
            ambulanceId = ambulanceId,
            onBack = { navController.popBackStack() },
        )
    }
}
