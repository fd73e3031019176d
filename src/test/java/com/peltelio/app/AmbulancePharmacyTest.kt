package com.peltelio.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import com.peltelio.app.notification.FcmServicePlaceholder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmbulancePharmacyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun close() = scenario.close()

    private fun start(session: User? = null) {
        session?.let { EncryptedPreferenceManager(app).saveUser(it) }
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitFor(text: String, substring: Boolean = false) {
        compose.waitUntil(5_000) {
            // The splash waits in a coroutine on the main looper; let its delay run out.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun click(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        val node = compose.onAllNodesWithText(text, substring)[0]
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    /** From a portal's login with its prefilled number: send, enter a code, verify. */
    private fun otpLogin(sendLabel: String = "RECEIVE OTP") {
        click(sendLabel)
        waitFor("Verify OTP")
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        click("Verify OTP")
    }

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    private fun registerPharmacy() {
        start()
        click("I run a Pharmacy")
        otpLogin()
        click("Explore Healthcare Providers")
        waitFor("Register Your Pharmacy")
        type("Store Name", "Riverside Chemist")
        type("Drug Licence No. (Form 20/21)", "DL-20B-4471")
        type("Store Contact Number", "9000000102")
        click("Register Pharmacy")
        waitFor("Prescriptions ready for pickup")
    }

    @Test
    fun ambulanceSignupStepsReachLiveTracking() {
        start()
        click("I drive an Ambulance")
        click("Register a new ambulance")
        type("Driver Full Name", "Ravi Kumar")
        type("Driving Licence No.", "dl0420110012345")
        type("Vehicle Registration No.", "dl 01 ab 1234")
        click("Advanced Life Support (ALS)")
        click("Next")
        click("Clinic")
        compose.onNodeWithText("Go Live on Emergency Grid").assertIsNotEnabled()
        click("Consent to continuous GPS", substring = true)
        click("Accept DPDPA 2023", substring = true)
        click("Go Live on Emergency Grid")
        waitFor("Ambulance HUD: AMB-AB1234")
    }

    @Test
    fun liveTrackingCallButtonDialsTheFacility() {
        start()
        click("I drive an Ambulance")
        click("Driver / Fleet Login")
        otpLogin(sendLabel = "ALLOW BIOMETRIC (TOUCH ID)")
        click("Activate Live Telemetry Grid")
        waitFor("Ambulance HUD: AMB-101")
        click("Call 112")
        val intent = startedIntent()
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:112", intent.data.toString())
    }

    @Test
    fun pharmacyListWhatsAppOpensThatPharmacysChat() {
        start(User(userId = "pat_1", name = "Asha Verma", mobile = "9876543210", userType = "PATIENT"))
        waitFor("Hello, Asha Verma")
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Nearby Pharmacy"))
        click("Nearby Pharmacy")
        waitFor("Apollo Pharmacy 24x7 SuperStore")
        click("WhatsApp")
        // The nearest pharmacy (Apollo, 0.8 km) comes first; its WhatsApp is +91 98110 12345.
        assertEquals("https://wa.me/919811012345", startedIntent().data.toString().substringBefore('?'))
    }

    @Test
    fun pharmacyRegistrationReachesDashboard() {
        registerPharmacy()
    }

    @Test
    fun dashboardLogoutLandsOnWhoAreYou() {
        registerPharmacy()
        click("Log out")
        waitFor("Who are you?")
    }

    @Test
    fun pushMessagePostsOneNotificationThatOpensTheApp() {
        start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        FcmServicePlaceholder.onMessageReceived(
            app, mapOf("channel" to "peltelio_enquiries"), "New Patient Enquiry", "A patient has contacted your clinic."
        )
        val notificationManager = app.getSystemService(NotificationManager::class.java)!!
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("peltelio_enquiries", posted.channelId)
        assertNotNull(notificationManager.getNotificationChannel(posted.channelId))
        assertEquals(R.drawable.ic_peltelio_logo, posted.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
