/*
 * Tests the patient sign-in flow: onboarding to the login portal, number validation, the consent
 * gate, OTP checking, guest entry and the SOS dialer. The rule launches MainActivity afresh for
 * each test. patientLogin is the common entry point, and otpScreen builds on it. savedUser reads
 * the session straight from EncryptedPreferenceManager, so tests can check what, if anything, a
 * step stored.
 */
package com.peltelio.app

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.peltelio.app.data.security.EncryptedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun patientLogin() {
        compose.click("I am a Patient")
        compose.click("Get Started")
        compose.waitFor("Patient Portal")
    }

    /**
     * Input is appended, not replaced, so consecutive calls add digits: nine digits followed by
     * "0" make ten.
     */
    private fun typeNumber(number: String) {
        compose.onNode(hasSetTextAction()).performTextInput(number)
    }

    private fun otpScreen() {
        patientLogin()
        typeNumber("9876543210")
        compose.click("RECEIVE OTP")
        compose.waitFor("+91 9876543210")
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
        // With nine digits the button is disabled, so length is enforced in the UI before the view
        // model sees the number.
        typeNumber("123456789")
        compose.onNodeWithText("RECEIVE OTP").assertIsNotEnabled()
        // Ten digits that SecurityHelper refuses: the view model's error, and no OTP screen.
        typeNumber("0")
        compose.click("RECEIVE OTP")
        compose.waitFor("Please enter a valid 10-digit mobile number.")
        // Staying on the portal shows the refused number never reached the OTP screen.
        compose.onNodeWithText("Patient Portal").assertIsDisplayed()
    }

    @Test
    fun tenDigitsAndConsentsOpenOtpScreen() {
        patientLogin()
        typeNumber("9876543210")
        // The first consent box is the EHR consent, which the patient login requires.
        val ehrConsent = compose.onAllNodes(isToggleable())[0].performScrollTo()
        // The same node is clicked twice: unticking the EHR consent disables the button, and
        // ticking it again re-enables it.
        ehrConsent.performClick()
        compose.onNodeWithText("RECEIVE OTP").assertIsNotEnabled()
        ehrConsent.performClick()
        compose.onNodeWithText("RECEIVE OTP").performScrollTo().assertIsEnabled().performClick()
        // The OTP screen echoes the number with its country prefix, which is the text this wait
        // matches.
        compose.waitFor("+91 9876543210")
    }

    @Test
    fun acceptedOtpSavesPatientSessionAndShowsSuccess() {
        otpScreen()
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.click("Verify OTP")
        compose.waitFor("Explore Healthcare Providers")
        // A successful verification must store a session typed as a patient.
        assertEquals("PATIENT", savedUser()?.userType)
    }

    @Test
    fun shortOrWrongOtpIsRefused() {
        otpScreen()
        compose.onNode(hasSetTextAction()).performTextInput("123")
        compose.click("Verify OTP")
        compose.waitFor("Please enter a 6-digit OTP code.")
        // The three-digit code is refused with nothing stored. The replacement then makes "654321"
        // the whole six-digit entry, which passes the length check but is refused as wrong, again
        // with nothing stored.
        assertEquals(null, savedUser())
        compose.onNode(hasSetTextAction()).performTextReplacement("654321")
        compose.click("Verify OTP")
        compose.waitFor("Invalid OTP. Please check the code and try again.")
        assertEquals(null, savedUser())
    }

    @Test
    fun guestSessionIsSaved() {
        patientLogin()
        compose.click("Continue as Guest (File Later / Anonymous)")
        // Guest entry stores its session without a screen to wait for, so storage is polled for up
        // to 5 s.
        compose.waitUntil(5_000) { savedUser() != null }
        assertEquals("GUEST", savedUser()?.userType)
    }

    @Test
    fun sosDialogDials112() {
        patientLogin()
        compose.click("Emergency SOS")
        compose.click("112")
        // This rule exposes the activity directly, so its shadow is asked for the dial intent
        // without a scenario.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:112", intent.data.toString())
    }
}
