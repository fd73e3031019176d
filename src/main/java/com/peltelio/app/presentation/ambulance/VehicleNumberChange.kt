/*
 * Text-change callback storing the input uppercased with Locale.ROOT, so "ab12" becomes "AB12"
 * regardless of device language.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState
import java.util.Locale

class VehicleNumberChange(
    private val vehicleNumber: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        vehicleNumber.value = input.uppercase(Locale.ROOT)
    }
}
