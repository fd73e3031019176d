package com.peltelio.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun coldStartWithoutSessionShowsWhoAreYouWithFourChoices() {
        repeat(30) {
            if (compose.onAllNodesWithText("Who are you?").fetchSemanticsNodes().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.waitForIdle()
            }
        }
        listOf("I am a Patient", "I am a Doctor", "I drive an Ambulance", "I run a Pharmacy")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }
}
