package com.peltelio.app

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DoctorSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val db get() = PelteLioDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun reset() = resetAppSingletons()

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        // The splash and the simulated gateway wait with delay() on the main looper.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        // The onboarding screen is a scrolling column; the setup screens' buttons sit in a bottom bar.
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun scrollTo(text: String) = compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    private fun openRegistration() {
        ActivityScenario.launch(MainActivity::class.java)
        click("I am a Doctor")
        click("Register your practice")
        waitFor("Doctor Registration")
    }

    private fun openClinicSetup() {
        openRegistration()
        click("Submit for Verification")
        waitFor("Clinic Details")
    }

    @Test
    fun registrationRefusesAMissingNameThenRegistersAndOpensClinicSetup() {
        openRegistration()
        compose.onNodeWithText("Dr. Alex Morgan").performTextClearance()
        click("Submit for Verification")
        waitFor("Please fill in all mandatory fields.")

        scrollTo("Upload Document")
        click("Upload Document")
        waitFor("Identity_Proof_Aadhaar.pdf")
        compose.onAllNodesWithContentDescription("Remove document")[0].performClick()
        compose.onNodeWithText("Medical_Council_Certificate.pdf").assertDoesNotExist()

        scrollTo("Full Name *")
        compose.onNodeWithText("Full Name *").performTextInput("Dr. Asha Rao")
        click("Submit for Verification")
        waitFor("Clinic Details")
        assertTrue(runBlocking { db.doctorDao().getAllDoctors() }.any { it.name == "Dr. Asha Rao" })
    }

    @Test
    fun savingTheClinicStoresItsTimingsAndOpensThePlans() {
        openClinicSetup()
        scrollTo("Timings & Geolocation")
        compose.onNodeWithText("09:00 AM").performTextReplacement("10:00 AM")
        click("Save & Continue")
        waitFor("Choose your listing plan")
        val clinics = runBlocking { db.clinicDao().getAllClinics() }
        assertTrue(clinics.any { it.openingTime == "10:00 AM" && it.closingTime == "08:00 PM" })
    }

    @Test
    fun buyingThePopularPlanShowsItsPaymentStatusThenTheDashboardShowsItAsTheCurrentPlan() {
        EncryptedPreferenceManager(ApplicationProvider.getApplicationContext())
            .saveUser(User("doc_1", "Dr. Demo Doctor", "9000000102", null, "DOCTOR"))
        ActivityScenario.launch(MainActivity::class.java)
        click("Plans")
        waitFor("Choose your listing plan")
        scrollTo("Most Popular")
        click("Most Popular")
        click("Pay ₹499 / month with Razorpay")
        waitFor("Payment Successful")
        compose.onNodeWithText("Premium Listing is now active on your listing.").assertExists()
        click("Go to Dashboard")
        waitFor("Premium Listing · 30 days left")
    }
}
