/*
 * Builds the app's object graph: one container creates the preference store, local database,
 * Firestore service, connectivity monitor, offline sync manager, a single Retrofit client, one
 * service per API interface, and the repositories that AppContainer exposes. Every dependency is a
 * lazy property, so nothing is built until it is first read. Reading a repository pulls in only
 * the chain it needs; for example, patientRepository builds patientApi, then retrofit, then prefs,
 * plus the database. Each lazy value is created once per container, so all repositories built here
 * share the same database, Firestore service and sync manager.
 */
package com.peltelio.app.di

import android.content.Context

import com.peltelio.app.common.NetworkConnectivityMonitor
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.remote.NetworkClient
import com.peltelio.app.data.remote.api.AnalyticsApi
import com.peltelio.app.data.remote.api.AppointmentApi
import com.peltelio.app.data.remote.api.AuthApi
import com.peltelio.app.data.remote.api.CallApi
import com.peltelio.app.data.remote.api.ClinicApi
import com.peltelio.app.data.remote.api.DoctorApi
import com.peltelio.app.data.remote.api.NotificationApi
import com.peltelio.app.data.remote.api.PatientApi
import com.peltelio.app.data.remote.api.ReviewApi
import com.peltelio.app.data.remote.api.SearchApi
import com.peltelio.app.data.remote.api.SubscriptionApi
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.repository.AnalyticsRepositoryImpl
import com.peltelio.app.data.repository.AppointmentRepositoryImpl
import com.peltelio.app.data.repository.AuthRepositoryImpl
import com.peltelio.app.data.repository.CallRepositoryImpl
import com.peltelio.app.data.repository.ClinicRepositoryImpl
import com.peltelio.app.data.repository.DoctorRepositoryImpl
import com.peltelio.app.data.repository.EmergencyRepositoryImpl
import com.peltelio.app.data.repository.NotificationRepositoryImpl
import com.peltelio.app.data.repository.PatientRepositoryImpl
import com.peltelio.app.data.repository.ReviewRepositoryImpl
import com.peltelio.app.data.repository.SearchRepositoryImpl
import com.peltelio.app.data.repository.SubscriptionRepositoryImpl
import com.peltelio.app.data.repository.SyncRepositoryImpl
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

import retrofit2.Retrofit

/**
 * The context is kept for the container's lifetime and passed to the preference store, database,
 * connectivity monitor, sync manager and network client.
 */
class DefaultAppContainer(private val context: Context) : AppContainer {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads from different threads
     * still build only one preference manager.
     */
    override val prefs: EncryptedPreferenceManager by lazy { EncryptedPreferenceManager(context) }
    /**
     * Obtained through the database class's getDatabase factory rather than a constructor, then
     * cached here after the first read.
     */
    override val database: PelteLioDatabase by lazy { PelteLioDatabase.getDatabase(context) }

    // Firebase & Sync
    override val firestoreService: FirebaseFirestoreService by lazy { FirebaseFirestoreService() }
    override val connectivityMonitor: NetworkConnectivityMonitor by lazy {
        NetworkConnectivityMonitor(context)
    }
    /**
     * The first read of syncManager also builds database, firestoreService and connectivityMonitor
     * if they do not exist yet. The same instance is then handed to both emergencyRepository and
     * syncRepository.
     */
    override val syncManager: OfflineSyncManager by lazy {
        OfflineSyncManager(context, database, firestoreService, connectivityMonitor)
    }

    /**
     * One Retrofit instance backs every API service below. It is created with prefs, so the first
     * API service to be built also creates the preference manager.
     */
    private val retrofit: Retrofit by lazy { NetworkClient.createRetrofit(context, prefs) }

    // APIs
    private val authApi by lazy { retrofit.create(AuthApi::class.java) }
    /**
     * Each retrofit.create call returns an implementation of the interface, and lazy keeps it to
     * one per interface. These services are private, so callers outside the container reach them
     * only through the repositories built here.
     */
    private val patientApi by lazy { retrofit.create(PatientApi::class.java) }
    private val doctorApi by lazy { retrofit.create(DoctorApi::class.java) }
    private val clinicApi by lazy { retrofit.create(ClinicApi::class.java) }
    private val searchApi by lazy { retrofit.create(SearchApi::class.java) }
    private val appointmentApi by lazy { retrofit.create(AppointmentApi::class.java) }
    private val subscriptionApi by lazy { retrofit.create(SubscriptionApi::class.java) }
    private val reviewApi by lazy { retrofit.create(ReviewApi::class.java) }
    private val analyticsApi by lazy { retrofit.create(AnalyticsApi::class.java) }
    private val notificationApi by lazy { retrofit.create(NotificationApi::class.java) }
    private val callApi by lazy { retrofit.create(CallApi::class.java) }

    // Repositories
    override val authRepository: AuthRepository by lazy { AuthRepositoryImpl(authApi, database, prefs) }
    /**
     * The auth and patient repositories receive prefs alongside the database. The doctor through
     * review repositories receive firestoreService instead.
     */
    override val patientRepository: PatientRepository by lazy { PatientRepositoryImpl(patientApi, database, prefs) }
    override val doctorRepository: DoctorRepository by lazy { DoctorRepositoryImpl(doctorApi, database, firestoreService) }
    override val clinicRepository: ClinicRepository by lazy { ClinicRepositoryImpl(clinicApi, database, firestoreService) }
    override val searchRepository: SearchRepository by lazy { SearchRepositoryImpl(searchApi, database, firestoreService) }
    override val appointmentRepository: AppointmentRepository by lazy { AppointmentRepositoryImpl(appointmentApi, database, firestoreService) }
    override val subscriptionRepository: SubscriptionRepository by lazy { SubscriptionRepositoryImpl(subscriptionApi, database, firestoreService) }
    override val reviewRepository: ReviewRepository by lazy { ReviewRepositoryImpl(reviewApi, database, firestoreService) }
    /**
     * This is the only repository built from an API service alone, with no database or Firestore.
     */
    override val analyticsRepository: AnalyticsRepository by lazy { AnalyticsRepositoryImpl(analyticsApi) }
    /**
     * The notification and call repositories depend only on their API service and the database.
     */
    override val notificationRepository: NotificationRepository by lazy { NotificationRepositoryImpl(notificationApi, database) }
    override val callRepository: CallRepository by lazy { CallRepositoryImpl(callApi, database) }
    /**
     * The emergency and sync repositories take no API service, so building them never creates the
     * Retrofit client. They share the one syncManager.
     */
    override val emergencyRepository: EmergencyRepository by lazy { EmergencyRepositoryImpl(database, firestoreService, syncManager) }
    /**
     * It also receives connectivityMonitor directly, the same instance that syncManager was built
     * with.
     */
    override val syncRepository: SyncRepository by lazy { SyncRepositoryImpl(database, syncManager, firestoreService, connectivityMonitor) }
}
