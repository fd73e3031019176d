package com.peltelio.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// What the UI tests share: they drive the real app from MainActivity under Robolectric.

/**
 * Room's database and the Firestore stand-in live for the whole process, longer than one test:
 * each test that needs empty stores calls this first.
 */
fun resetAppSingletons() {
    PelteLioDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
        (field.get(null) as PelteLioDatabase?)?.close()
        field.set(null, null)
    }
    FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }
        .let { (it.get(FirebaseFirestore.getInstance()) as MutableMap<*, *>).clear() }
}

val demoPatient = User("pat_1", "Demo Patient", "9000000101", null, "PATIENT")
val demoDoctor = User("doc_1", "Dr. Demo Doctor", "9000000102", null, "DOCTOR")

/** Starts the app from MainActivity, with [session] saved first when given. */
fun launchApp(session: User? = null): ActivityScenario<MainActivity> {
    session?.let { EncryptedPreferenceManager(ApplicationProvider.getApplicationContext()).saveUser(it) }
    return ActivityScenario.launch(MainActivity::class.java)
}

/**
 * [ComposeTestRule.waitUntil] that lets the main looper run meanwhile: its clock only moves when
 * idled, and the splash's 1.5 s delay, the simulated gateway and the view models' work wait on it.
 */
fun ComposeTestRule.waitLooping(condition: () -> Boolean) = waitUntil(20_000) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    condition()
}

fun ComposeTestRule.shows(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.shows(text: String, substring: Boolean = false) = shows(hasText(text, substring))

fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, present: Boolean = true) = waitLooping { shows(matcher) == present }

fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = waitFor(hasText(text, substring))

/** Waits for [text] and clicks it, scrolled into view first where it sits in a scrolling column. */
fun ComposeTestRule.click(text: String, substring: Boolean = false) {
    waitFor(text, substring)
    onNodeWithText(text, substring).apply { runCatching { performScrollTo() } }.performClick()
}

/** Scrolls the screen's list (the first lazy list) to [text], waiting until it can. */
fun ComposeTestRule.scrollTo(text: String) = waitLooping { scrollsTo(text) }

/** One try of [scrollTo]: whether the screen's list holds [text] (now scrolled into view). */
fun ComposeTestRule.scrollsTo(text: String) =
    runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess
