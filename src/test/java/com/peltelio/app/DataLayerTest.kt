/*
 * Tests the data layer without any UI by calling a DefaultAppContainer's repositories, Room
 * database, preferences and connectivity monitor directly. The container is rebuilt over the
 * application context after resetAppSingletons before each test. Firestore documents are read with
 * Task.result, which throws unless the task has already completed. splashTarget builds a
 * SplashViewModel on the same container and advances the main looper until the view model leaves
 * Loading.
 */
package com.peltelio.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.peltelio.app.common.Resource
import com.peltelio.app.data.remote.dto.DoctorDto
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.di.DefaultAppContainer
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.User
import com.peltelio.app.presentation.splash.SplashNavigationTarget
import com.peltelio.app.presentation.splash.SplashViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var container: DefaultAppContainer

    @Before
    fun setUp() {
        // Runs before the container is built, so state from a previous test does not carry into
        // it.
        resetAppSingletons()
        container = DefaultAppContainer(context)
    }

    @Test
    fun splashSendsASavedDoctorToTheDashboardAndAPatientHome() {
        // Saving again overwrites the session, and each splashTarget call builds a fresh view
        // model that reads whichever user is current.
        container.prefs.saveUser(User("doc_1", "Dr. Demo Doctor", "9000000102", null, "DOCTOR"))
        assertEquals(SplashNavigationTarget.DoctorDashboard, splashTarget())
        container.prefs.saveUser(User("pat_1", "Demo Patient", "9000000101", null, "PATIENT"))
        assertEquals(SplashNavigationTarget.PatientHome, splashTarget())
    }

    @Test
    fun doctorsComeFromMockDataAndAreCachedWhenFirestoreAndRoomAreEmpty() = runBlocking {
        // The cast fails with a ClassCastException on any non-success result, which fails the
        // test.
        val doctors = (container.doctorRepository.getAllDoctors() as Resource.Success).data
        assertEquals(MockDataProvider.doctors.map { it.doctorId }, doctors.map { it.doctorId })
        // An equal Room row count shows the mock list was written to the local cache, not only
        // returned.
        assertEquals(doctors.size, container.database.doctorDao().getAllDoctors().size)
    }

    @Test
    fun aRegisteredDoctorIsStoredInFirestoreAndFoundById() = runBlocking {
        val doctor = Doctor("doc_new", "Dr. Meera Iyer", "Dermatologist", "MBBS, MD", 9, "DMC/R/5555", 5.0, 0, true, 700)
        container.doctorRepository.registerDoctor(doctor, listOf("licence.pdf"))

        // Reads the stored document by the doctor's ID and maps it back to DoctorDto to compare
        // the name.
        val stored = FirebaseFirestore.getInstance().collection("doctors").document("doc_new").get().result
            .toObject(DoctorDto::class.java)
        assertEquals("Dr. Meera Iyer", stored?.name)
        // The repository must find the new doctor by ID as well as write it.
        assertEquals("Dr. Meera Iyer", (container.doctorRepository.getDoctorById("doc_new") as Resource.Success).data.name)
    }

    @Test
    fun aReviewIsDatedTodayAndADoctorsReplyIsKeptInFirestoreAndReturnedWithThatReview() = runBlocking {
        val reviews = container.reviewRepository
        val review = (reviews.submitReview("pat_1", "Demo Patient", "doc_1", 4, "Clear advice.", emptyList()) as Resource.Success).data
        // The expected date is today in the same yyyy-MM-dd English-locale form, so a review must
        // be stamped at submission.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()), review.createdDate)
        val replied = (reviews.replyToReview(review.reviewId, "Thank you.") as Resource.Success).data
        // Comparing against a copy with only doctorReply changed proves the reply altered no other
        // field.
        assertEquals(review.copy(doctorReply = "Thank you."), replied)
        // Firestore's reviews are read first, so a reply kept only in Room would be lost here.
        assertEquals(listOf(replied), (reviews.getDoctorReviews("doc_1") as Resource.Success).data)
    }

    @Test
    fun anSosRaisedOfflineWaitsInTheQueueAndIsSyncedOnceOnline() = runBlocking {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // The original network is kept first, so it can be restored later. Clearing the active
        // network makes the monitor report offline.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(container.connectivityMonitor.isCurrentlyConnected())

        val hospital = MockDataProvider.hospitals.first()
        val alert = (container.emergencyRepository.triggerEmergencySos("pat_1", "Demo Patient", 28.61, 77.20, hospital)
            as Resource.Success).data
        // The SOS still succeeds offline, and the pending queue then holds exactly one item.
        assertEquals(1, container.syncRepository.getPendingQueueCount().first())

        connectivity.setActiveNetworkInfo(network)
        // Sync runs only after the network is back. It must empty the queue and write the alert
        // under its own alertId.
        container.syncRepository.syncPendingOfflineQueue()
        assertEquals(0, container.syncRepository.getPendingQueueCount().first())
        assertNotNull(FirebaseFirestore.getInstance().collection("sos_alerts").document(alert.alertId).get().result
            .toObject(Map::class.java))
    }

    /**
     * Each round advances the main looper's clock by 100 ms and runs the tasks now due, then
     * sleeps 10 ms of real time so work on other threads can finish. 100 rounds cover 10 s of
     * looper time, well past the splash's delay. If the view model is still Loading after them,
     * that value is returned and the caller's assertion fails.
     */
    private fun splashTarget(): SplashNavigationTarget {
        val viewModel = SplashViewModel(container.authRepository, container.prefs)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (viewModel.navigationTarget.value != SplashNavigationTarget.Loading) return viewModel.navigationTarget.value
            Thread.sleep(10)
        }
        return viewModel.navigationTarget.value
    }
}
