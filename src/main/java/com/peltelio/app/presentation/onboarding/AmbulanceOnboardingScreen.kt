/*
 * Fills the shared onboarding layout for the ambulance role. It supplies a fixed accent colour,
 * literal English title, subtitle and benefit lines, and both button labels, and passes the
 * caller's login and signup callbacks through unchanged.
 */
package com.peltelio.app.presentation.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ambulance introduction: driver/fleet login or registration of a new ambulance.
 */
@Composable
fun AmbulanceOnboardingScreen(onLogin: () -> Unit, onSignup: () -> Unit) {
    // A secondary label is supplied, so the layout adds the outlined button: the filled button
    // calls onLogin and the outlined one calls onSignup. Unlike the doctor and patient screens,
    // the title and subtitle here are literals, not string resources.
    OnboardingLayout(
        icon = Icons.Filled.LocalShipping,
        // Same red as the ambulance login and success screens.
        accent = Color(0xFFDC2626),
        title = "Ambulance Driver & Fleet",
        subtitle = "Receive SOS dispatches, share live GPS and stream patient vitals to the hospital.",
        points = listOf(
            "Live SOS dispatches near your unit",
            "GPS tracking on the emergency grid",
            "In-cab vitals and hospital hotline"
        ),
        primaryLabel = "Driver / Fleet Login",
        onPrimary = onLogin,
        secondaryLabel = "Register a new ambulance",
        onSecondary = onSignup
    )
}
