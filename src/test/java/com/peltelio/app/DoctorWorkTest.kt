/*
 * Each test resets the singletons and may seed Room rows before launching with demoDoctor. It then
 * waits for the dashboard's performance section before navigating. The local scrollTo scrolls the
 * single scrollable node to a text. open scrolls, clicks, waits for a text and then for idle, so
 * the target screen has loaded before assertions. The checks cover the plan expiry warning,
 * appointment tabs and status changes, button text fitting, review replies, analytics figures and
 * logout.
 */
package com.peltelio.app

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.AppointmentEntity
import com.peltelio.app.data.local.entity.SubscriptionEntity
import com.peltelio.app.data.security.EncryptedPreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The doctor's own screens, each reached from the dashboard a saved doctor session starts on. */
@RunWith(RobolectricTestRunner::class)
class DoctorWorkTest {
    /**
     * An empty rule lets launchApp choose the starting session instead of launching a signed-out
     * activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() = resetAppSingletons()

    private fun startOnDashboard(): ActivityScenario<MainActivity> =
        launchApp(demoDoctor).also { compose.waitFor("This Week's Performance") }

    /**
     * onNode throws unless exactly one node can scroll, so this works only on screens with a
     * single scrollable container.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    private fun open(tile: String, shows: String) {
        scrollTo(tile)
        compose.onNodeWithText(tile).performClick()
        compose.waitFor(shows)
        compose.waitForIdle()
    }

    @Test
    fun savedSessionStartsOnDashboardWarningOfAPlanEndingWithin7Days() {
        runBlocking {
            // Inserted before launch so the dashboard's first load sees it; for this row the
            // warning must read 5 days.
            PelteLioDatabase.getDatabase(context).subscriptionDao().insertSubscription(
                SubscriptionEntity("sub_1", "doc_1", "Gold Listing", 999, "2026-08-01", "2026-08-23", "ACTIVE", 5)
            )
        }
        startOnDashboard()
        compose.onNodeWithText("Dr. Rajesh Sharma").assertExists()
        compose.onNodeWithText("Your listing plan expires in 5 days", substring = true).assertExists()
        // The Renew action appears together with the expiry warning; the mock plan in the next
        // test leaves it absent.
        compose.onNodeWithText("Renew").assertExists()
        // The performance figure sits below the warning, so finding it also shows the dashboard
        // still renders under the banner.
        scrollTo("1420")
    }

    /** The mock appointments are dated August 2026, so they show under Upcoming, not Today. */
    private fun openUpcomingAppointments() {
        open("Manage Appointments", "Upcoming")
        // More than one node shows "Upcoming", so the click-action matcher picks the tab itself.
        compose.onNode(hasText("Upcoming") and hasClickAction()).performClick()
        compose.waitFor("Aman Sharma") // the first, Confirmed
    }

    @Test
    fun todayListsTheAppointmentsDatedToday() {
        // Today in the same yyyy-MM-dd form the seeded appointments use, so the row falls under
        // the Today tab.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        runBlocking {
            PelteLioDatabase.getDatabase(context).appointmentDao().insertAppointment(AppointmentEntity(
                "apt_today", "pat_1", "Ira Kapoor", "9000000101", "doc_1", "Dr. Rajesh Sharma",
                clinicId = "cln_1", clinicName = "Sharma Clinic", date = today, time = "11:00 AM", status = "Confirmed"
            ))
        }
        startOnDashboard()
        // The list opens on Today, so the seeded patient shows without switching tabs.
        open("Manage Appointments", "Ira Kapoor")
    }

    @Test
    fun markingAnAppointmentCompletedChangesItsStatusInTheList() {
        startOnDashboard()
        compose.onNodeWithText("Renew").assertDoesNotExist() // the mock plan has 17 days left
        openUpcomingAppointments()
        // The first match belongs to the first upcoming appointment, the one awaited by
        // openUpcomingAppointments.
        compose.onAllNodesWithText("Mark Completed")[0].performClick()
        // Switches the filter to Completed, where only the appointment just marked must appear.
        compose.onNode(hasText("Completed") and hasClickAction()).performScrollTo().performClick()
        compose.waitFor("Aman Sharma")
        compose.onNodeWithText("Kavita Gupta").assertDoesNotExist() // still Confirmed
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring
    fun eachAppointmentActionShowsOnOneLineOnA320dpScreen() {
        startOnDashboard()
        openUpcomingAppointments()
        listOf("Mark Completed", "No-show", "Cancel").forEach { label ->
            val layouts = mutableListOf<TextLayoutResult>()
            // The semantics action fills the list with the label's text layout. single() requires
            // exactly one layout, and a line count of 1 means the label did not wrap at
            // Robolectric's default 320dp screen width.
            compose.onAllNodesWithText(label, useUnmergedTree = true)[0].fetchSemanticsNode()
                .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertEquals(label, 1, layouts.single().lineCount)
        }
    }

    @Test
    fun aReplyShowsUnderItsReview() {
        startOnDashboard()
        open("Patient Reviews", "Aman Sharma")
        compose.onNodeWithText("★ 4.7").assertExists() // doc_1's mock ratings 5, 5 and 4
        scrollTo("Reply") // Deepak Joshi's review, the one without a reply
        compose.onNodeWithText("Reply").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Glad the lifestyle plan helps, Deepak.")
        compose.onNodeWithText("Send Reply").performClick()
        // Deepak's card, the only one that offered "Reply", now shows the reply and offers "Edit Reply"
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Reply").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Glad the lifestyle plan helps, Deepak.").assertExists()
    }

    @Test
    fun analyticsShowsTheMockTotalsAndWeeklyTrend() {
        startOnDashboard()
        open("Weekly Analytics", "Renewal Due")
        // Each total and the renewal date are the mock analytics values and must all appear on the
        // screen.
        listOf("1420", "3890", "186", "94", "52", "148", "2026-09-15").forEach { compose.onNodeWithText(it).assertExists() }
        scrollTo("280 views")
        compose.onNodeWithText("Weekly Engagement Trend").assertExists()
    }

    @Test
    fun logoutLandsOnWhoAreYouWithTheBackStackCleared() {
        val scenario = startOnDashboard()
        // The profile screen is recognised by the fee line, which is read from the demo doctor's
        // data.
        open("Edit Profile & Clinic", "Consultation fee ₹800")
        scrollTo("Log Out")
        compose.onNodeWithText("Log Out").performClick()
        compose.onNodeWithText("Yes, Log Out").performClick()
        compose.waitFor("Who are you?")
        // Confirming logout must also remove the stored session.
        assertNull(EncryptedPreferenceManager(context).getUser())
        scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing) // nothing is left under who-are-you
        }
    }
}
