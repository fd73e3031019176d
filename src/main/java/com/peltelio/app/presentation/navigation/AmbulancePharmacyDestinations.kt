package com.peltelio.app.presentation.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.ambulance.AmbulanceSignupScreen
import com.peltelio.app.presentation.pharmacy.NearbyPharmaciesScreen

@Composable
fun AmbulanceSignupContent(navController: NavHostController) {
    AmbulanceSignupScreen(
        onBack = { navController.popBackStack() },
        onNavigateToLiveTracking = { ambulanceId ->
            navController.navigate(Screen.AmbulanceLiveTracking.createRoute(ambulanceId)) {
                popUpTo(Screen.AmbulanceSignup.route) { inclusive = true }
            }
        }
    )
}

@Composable
fun AmbulanceLiveTrackingContent(navController: NavHostController) {
    WithEntryScope(navController) { scope, entry -> AmbulanceTrackingDestination(navController)(scope, entry) }
}

@Composable
fun NearbyPharmaciesContent(navController: NavHostController) {
    NearbyPharmaciesScreen(onBack = { navController.popBackStack() })
}

@Composable
fun PharmacyRegistrationContent(navController: NavHostController) {
    WithEntryScope(navController) { scope, entry -> PharmacyRegistrationDestination(navController)(scope, entry) }
}

@Composable
fun PharmacyDashboardContent(navController: NavHostController) {
    WithEntryScope(navController) { scope, entry -> PharmacyDashboardDestination(navController)(scope, entry) }
}

/**
 * Hands a destination class the back-stack entry it is shown for and an [AnimatedContentScope],
 * which the `*Content` functions do not get from the graph.
 */
@Composable
private fun WithEntryScope(
    navController: NavHostController,
    content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit,
) {
    val entry = remember { navController.currentBackStackEntry } ?: return
    AnimatedContent(targetState = entry, label = entry.destination.route.orEmpty()) { content(this, it) }
}
