package com.peltelio.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.common.NetworkConnectivityMonitor
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PatientHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun saveSession() {
        resetAppSingletons()
        EncryptedPreferenceManager(context).saveUser(User("pat_1", "Demo Patient", "9000000101", null, "PATIENT"))
    }

    @After
    fun close() {
        scenario?.close()
    }

    private fun launchHome() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(hasText("Hello, Demo Patient"))
    }

    // The main looper's clock only moves when idled (the splash waits 1.5 s on it).
    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) =
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present
        }

    private fun scrollHomeTo(matcher: SemanticsMatcher) =
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher)

    @Test
    fun homeListsMockDoctorsAndHospitals() {
        launchHome()
        scrollHomeTo(hasText("Dr. Rajesh Sharma"))
        scrollHomeTo(hasText("All India Institute of Medical Sciences (AIIMS)"))
    }
}
