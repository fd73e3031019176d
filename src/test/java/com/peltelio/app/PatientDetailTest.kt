package com.peltelio.app

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PatientDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startSignedIn() {
        resetAppSingletons()
        EncryptedPreferenceManager(ApplicationProvider.getApplicationContext())
            .saveUser(User("pat_1", "Demo Patient", "9000000101", null, "PATIENT"))
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() = scenario.close()

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // The splash and the repositories finish on the main looper; let it run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        condition()
    }

    /** Scrolls the screen's list (the first scrollable) until [text] shows. */
    private fun scrollTo(text: String) = waitUntil {
        runCatching {
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        }.isSuccess
    }

    private fun click(text: String) {
        scrollTo(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun openDoctorFromHome() {
        click("Dr. Rajesh Sharma")
        waitUntil { compose.onAllNodesWithText("Doctor Profile").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun doctorDetailShowsSlotsAndReviews() {
        openDoctorFromHome()
        scrollTo("09:30 AM")
        scrollTo("Aman Sharma")
    }

    @Test
    fun directCallDialsClinicAndLogsCall() {
        openDoctorFromHome()
        click("Clinic")
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, intent.action)
            assertEquals("tel:+919810011223", intent.data.toString())
        }
        val dao = PelteLioDatabase.getDatabase(ApplicationProvider.getApplicationContext()).callLogDao()
        waitUntil { runBlocking { dao.getCallLogs() }.any { it.callType == "DIRECT" && it.doctorId == "doc_1" } }
    }

    @Test
    fun clinicDetailListsItsDoctors() {
        openDoctorFromHome()
        click("View Clinic")
        scrollTo("Dr. Rohit Mathur")
        scrollTo("Dr. Radhika Menon")
    }

    @Test
    fun hospitalRadiusChangesTheList() {
        click("Nearby Hospitals")
        scrollTo("Max Super Speciality Hospital") // 7.5 km, inside the default 10 km
        click("5 km")
        waitUntil { compose.onAllNodesWithText("Max Super Speciality Hospital").fetchSemanticsNodes().isEmpty() }
        scrollTo("All India Institute of Medical Sciences (AIIMS)") // 3.8 km
    }
}
