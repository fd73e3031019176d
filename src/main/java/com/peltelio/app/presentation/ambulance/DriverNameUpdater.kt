/*
 * String callback that writes its input into shared Compose state.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Updates Driver's Name
 */
internal class DriverNameUpdater(private val driverName: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Stored as typed, without case conversion or trimming.
        driverName.value = it
    }
}
