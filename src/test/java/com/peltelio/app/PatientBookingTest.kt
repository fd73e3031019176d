package com.peltelio.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.FavouriteDoctorEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientBookingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startSignedIn() {
        resetAppSingletons()
        scenario = launchApp(demoPatient)
    }

    @After
    fun close() = scenario.close()

    /** Like the shared scrollTo, but also done when [text] shows outside a list (the confirmation). */
    private fun scrollTo(text: String) = compose.waitLooping { compose.scrollsTo(text) || compose.shows(text) }

    private fun click(text: String) {
        scrollTo(text)
        // Lists scroll above; a plain scrolling column (the confirmation) scrolls here.
        compose.onAllNodesWithText(text).onLast().apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Home → doctor detail of doc_1 → "Book Consultation"; [name] replaces the prefilled name. */
    private fun bookDoc1(name: String? = null) {
        click("Dr. Rajesh Sharma")
        click("Book Consultation")
        scrollTo("09:30 AM") // the doctor is loaded
        if (name != null) {
            scrollTo("Full Name *")
            // Replaces the prefilled patient name; an empty string leaves the name field blank.
            compose.onNodeWithText("Demo Patient").performTextReplacement(name)
        }
        click("Confirm Booking")
        compose.waitFor("Appointment Confirmed")
    }

    private fun openAppointment(entry: String, tab: String, doctor: String) {
        click(entry)
        click(tab)
        click(doctor)
        compose.waitFor("Appointment Details")
    }

    @Test
    fun bookingFirstFreeSlotIsConfirmedAndListedUnderUpcoming() {
        bookDoc1()
        // doc_1's first slot is preselected on the first offered date.
        listOf("Dr. Rajesh Sharma", "2026-08-18", "09:30 AM", "City Health & Cardiology Clinic", "Demo Patient")
            .forEach { scrollTo(it) }
        click("View My Appointments")
        // The tab label carries the count, so one stored booking must show as exactly one
        // upcoming.
        compose.waitFor("Upcoming (1)")
        scrollTo("2026-08-18 · 09:30 AM")
    }

    @Test
    fun blankNameBooksUnderTheFallbackName() {
        bookDoc1(name = "")
        // The stored appointment is read back: its patient row reads "Patient" beside the label.
        compose.waitLooping { compose.onAllNodesWithText("Patient").fetchSemanticsNodes().size == 2 }
        // Back leaves the confirmation for the doctor's profile, not the filled form.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitFor("Doctor Profile")
        // The booking form's button must be gone from the screen that back returns to.
        assertFalse(compose.shows("Confirm Booking"))
    }

    @Test
    fun cancelMovesTheAppointmentToPastAsCancelled() {
        bookDoc1()
        openAppointment("View My Appointments", "Upcoming (1)", "Dr. Rajesh Sharma")
        click("Cancel Appointment")
        compose.onNodeWithText("Reason for cancelling").performTextInput("Feeling better")
        click("Cancel Booking")
        scrollTo("Cancelled")
        // More than one back control can be present, so the first is used to leave the details
        // screen.
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        // The tab count of 1 shows the cancelled booking moved from Upcoming to Past.
        click("Past (1)")
        compose.waitFor("Cancelled")
    }

    @Test
    fun rescheduleChangesDateAndTime() {
        bookDoc1()
        openAppointment("View My Appointments", "Upcoming (1)", "Dr. Rajesh Sharma")
        click("Reschedule Appointment")
        // Picks the next date so both date and time change.
        click("2026-08-19")
        // The doctor's own slots are offered (doc_1 has 07:15 PM), not the fixed list's 10:30 AM.
        click("07:15 PM")
        compose.onNodeWithText("10:30 AM").assertDoesNotExist()
        click("Yes, Reschedule")
        scrollTo("Rescheduled")
        compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
        compose.waitFor("2026-08-19 · 07:15 PM")
    }

    @Test
    fun reviewOfACompletedVisitShowsOnTheDoctorsDetail() {
        // No booking stored yet: the sample visits show, among them a completed one with doc_3.
        openAppointment("Appointments", "Past (2)", "Dr. Vikramaditya Verma")
        click("Rate & Review Doctor")
        compose.onNodeWithText("Share your experience").performTextInput("Cleared my rash in a week")
        // The star control is found by its content description, which sets the rating to 4.
        compose.onAllNodesWithContentDescription("4 stars").onFirst().performClick()
        click("Submit Review")
        compose.waitFor("Doctor Profile")
        scrollTo("Cleared my rash in a week")
    }

    private fun endSessionFromProfile(option: String, confirm: String) {
        click("Profile")
        click(option)
        click(confirm)
        compose.waitFor("Who are you?")
        scenario.close()
        // Reassigning the field makes the @After hook close the relaunched scenario rather than
        // the closed one.
        scenario = launchApp()
        compose.waitFor("Who are you?")
    }

    @Test
    fun logoutLandsOnWhoAreYouAndARestartStartsThere() = endSessionFromProfile("Log Out", "Log Out")

    @Test
    fun deleteAccountLandsOnWhoAreYouAndARestartStartsThereWithTheDevicesRecordsErased() {
        val db = PelteLioDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // A favourite is stored before deletion, so the check after it shows that the device's
        // records were erased.
        runBlocking { db.favouriteDoctorDao().insertFavourite(FavouriteDoctorEntity("doc_1")) }
        endSessionFromProfile("Delete Account & Data", "Delete")
        assertFalse(runBlocking { db.favouriteDoctorDao().isFavourite("doc_1") })
    }
}
