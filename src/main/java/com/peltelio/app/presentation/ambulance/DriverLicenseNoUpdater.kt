package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Updates Driver's License No
 */
internal class DriverLicenseNoUpdater(private val driverLicenseNo: MutableState<String>) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // uppercase() ignores device locale; typing "ab12c" stores "AB12C" instead.
        driverLicenseNo.value = it.uppercase()
    }
}
