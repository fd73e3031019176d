/*
 * Defines every navigation destination as a sealed set of objects, each holding a route pattern in
 * which names in braces mark argument slots. Destinations that take arguments add a createRoute
 * that builds a concrete path by interpolating values into those slots. The prefix, order and
 * shape of createRoute must match its pattern. Values are inserted as given, without encoding, so
 * they should not contain slashes or query characters.
 */
package com.peltelio.app.presentation.navigation

/**
 * Being sealed, the destination set is closed, so a when over Screen can cover every object
 * exhaustively.
 */
sealed class Screen(val route: String) {
    data object Splash : Screen("splash")
    data object PatientOnboarding : Screen("patient_onboarding")
    data object DoctorOnboarding : Screen("doctor_onboarding")
    data object UserTypeSelection : Screen("user_type_selection")
    /**
     * For example, createRoute("patient") yields "login/patient", filling the single {userType}
     * slot.
     */
    data object Login : Screen("login/{userType}") {
        fun createRoute(userType: String) = "login/$userType"
    }
    /**
     * Arguments are placed in pattern order, mobile then userType, so swapping them at a call site
     * would swap them at the destination.
     */
    data object OtpVerification : Screen("otp_verification/{mobile}/{userType}") {
        fun createRoute(mobile: String, userType: String) = "otp_verification/$mobile/$userType"
    }
    data object PatientHome : Screen("patient_home")
    /**
     * Search passes its arguments as query parameters rather than path segments, and createRoute()
     * with all defaults yields "search?query=&speciality=&area=&radius=5", so empty strings reach
     * the destination rather than missing keys.
     */
    data object Search : Screen("search?query={query}&speciality={speciality}&area={area}&radius={radius}") {
        fun createRoute(query: String = "", speciality: String = "", area: String = "", radius: Int = 5) =
            "search?query=$query&speciality=$speciality&area=$area&radius=$radius"
    }
    data object DoctorRegistration : Screen("doctor_registration")
    data object RegistrationSuccess : Screen("registration_success/{userType}") {
        fun createRoute(userType: String) = "registration_success/$userType"
    }
    data object PatientAppointments : Screen("patient_appointments")
    data object PatientProfile : Screen("patient_profile")
    data object SavedDoctors : Screen("saved_doctors")
    data object DoctorDetail : Screen("doctor_detail/{doctorId}") {
        fun createRoute(doctorId: String) = "doctor_detail/$doctorId"
    }
    data object AppointmentBooking : Screen("appointment_booking/{doctorId}") {
        fun createRoute(doctorId: String) = "appointment_booking/$doctorId"
    }
    data object AppointmentConfirmation : Screen("appointment_confirmation/{appointmentId}") {
        fun createRoute(appointmentId: String) = "appointment_confirmation/$appointmentId"
    }
    data object DoctorDashboard : Screen("doctor_dashboard")
    data object DoctorAppointments : Screen("doctor_appointments")
    data object DoctorAnalytics : Screen("doctor_analytics")
    data object DoctorProfile : Screen("doctor_profile")
    data object DoctorClinicSetup : Screen("doctor_clinic_setup/{doctorId}") {
        fun createRoute(doctorId: String) = "doctor_clinic_setup/$doctorId"
    }
    data object DoctorReviews : Screen("doctor_reviews")
    data object SubscriptionPlans : Screen("subscription_plans/{doctorId}") {
        fun createRoute(doctorId: String) = "subscription_plans/$doctorId"
    }
    /**
     * A planName containing a slash would add a path segment, and the result would no longer fit
     * this two-slot pattern.
     */
    data object PaymentStatus : Screen("payment_status/{status}/{planName}") {
        fun createRoute(status: String, planName: String) = "payment_status/$status/$planName"
    }
    data object PharmacyRegistration : Screen("pharmacy_registration")
    data object PharmacyDashboard : Screen("pharmacy_dashboard")
    data object AmbulanceSignup : Screen("ambulance_signup")
    data object AmbulanceOnboarding : Screen("ambulance_onboarding")
    data object AmbulanceLiveTracking : Screen("ambulance_live_tracking/{ambulanceId}") {
        fun createRoute(ambulanceId: String) = "ambulance_live_tracking/$ambulanceId"
    }
    data object ClinicDetail : Screen("clinic_detail/{clinicId}") {
        fun createRoute(clinicId: String) = "clinic_detail/$clinicId"
    }
    data object PatientAppointmentDetail : Screen("patient_appointment_detail/{appointmentId}") {
        fun createRoute(appointmentId: String) = "patient_appointment_detail/$appointmentId"
    }
    data object NearbyHospitals : Screen("nearby_hospitals")
    data object NearbyPharmacies : Screen("nearby_pharmacies")
}
