/*
 * Text-change callback that stores each typed city value unchanged in the shared state.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

class CityChange(
    private val city: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        city.value = input
    }
}
