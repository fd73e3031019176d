/*
 * Fills the shared onboarding layout for the doctor role. The title and subtitle come from string
 * resources and the accent is the theme's dark green, while the benefit lines and button labels
 * are plain literals.
 */
package com.peltelio.app.presentation.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.peltelio.app.R
import com.peltelio.app.presentation.theme.SecondaryGreenDark

/**
 * Doctor introduction: log in to an existing practice or register a new one.
 */
@Composable
fun DoctorOnboardingScreen(onLogin: () -> Unit, onRegister: () -> Unit) {
    // Passing secondaryLabel makes the layout add the outlined button, which calls onRegister. The
    // filled primary button calls onLogin, and both take the green accent.
    OnboardingLayout(
        icon = Icons.Filled.MedicalServices,
        accent = SecondaryGreenDark,
        title = stringResource(R.string.i_am_a_doctor),
        subtitle = stringResource(R.string.doctor_subtitle),
        points = listOf(
            "Get listed for patients searching nearby",
            "Manage appointments and reviews",
            "Track calls, directions and bookings"
        ),
        primaryLabel = "Doctor Login",
        onPrimary = onLogin,
        secondaryLabel = "Register your practice",
        onSecondary = onRegister
    )
}
