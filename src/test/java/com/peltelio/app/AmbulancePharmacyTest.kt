/*
 * Drives the ambulance driver and pharmacy portals, a patient's pharmacy list and
 * push-notification handling on Robolectric, by clicking and waiting on visible texts. Each test
 * calls start, which launches MainActivity through launchApp, optionally with a saved session. The
 * resulting ActivityScenario is kept in a lateinit field that the @After hook closes.
 * registerPharmacy builds on start and otpLogin. startedIntent reads the next activity intent
 * Robolectric recorded, so it is only meaningful after the click that launched something.
 */
package com.peltelio.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

@RunWith(RobolectricTestRunner::class)
class AmbulancePharmacyTest {
    /**
     * An empty rule launches no activity of its own, which lets each test pick its starting
     * session through start; the rule still finds the Compose tree of whatever activity start
     * opened.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every test here calls start, directly or through registerPharmacy, before anything else,
     * because close reads this field unconditionally and an unset lateinit would throw.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun close() = scenario.close()

    private fun start(session: User? = null) {
        scenario = launchApp(session)
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    /** From a portal's login with its prefilled number: send, enter a code, verify. */
    private fun otpLogin(sendLabel: String = "RECEIVE OTP") {
        compose.click(sendLabel)
        compose.waitFor("Verify OTP")
        // The code field is found as the node with a set-text action, which needs exactly one
        // editable field on the OTP screen; AuthFlowTest shows this code being accepted and a
        // different one refused.
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.click("Verify OTP")
    }

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        // onActivity runs the block on the main thread and returns after it, so intent is set
        // before it is read. nextStartedActivity also removes that intent from the shadow's queue,
        // so a second call sees the next one.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        // Throws when no activity was started, which turns a click that launched nothing into a
        // test failure.
        return intent!!
    }

    private fun registerPharmacy() {
        start()
        compose.click("I run a Pharmacy")
        otpLogin()
        compose.click("Explore Healthcare Providers")
        // Waiting for the form first is needed because typing into a label that is not composed
        // yet would find no node.
        compose.waitFor("Register Your Pharmacy")
        type("Store Name", "Riverside Chemist")
        type("Drug Licence No. (Form 20/21)", "DL-20B-4471")
        type("Store Contact Number", "9000000102")
        compose.click("Register Pharmacy")
        // pharmacyRegistrationReachesDashboard has no other check, so reaching this text is its
        // whole assertion.
        compose.waitFor("Prescriptions ready for pickup")
    }

    @Test
    fun ambulanceSignupStepsReachLiveTracking() {
        start()
        compose.click("I drive an Ambulance")
        compose.click("Register a new ambulance")
        type("Driver Full Name", "Ravi Kumar")
        type("Driving Licence No.", "dl0420110012345")
        type("Vehicle Registration No.", "dl 01 ab 1234")
        compose.click("Advanced Life Support (ALS)")
        compose.click("Next")
        compose.click("Clinic")
        // Checked before the two consent boxes are ticked: the go-live button must be disabled now
        // and clickable once both are ticked.
        compose.onNodeWithText("Go Live on Emergency Grid").assertIsNotEnabled()
        compose.click("Consent to continuous GPS", substring = true)
        compose.click("Accept DPDPA 2023", substring = true)
        compose.click("Go Live on Emergency Grid")
        // The expected HUD ID ends in the tail of the registration number typed above, so this
        // wait depends on how the app builds that ID from the form.
        compose.waitFor("Ambulance HUD: AMB-AB1234")
    }

    @Test
    fun liveTrackingCallButtonDialsTheFacility() {
        start()
        compose.click("I drive an Ambulance")
        compose.click("Driver / Fleet Login")
        // The fleet login's send step is the biometric button, so otpLogin is given that label
        // instead of its default.
        otpLogin(sendLabel = "ALLOW BIOMETRIC (TOUCH ID)")
        compose.click("Activate Live Telemetry Grid")
        compose.waitFor("Ambulance HUD: AMB-101")
        compose.click("Call 112")
        // Must follow the call click, since it takes the next recorded start. A dial action opens
        // the dialer and needs no call permission.
        val intent = startedIntent()
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:112", intent.data.toString())
    }

    @Test
    fun pharmacyListWhatsAppOpensThatPharmacysChat() {
        // A saved patient User makes the app open on the patient home, so no login steps are
        // needed.
        start(User(userId = "pat_1", name = "Asha Verma", mobile = "9876543210", userType = "PATIENT"))
        compose.waitFor("Hello, Asha Verma")
        // The tile is below the visible area of the home screen, so it is scrolled into view
        // before the click.
        compose.scrollTo("Nearby Pharmacy")
        compose.click("Nearby Pharmacy")
        compose.waitFor("Apollo Pharmacy 24x7 SuperStore")
        // The nearest pharmacy (Apollo, 0.8 km) comes first; its WhatsApp is +91 98110 12345. The
        // chat opens empty, not with the pharmacy's own message to a customer.
        compose.onAllNodesWithText("WhatsApp")[0].performClick()
        assertEquals("https://wa.me/919811012345", startedIntent().data.toString())
    }

    @Test
    fun pharmacyRegistrationReachesDashboard() {
        registerPharmacy()
    }

    /**
     * Logout is checked straight after registration, so the session that registration saved must
     * be cleared for the role chooser to show.
     */
    @Test
    fun dashboardLogoutLandsOnWhoAreYou() {
        registerPharmacy()
        compose.click("Log out")
        compose.waitFor("Who are you?")
    }

    @Test
    fun pushMessagePostsOneNotificationThatOpensTheApp() {
        start()
        // On recent Android versions posting notifications is a runtime permission, so it is
        // granted before the message is handled.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The handler is called directly with a data map, so no messaging service runs. The map's
        // channel entry names the channel that the posted notification is checked against.
        FcmServicePlaceholder.onMessageReceived(
            app, mapOf("channel" to "peltelio_enquiries"), "New Patient Enquiry", "A patient has contacted your clinic."
        )
        val notificationManager = app.getSystemService(NotificationManager::class.java)!!
        // single() fails on zero or on more than one notification, so one message must post
        // exactly one.
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("peltelio_enquiries", posted.channelId)
        // The channel must exist on the manager, so the handler has to create it, not merely name
        // it.
        assertNotNull(notificationManager.getNotificationChannel(posted.channelId))
        assertEquals(R.drawable.ic_peltelio_logo, posted.smallIcon.resId)
        // The content intent must target MainActivity, so tapping the notification opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
