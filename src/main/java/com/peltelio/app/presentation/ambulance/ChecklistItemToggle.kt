package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

/**
 * Writes a checklist box's new value into the equipment flag its row index selects (0 oxygen,
 * 1 defibrillator/AED, 2 multipara monitor, 3 stretcher & spinal board, 4 suction unit).
 */
internal class ChecklistItemToggle(
    private val idx: Int,
    private val hasOxygenCylinders: MutableState<Boolean>,
    private val hasDefibrillatorAed: MutableState<Boolean>,
    private val hasMultiparaMonitor: MutableState<Boolean>,
    private val hasStretcherSpinalBoard: MutableState<Boolean>,
    private val hasSuctionUnit: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (idx) {
            0 -> hasOxygenCylinders.value = checked
            1 -> hasDefibrillatorAed.value = checked
            2 -> hasMultiparaMonitor.value = checked
            3 -> hasStretcherSpinalBoard.value = checked
            4 -> hasSuctionUnit.value = checked
        }
    }
}
