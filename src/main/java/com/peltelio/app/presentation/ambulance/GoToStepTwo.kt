/*
 * Callback that sets the shared step state to 2, whatever it was.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

internal class GoToStepTwo(
    private val step: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        step.value = 2
    }
}
