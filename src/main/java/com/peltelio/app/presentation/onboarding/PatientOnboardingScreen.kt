/*
 * Fills the shared onboarding layout for the patient role. It uses the theme's primary blue, a
 * resource-based title and subtitle, three benefit lines and a single button.
 */
package com.peltelio.app.presentation.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.peltelio.app.R
import com.peltelio.app.presentation.theme.PrimaryBlue

/**
 * Patient introduction shown after "I am a Patient"; its button leads on to the patient login.
 */
@Composable
fun PatientOnboardingScreen(onGetStarted: () -> Unit) {
    // No secondaryLabel is passed, so the layout's null default hides the outlined button. Only
    // Get Started, wired to onGetStarted, appears.
    OnboardingLayout(
        icon = Icons.Filled.Person,
        accent = PrimaryBlue,
        title = stringResource(R.string.i_am_a_patient),
        subtitle = stringResource(R.string.patient_subtitle),
        points = listOf(
            "Find verified doctors and clinics near you",
            "Book, call or get directions in one tap",
            "Emergency SOS to the nearest 24x7 hospital"
        ),
        primaryLabel = "Get Started",
        onPrimary = onGetStarted
    )
}
