/*
 * Declares every shared object the app's screens draw on: the preference store, the Room database,
 * the Firestore service, the connectivity monitor, the offline sync manager and thirteen
 * repositories. MainActivity creates a DefaultAppContainer and passes it to AppNavGraph, and each
 * destination takes what it needs from there. Swapping the implementation changes the wiring for
 * the whole app in one place.
 */
package com.peltelio.app.di

import com.peltelio.app.common.NetworkConnectivityMonitor
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.data.sync.OfflineSyncManager
import com.peltelio.app.domain.repository.AnalyticsRepository
import com.peltelio.app.domain.repository.AppointmentRepository
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.CallRepository
import com.peltelio.app.domain.repository.ClinicRepository
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.EmergencyRepository
import com.peltelio.app.domain.repository.NotificationRepository
import com.peltelio.app.domain.repository.PatientRepository
import com.peltelio.app.domain.repository.ReviewRepository
import com.peltelio.app.domain.repository.SearchRepository
import com.peltelio.app.domain.repository.SubscriptionRepository
import com.peltelio.app.domain.repository.SyncRepository

/**
 * The app's dependencies, built once per process by MainActivity.
 */
interface AppContainer {
    /**
     * The properties are read-only, so callers can read a dependency but not replace it. Whether
     * each one is created eagerly or lazily, and whether it is shared, is up to the
     * implementation.
     */
    val prefs: EncryptedPreferenceManager
    val database: PelteLioDatabase
    val firestoreService: FirebaseFirestoreService
    val connectivityMonitor: NetworkConnectivityMonitor
    val syncManager: OfflineSyncManager
    val authRepository: AuthRepository
    val patientRepository: PatientRepository
    val doctorRepository: DoctorRepository
    val clinicRepository: ClinicRepository
    val searchRepository: SearchRepository
    val appointmentRepository: AppointmentRepository
    val subscriptionRepository: SubscriptionRepository
    val reviewRepository: ReviewRepository
    val analyticsRepository: AnalyticsRepository
    val notificationRepository: NotificationRepository
    val callRepository: CallRepository
    val emergencyRepository: EmergencyRepository
    val syncRepository: SyncRepository
}
