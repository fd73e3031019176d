package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Updates Driver's Name
 */
internal class DriverNameUpdater(private val driverName: MutableState<String>) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // Stores the text exactly as typed, so readers of this state recompose.
        driverName.value = it
    }
}
