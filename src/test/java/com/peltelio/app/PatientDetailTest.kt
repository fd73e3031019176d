/*
 * Drives the signed-in patient from the home screen into a doctor's profile, its clinic and the
 * nearby-hospitals list. Each test gets a fresh launch: the before step clears the process-wide
 * stores, then saves the demo patient and starts MainActivity, and the after step closes that
 * scenario. The call test checks two effects of one click: the dial intent Robolectric recorded
 * and a DIRECT call log row for doc_1.
 */
package com.peltelio.app

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatientDetailTest {
    /**
     * An empty rule starts no activity; it finds the content of the scenario launched in the
     * before step.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startSignedIn() {
        // Runs before the launch so the app opens on an empty database and document store.
        resetAppSingletons()
        scenario = launchApp(demoPatient)
    }

    @After
    fun close() = scenario.close()

    /**
     * As a member function it takes precedence over the shared click extension here, so clicks
     * scroll through the lazy list rather than only calling performScrollTo.
     */
    private fun click(text: String) {
        compose.scrollTo(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun openDoctorFromHome() {
        click("Dr. Rajesh Sharma")
        compose.waitFor("Doctor Profile")
    }

    @Test
    fun doctorDetailShowsSlotsAndReviews() {
        openDoctorFromHome()
        compose.scrollTo("09:30 AM")
        compose.scrollTo("Aman Sharma")
    }

    @Test
    fun directCallDialsClinicAndLogsCall() {
        openDoctorFromHome()
        click("Clinic")
        // nextStartedActivity takes the next intent Robolectric recorded as started, here the one
        // the Clinic click fired.
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, intent.action)
            assertEquals("tel:+919810011223", intent.data.toString())
        }
        val dao = PelteLioDatabase.getDatabase(ApplicationProvider.getApplicationContext()).callLogDao()
        // The log row can be written after the click returns, so the query is polled while the
        // main looper runs.
        compose.waitLooping { runBlocking { dao.getCallLogs() }.any { it.callType == "DIRECT" && it.doctorId == "doc_1" } }
    }

    @Test
    fun clinicDetailListsItsDoctors() {
        openDoctorFromHome()
        click("View Clinic")
        compose.scrollTo("Dr. Rohit Mathur")
        compose.scrollTo("Dr. Radhika Menon")
    }

    @Test
    fun hospitalRadiusChangesTheList() {
        click("Nearby Hospitals")
        compose.scrollTo("Max Super Speciality Hospital") // 7.5 km, inside the default 10 km
        // At 5 km the 7.5 km hospital drops out while the 3.8 km one stays.
        click("5 km")
        compose.waitFor(hasText("Max Super Speciality Hospital"), present = false)
        compose.scrollTo("All India Institute of Medical Sciences (AIIMS)") // 3.8 km
    }
}
