/*
 * Lists every splash destination; Loading is the initial state before the session check decides.
 */
package com.peltelio.app.presentation.splash

sealed interface SplashNavigationTarget {
    data object Loading : SplashNavigationTarget
    data object UserTypeSelection : SplashNavigationTarget
    data object PatientHome : SplashNavigationTarget
    data object DoctorDashboard : SplashNavigationTarget
}
