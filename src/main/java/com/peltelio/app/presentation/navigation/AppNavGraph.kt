/*
 * Builds the app's single Compose navigation host and maps each route in Screen to the composable
 * that draws it. A ViewModelFactory built from the AppContainer is passed as vmFactory to the
 * destinations that take one, while the rest get only the NavHostController and navigate on their
 * own. The Splash route is the start destination, and it is popped inclusively whichever way it is
 * left. Routes that carry data declare their arguments as strings, and Search and PaymentStatus
 * give defaults for some of them so a value exists even when the navigated route lacks one.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.peltelio.app.di.AppContainer
import com.peltelio.app.di.ViewModelFactory

/**
 * Root navigation graph that wires all screens to their respective routes.
 *
 * Uses a [ViewModelFactory] backed by [container] to provide ViewModels
 * within each composable destination.
 */
@Composable
fun AppNavGraph(
    navController: NavHostController,
    container: AppContainer,
    modifier: Modifier = Modifier
) {
    // One factory instance is created in this composition and captured by every destination lambda
    // below that passes vmFactory, so all of those screens draw their ViewModels from the same
    // container.
    val factory = ViewModelFactory(container)

    // Each composable call in this builder registers a destination, and navigating to a route
    // string that was never registered here fails at runtime.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        modifier = modifier
    ) {
        // ── Splash ────────────────────────────────────────────────────────────
        composable(route = Screen.Splash.route) {
            // Leaving the splash removes it from the back stack
            SplashContent(
                vmFactory = factory,
                onNavigateToUserTypeSelection = {
                    navController.navigate(Screen.UserTypeSelection.route) {
                        // Because the pop is inclusive, the splash entry itself is removed, so
                        // pressing back on the selection screen finds nothing below it instead of
                        // showing the splash again.
                        popUpTo(Screen.Splash.route) { inclusive = true }
                    }
                },
                onNavigateToRoute = { route ->
                    navController.navigate(route) {
                        // SplashContent picks the target route itself, and the same inclusive pop
                        // makes that route the bottom of the back stack whichever screen it is.
                        popUpTo(Screen.Splash.route) { inclusive = true }
                    }
                }
            )
        }

        // ── Onboarding ───────────────────────────────────────────────────────
        composable(route = Screen.UserTypeSelection.route) {
            // The onboarding screens receive no vmFactory and work only through navController.
            UserTypeSelectionContent(navController = navController)
        }
        composable(route = Screen.AmbulanceOnboarding.route) {
            AmbulanceOnboardingContent(navController = navController)
        }
        composable(route = Screen.AmbulanceSignup.route) {
            AmbulanceSignupContent(navController = navController)
        }
        // The ambulanceId argument is declared so the route pattern can match, but the lambda does
        // not read the back stack entry, and the content gets only navController.
        composable(
            route = Screen.AmbulanceLiveTracking.route,
            arguments = listOf(
                navArgument("ambulanceId") { type = NavType.StringType }
            )
        ) {
            AmbulanceLiveTrackingContent(navController = navController)
        }
        composable(route = Screen.PatientOnboarding.route) {
            PatientOnboardingContent(navController = navController)
        }
        composable(route = Screen.DoctorOnboarding.route) {
            DoctorOnboardingContent(navController = navController)
        }

        // ── Authentication ───────────────────────────────────────────────────
        composable(
            route = Screen.Login.route,
            arguments = listOf(
                navArgument("userType") { type = NavType.StringType }
            )
        ) {
            // The userType argument is declared as a string, so any value placed in the route is
            // accepted here without checking it against a fixed set.
            LoginContent(vmFactory = factory, navController = navController)
        }
        // Both arguments are required strings, so a mobile number keeps any leading zero or plus
        // sign that an integer type would drop.
        composable(
            route = Screen.OtpVerification.route,
            arguments = listOf(
                navArgument("mobile") { type = NavType.StringType },
                navArgument("userType") { type = NavType.StringType }
            )
        ) {
            OtpVerificationContent(vmFactory = factory, navController = navController)
        }

        // ── Registration ─────────────────────────────────────────────────────
        composable(
            route = Screen.RegistrationSuccess.route,
            arguments = listOf(
                navArgument("userType") { type = NavType.StringType }
            )
        ) {
            // RegistrationSuccess declares userType like Login, so the flow can pass the same user
            // type on after sign-up.
            RegistrationSuccessContent(navController = navController)
        }

        // ── Patient Home ─────────────────────────────────────────────────────
        composable(route = Screen.PatientHome.route) {
            PatientHomeContent(vmFactory = factory, navController = navController)
        }

        // ── Search ───────────────────────────────────────────────────────────
        composable(
            route = Screen.Search.route,
            arguments = listOf(
                navArgument("query") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("speciality") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("area") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("radius") {
                    // The radius stays a string even though its default is numeric, so whatever
                    // consumes it has to convert the text to a number itself.
                    type = NavType.StringType
                    defaultValue = "5"
                }
            )
        ) {
            SearchContent(vmFactory = factory, navController = navController)
        }

        // ── Doctor Detail ────────────────────────────────────────────────────
        composable(
            route = Screen.DoctorDetail.route,
            arguments = listOf(
                navArgument("doctorId") { type = NavType.StringType }
            )
        ) {
            DoctorDetailContent(vmFactory = factory, navController = navController)
        }

        // ── Clinic Detail ────────────────────────────────────────────────────
        composable(
            route = Screen.ClinicDetail.route,
            arguments = listOf(
                navArgument("clinicId") { type = NavType.StringType }
            )
        ) {
            ClinicDetailContent(vmFactory = factory, navController = navController)
        }

        // ── Nearby Hospitals ─────────────────────────────────────────────────
        composable(route = Screen.NearbyHospitals.route) {
            NearbyHospitalsContent(vmFactory = factory, navController = navController)
        }

        // ── Appointment Booking ──────────────────────────────────────────────
        composable(
            route = Screen.AppointmentBooking.route,
            arguments = listOf(
                navArgument("doctorId") { type = NavType.StringType }
            )
        ) {
            // AppointmentBooking is keyed by doctorId, while the confirmation that follows is
            // keyed by appointmentId, so the booking step must produce an appointment id before it
            // navigates on.
            AppointmentBookingContent(vmFactory = factory, navController = navController)
        }
        composable(
            route = Screen.AppointmentConfirmation.route,
            arguments = listOf(
                navArgument("appointmentId") { type = NavType.StringType }
            )
        ) {
            AppointmentConfirmationContent(vmFactory = factory, navController = navController)
        }

        // ── Patient Appointments ─────────────────────────────────────────────
        composable(route = Screen.PatientAppointments.route) {
            PatientAppointmentsContent(vmFactory = factory, navController = navController)
        }

        // PatientAppointmentDetail uses the same appointmentId argument name as
        // AppointmentConfirmation, but it is a separate destination with its own route.
        composable(
            route = Screen.PatientAppointmentDetail.route,
            arguments = listOf(
                navArgument("appointmentId") { type = NavType.StringType }
            )
        ) {
            PatientAppointmentDetailContent(vmFactory = factory, navController = navController)
        }

        // ── Saved Doctors ────────────────────────────────────────────────────
        composable(route = Screen.SavedDoctors.route) {
            // SavedDoctors and PatientProfile take no arguments, and they resolve their data
            // through the shared factory.
            SavedDoctorsContent(vmFactory = factory, navController = navController)
        }

        // ── Patient Profile ──────────────────────────────────────────────────
        composable(route = Screen.PatientProfile.route) {
            PatientProfileContent(vmFactory = factory, navController = navController)
        }

        // ── Doctor Onboarding & Subscription ──────────────────────────────────
        composable(route = Screen.DoctorRegistration.route) {
            // DoctorRegistration has no arguments, and the clinic-setup and subscription steps
            // after it each need the doctorId string in their route.
            DoctorRegistrationContent(vmFactory = factory, navController = navController)
        }
        composable(
            route = Screen.DoctorClinicSetup.route,
            arguments = listOf(navArgument("doctorId") { type = NavType.StringType })
        ) {
            DoctorClinicSetupContent(vmFactory = factory, navController = navController)
        }
        composable(
            route = Screen.SubscriptionPlans.route,
            arguments = listOf(navArgument("doctorId") { type = NavType.StringType })
        ) {
            SubscriptionPlansContent(vmFactory = factory, navController = navController)
        }
        // The status argument is required, but planName falls back to "", so a route carrying only
        // a status still resolves with an empty plan name.
        composable(
            route = Screen.PaymentStatus.route,
            arguments = listOf(
                navArgument("status") { type = NavType.StringType },
                navArgument("planName") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            // PaymentStatusContent gets no vmFactory, so it works only from navController and
            // whatever it reads itself.
            PaymentStatusContent(navController = navController)
        }

        // ── Doctor Platform ───────────────────────────────────────────────────
        composable(route = Screen.DoctorDashboard.route) {
            DoctorDashboardContent(vmFactory = factory, navController = navController)
        }
        composable(route = Screen.DoctorAppointments.route) {
            DoctorAppointmentsContent(vmFactory = factory, navController = navController)
        }
        composable(route = Screen.DoctorReviews.route) {
            DoctorReviewsContent(vmFactory = factory, navController = navController)
        }
        composable(route = Screen.DoctorAnalytics.route) {
            DoctorAnalyticsContent(vmFactory = factory, navController = navController)
        }
        composable(route = Screen.DoctorProfile.route) {
            DoctorProfileContent(vmFactory = factory, navController = navController)
        }

        // ── Pharmacy ───────────────────────────────────────────────────────────
        composable(route = Screen.NearbyPharmacies.route) {
            NearbyPharmaciesContent(navController = navController)
        }
        composable(route = Screen.PharmacyRegistration.route) {
            PharmacyRegistrationContent(navController = navController)
        }
        composable(route = Screen.PharmacyDashboard.route) {
            PharmacyDashboardContent(navController = navController)
        }
    }
}
