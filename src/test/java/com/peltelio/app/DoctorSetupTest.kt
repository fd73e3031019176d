/*
 * Covers doctor registration, clinic setup and plan purchase through the UI, then checks what was
 * written to Room and to the encrypted preferences. Each test resets the app singletons first.
 * openRegistration reaches the registration form, and openClinicSetup submits the prefilled form
 * to reach clinic details. buy completes one plan purchase and returns to the dashboard. prefs and
 * db are getters that are re-read on each use.
 */
package com.peltelio.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.security.EncryptedPreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoctorSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new manager is built on every read over the application context, so it sees whatever the
     * app has stored by then.
     */
    private val prefs get() = EncryptedPreferenceManager(ApplicationProvider.getApplicationContext())
    private val db get() = PelteLioDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun reset() = resetAppSingletons()

    private fun openRegistration() {
        launchApp()
        compose.click("I am a Doctor")
        compose.click("Register your practice")
        compose.waitFor("Doctor Registration")
    }

    private fun openClinicSetup() {
        openRegistration()
        // The form comes prefilled, so submitting it unchanged passes validation and no typing is
        // needed.
        compose.click("Submit for Verification")
        compose.waitFor("Clinic Details")
    }

    @Test
    fun registrationRefusesAMissingNameThenRegistersAndOpensClinicSetup() {
        openRegistration()
        // Clearing the prefilled name is what triggers the mandatory-field error, and no session
        // must be stored.
        compose.onNodeWithText("Dr. Alex Morgan").performTextClearance()
        compose.click("Submit for Verification")
        compose.waitFor("Please fill in all mandatory fields.")
        assertNull(prefs.getUser())

        compose.scrollTo("Upload Document")
        compose.click("Upload Document")
        compose.waitFor("Identity_Proof_Aadhaar.pdf")
        // Removing the first listed document is checked by the certificate no longer showing, so
        // the certificate must be listed first.
        compose.onAllNodesWithContentDescription("Remove document")[0].performClick()
        compose.onNodeWithText("Medical_Council_Certificate.pdf").assertDoesNotExist()

        compose.scrollTo("Full Name *")
        // Input appends to the field cleared above, so the name becomes exactly this text.
        compose.onNodeWithText("Full Name *").performTextInput("Dr. Asha Rao")
        compose.click("Submit for Verification")
        compose.waitFor("Clinic Details")
        // A freshly registered doctor is stored unverified.
        assertTrue(runBlocking { db.doctorDao().getAllDoctors() }.any { it.name == "Dr. Asha Rao" && !it.verifiedStatus })
    }

    @Test
    fun savingTheClinicStoresItsTimingsAndOpensThePlans() {
        openClinicSetup()
        compose.scrollTo("Timings & Geolocation")
        // Only the opening time is replaced, so the stored clinic must have the new opening time
        // and the default closing time.
        compose.onNodeWithText("09:00 AM").performTextReplacement("10:00 AM")
        compose.click("Save & Continue")
        compose.waitFor("Choose your listing plan")
        val clinics = runBlocking { db.clinicDao().getAllClinics() }
        assertTrue(clinics.any { it.openingTime == "10:00 AM" && it.closingTime == "08:00 PM" })
    }

    /**
     * The pay button's label includes the price, so plan and price must match or the click finds
     * no node.
     */
    private fun buy(plan: String, price: String) {
        compose.waitFor("Choose your listing plan")
        compose.scrollTo(plan)
        compose.click(plan)
        compose.click("Pay $price with Razorpay")
        compose.waitFor("Payment Successful")
        compose.click("Go to Dashboard")
    }

    @Test
    fun theRegisteredDoctorIsSignedInAndTheLatestPlanBoughtIsCurrent() {
        openClinicSetup()
        compose.click("Save & Continue")
        buy("Basic Listing", "₹199 / month")
        // After a purchase the dashboard shows the bought plan with a full 30 days.
        compose.waitFor("Basic Listing · 30 days left")
        compose.onNodeWithText("Dr. Alex Morgan").assertExists()
        val session = prefs.getUser()!!
        assertEquals("DOCTOR", session.userType)
        // The session's userId must match a stored doctor row, linking the signed-in user to the
        // registration.
        assertTrue(runBlocking { db.doctorDao().getAllDoctors() }.any { it.doctorId == session.userId && it.name == "Dr. Alex Morgan" })

        compose.click("Plans")
        // A second purchase from the Plans tab must replace the plan the dashboard shows, so the
        // latest bought is current.
        buy("Gold Listing", "₹999 / month")
        compose.waitFor("Gold Listing · 30 days left")
    }

    @Test
    fun buyingThePopularPlanShowsItsPaymentStatusThenTheDashboardShowsItAsTheCurrentPlan() {
        // Starting with demoDoctor opens directly on the dashboard, skipping registration.
        launchApp(demoDoctor)
        compose.click("Plans")
        compose.waitFor("Choose your listing plan")
        compose.scrollTo("Most Popular")
        // Clicking the badge selects the plan card it sits on, which the following pay label shows
        // is priced at ₹499.
        compose.click("Most Popular")
        compose.click("Pay ₹499 / month with Razorpay")
        compose.waitFor("Payment Successful")
        compose.onNodeWithText("Premium Listing is now active on your listing.").assertExists()
        compose.click("Go to Dashboard")
        compose.waitFor("Premium Listing · 30 days left")
    }
}
