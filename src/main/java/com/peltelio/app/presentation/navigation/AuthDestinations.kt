/*
 * Maps the onboarding and sign-in routes to their screens. Route arguments are read once from the
 * current back-stack entry, and userType falls back to "PATIENT" when it is absent. The same
 * userType is carried from login through OTP verification to the success screen, which picks the
 * next route from it. Login and OTP each get an AuthViewModel from the shared factory. Moves into
 * a home screen clear the whole graph, so back cannot return to the sign-in flow. Pharmacy instead
 * goes on to registration with user-type selection kept below it.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.common.UiState
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.presentation.auth.AuthViewModel
import com.peltelio.app.presentation.auth.LoginScreen
import com.peltelio.app.presentation.auth.OtpVerificationScreen
import com.peltelio.app.presentation.auth.RegistrationSuccessScreen
import com.peltelio.app.presentation.onboarding.AmbulanceOnboardingScreen
import com.peltelio.app.presentation.onboarding.DoctorOnboardingScreen

@Composable
fun PatientOnboardingContent(navController: NavHostController) {
    PatientOnboardingDestination(navController)()
}

@Composable
fun DoctorOnboardingContent(navController: NavHostController) {
    DoctorOnboardingScreen(
        onLogin = DoctorLoginAction(navController),
        onRegister = { navController.navigate(Screen.DoctorRegistration.route) }
    )
}

@Composable
fun AmbulanceOnboardingContent(navController: NavHostController) {
    AmbulanceOnboardingScreen(
        onLogin = {
            navController.navigate(Screen.Login.createRoute("AMBULANCE")) {
                popUpTo(Screen.AmbulanceOnboarding.route) { inclusive = true }
            }
        },
        onSignup = { navController.navigate(Screen.AmbulanceSignup.route) }
    )
}

@Composable
fun LoginContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    // remember keeps the first value read, so later recompositions reuse it even if the current
    // entry has since changed.
    val userType = remember { navController.currentBackStackEntry?.arguments?.getString("userType") ?: "PATIENT" }
    val viewModel: AuthViewModel = viewModel(factory = vmFactory)
    // LoginScreen watches only the send state; the guest login ends in the verify state.
    val verifyState by viewModel.otpVerifyState.collectAsState()
    // Keyed on verifyState, the effect reruns whenever that state changes and acts only on
    // Success. It calls resetStates on the view model before leaving for PatientHome.
    LaunchedEffect(verifyState) {
        if (verifyState is UiState.Success) {
            viewModel.resetStates()
            navController.navigate(Screen.PatientHome.route) {
                // Popping to the graph id inclusively empties the back stack, so PatientHome
                // becomes its only entry.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }
    // onOtpSent puts the typed mobile number and this screen's userType into the OTP route. The
    // signup link always goes to ambulance signup, whatever the user type is.
    LoginScreen(
        userType = userType,
        viewModel = viewModel,
        onNavigateBack = { navController.popBackStack() },
        onOtpSent = { mobile -> navController.navigate(Screen.OtpVerification.createRoute(mobile, userType)) },
        onGuestLogin = { viewModel.loginAsGuest() },
        onNavigateToSignup = { navController.navigate(Screen.AmbulanceSignup.route) }
    )
}

@Composable
fun OtpVerificationContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val args = remember { navController.currentBackStackEntry?.arguments }
    // A missing mobile argument becomes an empty string rather than null.
    val mobile = args?.getString("mobile").orEmpty()
    val userType = args?.getString("userType") ?: "PATIENT"
    val viewModel: AuthViewModel = viewModel(factory = vmFactory)
    OtpVerificationScreen(
        mobile = mobile,
        userType = userType,
        viewModel = viewModel,
        onNavigateBack = { navController.popBackStack() },
        onVerified = {
            // The route's userType is used, not the saved user's: the repository saves a pharmacy
            // login as a patient. User-type selection stays below, as pharmacy registration pops to it.
            navController.navigate(Screen.RegistrationSuccess.createRoute(userType)) {
                popUpTo(Screen.UserTypeSelection.route) { inclusive = false }
            }
        }
    )
}

@Composable
fun RegistrationSuccessContent(navController: NavHostController) {
    val userType = remember { navController.currentBackStackEntry?.arguments?.getString("userType") ?: "PATIENT" }
    // "PHARMACY" continues to pharmacy registration. "DOCTOR", "AMBULANCE" and any other value go
    // to their home screen with the back stack cleared, and unknown values land on PatientHome.
    RegistrationSuccessScreen(
        userType = userType,
        onContinue = {
            when (userType) {
                "PHARMACY" -> navController.navigate(Screen.PharmacyRegistration.route) {
                    popUpTo(Screen.UserTypeSelection.route) { inclusive = false }
                }
                else -> navController.navigate(
                    when (userType) {
                        "DOCTOR" -> Screen.DoctorDashboard.route
                        // "AMB-101" is the unit id AmbulanceTrackingDestination falls back to.
                        "AMBULANCE" -> Screen.AmbulanceLiveTracking.createRoute("AMB-101")
                        else -> Screen.PatientHome.route
                    }
                ) {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    )
}
