/*
 * With no session saved, a cold start of MainActivity through the rule must show the role chooser
 * with all four roles.
 */
package com.peltelio.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This rule starts MainActivity itself, so no scenario or reset step is needed.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun coldStartWithoutSessionShowsWhoAreYouWithFourChoices() {
        compose.waitFor("Who are you?")
        listOf("I am a Patient", "I am a Doctor", "I drive an Ambulance", "I run a Pharmacy")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }
}
