package com.peltelio.app

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.peltelio.app.data.security.EncryptedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) {
        compose.waitUntil(5_000) {
            // The splash waits in a coroutine on the main looper; let its delay run out.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun click(text: String) {
        waitFor(text)
        val node = compose.onNodeWithText(text)
        // Login is a scrolling column; dialogs and other screens are not.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun patientLogin() {
        click("I am a Patient")
        click("Get Started")
        waitFor("Patient Portal")
    }

    private fun typeNumber(number: String) {
        compose.onNode(hasSetTextAction()).performTextInput(number)
    }

    private fun otpScreen() {
        patientLogin()
        typeNumber("9876543210")
        click("RECEIVE OTP")
        waitFor("+91 9876543210")
    }

    private fun savedUser() = EncryptedPreferenceManager(compose.activity).getUser()

    @Test
    fun patientOnboardingLeadsToLogin() {
        patientLogin()
        compose.onNodeWithText("Welcome to CareNest").assertIsDisplayed()
    }

    @Test
    fun invalidNumberIsRefused() {
        patientLogin()
        typeNumber("123456789")
        compose.onNodeWithText("RECEIVE OTP").assertIsNotEnabled()
        // Ten digits that SecurityHelper refuses: the view model's error, and no OTP screen.
        typeNumber("0")
        click("RECEIVE OTP")
        waitFor("Please enter a valid 10-digit mobile number.")
        compose.onNodeWithText("Patient Portal").assertIsDisplayed()
    }

    @Test
    fun tenDigitsAndConsentsOpenOtpScreen() {
        patientLogin()
        typeNumber("9876543210")
        // The first consent box is the EHR consent, which the patient login requires.
        val ehrConsent = compose.onAllNodes(isToggleable())[0].performScrollTo()
        ehrConsent.performClick()
        compose.onNodeWithText("RECEIVE OTP").assertIsNotEnabled()
        ehrConsent.performClick()
        compose.onNodeWithText("RECEIVE OTP").performScrollTo().assertIsEnabled().performClick()
        waitFor("+91 9876543210")
    }

    @Test
    fun acceptedOtpSavesPatientSessionAndShowsSuccess() {
        otpScreen()
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        click("Verify OTP")
        waitFor("Explore Healthcare Providers")
        assertEquals("PATIENT", savedUser()?.userType)
    }

    @Test
    fun shortOtpIsRefused() {
        otpScreen()
        compose.onNode(hasSetTextAction()).performTextInput("123")
        click("Verify OTP")
        waitFor("Please enter a 6-digit OTP code.")
        assertEquals(null, savedUser())
    }

    @Test
    fun guestSessionIsSaved() {
        patientLogin()
        click("Continue as Guest (File Later / Anonymous)")
        compose.waitUntil(5_000) { savedUser() != null }
        assertEquals("GUEST", savedUser()?.userType)
    }

    @Test
    fun sosDialogDials112() {
        patientLogin()
        click("Emergency SOS")
        click("112")
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:112", intent.data.toString())
    }
}
