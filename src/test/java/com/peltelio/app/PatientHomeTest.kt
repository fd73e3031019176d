/*
 * Covers the patient's home screen and the Search and Saved tabs of its bottom bar: listings,
 * speciality and text search, saving doctors, calling from a card and an SOS raised offline. Every
 * test resets the shared stores first but launches the app itself, so a test can change the
 * network before MainActivity starts. Steps click, then wait with the shared helpers, which idle
 * the main looper until the expected node appears or goes.
 */
package com.peltelio.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Fixes the screen at 411 by 891 dp so every run lays the screens out the same.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PatientHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Stays null until a test launches, so closing is skipped when a test fails before that.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() = resetAppSingletons()

    @After
    fun close() {
        scenario?.close()
    }

    private fun launchHome() {
        scenario = launchApp(demoPatient)
        compose.waitFor("Hello, Demo Patient")
    }

    @Test
    fun homeListsMockDoctorsAndHospitals() {
        launchHome()
        compose.scrollTo("Dr. Rajesh Sharma")
        compose.scrollTo("All India Institute of Medical Sciences (AIIMS)")
    }

    @Test
    fun specialitySearchShowsOnlyThatSpecialityAndAnUnmatchedQueryShowsTheEmptyView() {
        launchHome()
        // The speciality's name can match more than one node, so only the first is clicked.
        compose.onAllNodesWithText("Cardiologist").onFirst().performClick()
        compose.waitFor("2 Doctors Found")
        compose.onNodeWithText("Dr. Rajesh Sharma").assertExists()
        compose.onNodeWithText("Dr. Ananya Iyer").assertDoesNotExist()

        // The search field is the only node taking text input; a query no doctor matches must
        // switch the list to its empty view.
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        compose.waitFor("No Doctors Found")
    }

    @Test
    fun doctorSavedOnHomeIsListedUnderSavedAndRemovingEmptiesIt() {
        launchHome()
        // Matches only nodes inside the card showing this name, so the bookmark clicked is that
        // card's and not another's.
        val rajesh = hasAnyAncestor(hasText("Dr. Rajesh Sharma"))
        compose.scrollTo("Dr. Rajesh Sharma")
        compose.onNode(hasContentDescription("Save doctor") and rajesh).performClick()
        compose.waitFor(hasContentDescription("Remove from saved") and rajesh)

        compose.onNodeWithText("Saved").performClick()
        compose.waitFor("Dr. Rajesh Sharma")
        compose.onNode(hasContentDescription("Remove from saved") and rajesh).performClick()
        compose.waitFor("No saved doctors")
    }

    @Test
    fun sosRaisedOfflineWaitsToSyncAndManualSyncOnlineSendsIt() {
        // The current network is kept to restore later, and clearing it before the launch makes
        // the app start offline.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launchHome()
        compose.waitFor(context.getString(R.string.offline_banner_text))

        compose.onNodeWithText("Emergency SOS").performClick()
        compose.onNodeWithText("BROADCAST EMERGENCY SOS").performClick()
        // The SOS sent offline is queued, and the sheet shows the queue's size.
        compose.waitFor("1 pending to sync")
        compose.onNodeWithText("Close").performClick()

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The check right after this shows that half a second with the network back did not send
        // the queued item by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        compose.onNodeWithText("1 pending to sync").assertExists()
        compose.onNodeWithText("Sync now").performClick()
        compose.waitFor(hasText("1 pending to sync"), present = false)
    }

    @Test
    fun homeTabLeavesASearchOpenedFromHomeAndShowsItAsRecent() {
        launchHome()
        compose.onNodeWithText("Search doctors, specialities, clinics…").performClick()
        compose.waitFor("Find Doctors")
        compose.onNode(hasSetTextAction()).performTextInput("Iyer")
        compose.waitFor("1 Doctors Found")
        compose.onNodeWithText("Home").performClick()
        compose.waitFor("Hello, Demo Patient")
        // Home must replace the search screen, so its title has to be gone.
        compose.onNodeWithText("Find Doctors").assertDoesNotExist()
        // The typed query now shows among the home screen's recent searches.
        compose.scrollTo("Iyer")
    }

    /** The Search tab with the first result, Dr. Rajesh Sharma, in view. */
    private fun openSearchTab() {
        launchHome()
        compose.onNodeWithText("Search").performClick()
        // Waiting for the greeting to go first keeps the next wait from matching the same doctor
        // still listed on the home screen.
        compose.waitFor(hasText("Hello, Demo Patient"), present = false)
        compose.waitFor("Dr. Rajesh Sharma")
    }

    @Test
    fun searchResultBookmarkFollowsTheSavedState() {
        openSearchTab()
        val rajesh = hasAnyAncestor(hasText("Dr. Rajesh Sharma"))
        compose.onNode(hasContentDescription("Save doctor") and rajesh).performClick()
        compose.waitFor(hasContentDescription("Remove from saved") and rajesh)
        compose.onNode(hasContentDescription("Remove from saved") and rajesh).performClick()
        compose.waitFor(hasContentDescription("Save doctor") and rajesh)
    }

    @Test
    fun callOnSearchAndSavedCardsOpensTheCallDialogWhichDialsAndLogs() {
        openSearchTab()
        val rajesh = hasAnyAncestor(hasText("Dr. Rajesh Sharma"))
        compose.onNode(hasText("Call") and rajesh).performClick()
        compose.onNodeWithText("Call Main Clinic").performClick()
        compose.waitFor(hasText("Contact Dr. Rajesh Sharma"), present = false)
        // The URI text must match exactly, spaces included.
        scenario!!.onActivity { assertEquals("tel:+91 98100 11223", shadowOf(it).nextStartedActivity.data.toString()) }
        val dao = PelteLioDatabase.getDatabase(context).callLogDao()
        compose.waitLooping {
            // The row names the dialog as its source and CLINIC as its type, which tells it apart
            // from the profile's DIRECT calls.
            runBlocking { dao.getCallLogs() }.any { it.doctorId == "doc_1" && it.callType == "CLINIC" && it.sourceScreen == "CallInitiationDialog" }
        }

        // Saving here makes the doctor appear on the Saved tab for the second half of the test.
        compose.onNode(hasContentDescription("Save doctor") and rajesh).performClick()
        compose.onNodeWithText("Saved").performClick()
        // Waits for the search screen to leave before clicking, so the Call button found is the
        // Saved card's.
        compose.waitFor(hasText("Find Doctors"), present = false)
        compose.onNode(hasText("Call") and rajesh).performClick()
        compose.waitFor("Contact Dr. Rajesh Sharma")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitFor(hasText("Contact Dr. Rajesh Sharma"), present = false)
    }

    @Test
    fun bottomBarMovesBetweenHomeSearchAndSaved() {
        launchHome()
        compose.onNodeWithText("Search").performClick()
        compose.waitFor("Find Doctors")
        compose.onNodeWithText("Saved").performClick()
        compose.waitFor("No saved doctors")
        compose.onNodeWithText("Home").performClick()
        compose.waitFor("Hello, Demo Patient")
    }
}
