/*
 * Builds every ViewModel the presentation layer asks for, drawing repositories and prefs from one
 * AppContainer. ViewModelProvider calls create only when it has no cached instance for the
 * requested class. create matches that class against a fixed list of branches and passes each
 * ViewModel only the dependencies its constructor takes. A class with no branch fails with an
 * IllegalArgumentException naming it, so each new ViewModel needs its own branch here.
 */
package com.peltelio.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peltelio.app.presentation.auth.AuthViewModel
import com.peltelio.app.presentation.doctor.analytics.DoctorAnalyticsViewModel
import com.peltelio.app.presentation.doctor.appointments.DoctorAppointmentsViewModel
import com.peltelio.app.presentation.doctor.clinic_setup.DoctorClinicSetupViewModel
import com.peltelio.app.presentation.doctor.dashboard.DoctorDashboardViewModel
import com.peltelio.app.presentation.doctor.profile.DoctorProfileViewModel
import com.peltelio.app.presentation.doctor.registration.DoctorRegistrationViewModel
import com.peltelio.app.presentation.doctor.reviews.DoctorReviewsViewModel
import com.peltelio.app.presentation.doctor.subscription.SubscriptionViewModel
import com.peltelio.app.presentation.patient.appointments.PatientAppointmentsViewModel
import com.peltelio.app.presentation.patient.booking.BookingViewModel
import com.peltelio.app.presentation.patient.call.CallViewModel
import com.peltelio.app.presentation.patient.clinic_detail.ClinicDetailViewModel
import com.peltelio.app.presentation.patient.doctor_detail.DoctorDetailViewModel
import com.peltelio.app.presentation.patient.home.PatientHomeViewModel
import com.peltelio.app.presentation.patient.hospitals.NearbyHospitalsViewModel
import com.peltelio.app.presentation.patient.profile.PatientProfileViewModel
import com.peltelio.app.presentation.patient.review.ReviewViewModel
import com.peltelio.app.presentation.patient.saved.SavedDoctorsViewModel
import com.peltelio.app.presentation.patient.search.SearchViewModel
import com.peltelio.app.presentation.splash.SplashViewModel

/**
 * Keeps the container for the factory's lifetime; dependencies are read from it on each create
 * call, not when the factory is built.
 */
class ViewModelFactory(private val container: AppContainer) : ViewModelProvider.Factory {

    /**
     * The casts cannot be checked because generic types are erased at run time; each one is sound
     * only because the isAssignableFrom test in its branch matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom and the first match wins. isAssignableFrom is true when
        // modelClass is the listed class or one of its supertypes, so a request for plain
        // ViewModel would match the first branch and get a SplashViewModel. A class in no branch
        // reaches the else and throws.
        return when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) ->
                SplashViewModel(container.authRepository, container.prefs) as T

            // Splash, auth and patient profile are the only branches given container.prefs, each
            // paired with authRepository.
            modelClass.isAssignableFrom(AuthViewModel::class.java) ->
                AuthViewModel(container.authRepository, container.prefs) as T

            // Patient home takes six dependencies, the most of any branch, and is the only one
            // given emergencyRepository and syncRepository.
            modelClass.isAssignableFrom(PatientHomeViewModel::class.java) ->
                PatientHomeViewModel(
                    container.doctorRepository, container.clinicRepository,
                    container.searchRepository, container.authRepository,
                    container.emergencyRepository, container.syncRepository,
                ) as T

            modelClass.isAssignableFrom(SearchViewModel::class.java) ->
                SearchViewModel(container.searchRepository, container.doctorRepository) as T

            // Doctor detail and the call screen are the only two branches given callRepository.
            modelClass.isAssignableFrom(DoctorDetailViewModel::class.java) ->
                DoctorDetailViewModel(
                    container.doctorRepository, container.reviewRepository,
                    container.callRepository, container.authRepository,
                ) as T

            // ClinicDetailViewModel and DoctorClinicSetupViewModel each take clinicRepository as
            // their sole dependency.
            modelClass.isAssignableFrom(ClinicDetailViewModel::class.java) ->
                ClinicDetailViewModel(container.clinicRepository) as T

            modelClass.isAssignableFrom(NearbyHospitalsViewModel::class.java) ->
                NearbyHospitalsViewModel(container.searchRepository) as T

            modelClass.isAssignableFrom(BookingViewModel::class.java) ->
                BookingViewModel(
                    container.doctorRepository, container.appointmentRepository,
                    container.authRepository,
                ) as T

            // Patient and doctor appointment lists take the same two dependencies,
            // appointmentRepository and authRepository.
            modelClass.isAssignableFrom(PatientAppointmentsViewModel::class.java) ->
                PatientAppointmentsViewModel(
                    container.appointmentRepository, container.authRepository,
                ) as T

            modelClass.isAssignableFrom(SavedDoctorsViewModel::class.java) ->
                SavedDoctorsViewModel(container.doctorRepository) as T

            modelClass.isAssignableFrom(ReviewViewModel::class.java) ->
                ReviewViewModel(container.reviewRepository, container.authRepository) as T

            modelClass.isAssignableFrom(CallViewModel::class.java) ->
                CallViewModel(container.callRepository, container.authRepository) as T

            modelClass.isAssignableFrom(PatientProfileViewModel::class.java) ->
                PatientProfileViewModel(container.authRepository, container.prefs) as T

            // ── Doctor ViewModels ─────────────────────────────────────────────
            modelClass.isAssignableFrom(DoctorRegistrationViewModel::class.java) ->
                DoctorRegistrationViewModel(container.doctorRepository, container.authRepository) as T

            modelClass.isAssignableFrom(DoctorClinicSetupViewModel::class.java) ->
                DoctorClinicSetupViewModel(container.clinicRepository) as T

            // The subscription screen gets subscriptionRepository alone; the dashboard and doctor
            // profile also receive it alongside other repositories.
            modelClass.isAssignableFrom(SubscriptionViewModel::class.java) ->
                SubscriptionViewModel(container.subscriptionRepository) as T

            // The doctor dashboard takes five dependencies, the most on the doctor side, combining
            // doctor, appointment, analytics and subscription data with authRepository.
            modelClass.isAssignableFrom(DoctorDashboardViewModel::class.java) ->
                DoctorDashboardViewModel(
                    container.doctorRepository, container.appointmentRepository,
                    container.analyticsRepository, container.subscriptionRepository,
                    container.authRepository,
                ) as T

            modelClass.isAssignableFrom(DoctorAppointmentsViewModel::class.java) ->
                DoctorAppointmentsViewModel(
                    container.appointmentRepository, container.authRepository,
                ) as T

            modelClass.isAssignableFrom(DoctorReviewsViewModel::class.java) ->
                DoctorReviewsViewModel(container.reviewRepository, container.authRepository) as T

            // analyticsRepository reaches only this branch and the dashboard.
            modelClass.isAssignableFrom(DoctorAnalyticsViewModel::class.java) ->
                DoctorAnalyticsViewModel(container.analyticsRepository, container.authRepository) as T

            modelClass.isAssignableFrom(DoctorProfileViewModel::class.java) ->
                DoctorProfileViewModel(
                    container.doctorRepository, container.subscriptionRepository,
                    container.authRepository,
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
