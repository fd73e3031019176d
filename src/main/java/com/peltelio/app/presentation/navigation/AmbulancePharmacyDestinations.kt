/*
 * Maps ambulance and pharmacy routes to their screens, wiring each screen's callbacks to the
 * shared NavHostController. Signup forwards to live tracking and replaces itself on the back
 * stack. The tracking and pharmacy entries call destination builders that take the controller and
 * return the composable content to invoke.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.peltelio.app.presentation.ambulance.AmbulanceSignupScreen
import com.peltelio.app.presentation.pharmacy.NearbyPharmaciesScreen

@Composable
fun AmbulanceSignupContent(navController: NavHostController) {
    AmbulanceSignupScreen(
        onBack = { navController.popBackStack() },
        onNavigateToLiveTracking = { ambulanceId ->
            navController.navigate(Screen.AmbulanceLiveTracking.createRoute(ambulanceId)) {
                // inclusive = true removes the signup entry as well, so going back from tracking
                // skips the finished signup form.
                popUpTo(Screen.AmbulanceSignup.route) { inclusive = true }
            }
        }
    )
}

@Composable
fun AmbulanceLiveTrackingContent(navController: NavHostController) {
    // The entry is captured once and kept across recompositions. If there is no current entry,
    // nothing is drawn.
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    AmbulanceTrackingDestination(navController)(backStackEntry)
}

@Composable
fun NearbyPharmaciesContent(navController: NavHostController) {
    NearbyPharmaciesScreen(onBack = { navController.popBackStack() })
}

@Composable
fun PharmacyRegistrationContent(navController: NavHostController) {
    PharmacyRegistrationDestination(navController)()
}

@Composable
fun PharmacyDashboardContent(navController: NavHostController) {
    PharmacyDashboardDestination(navController)()
}
