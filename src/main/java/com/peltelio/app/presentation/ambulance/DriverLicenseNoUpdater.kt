/*
 * String callback that stores uppercased input in shared Compose state.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Updates Driver's License No
 */
internal class DriverLicenseNoUpdater(private val driverLicenseNo: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Uppercasing uses the invariant locale, so the result doesn't depend on device language.
        driverLicenseNo.value = it.uppercase()
    }
}
