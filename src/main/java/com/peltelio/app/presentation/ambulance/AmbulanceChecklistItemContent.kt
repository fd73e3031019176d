package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A single equipment checklist row in the ambulance signup form.
 *
 * Displays a checkbox next to its label; the label turns green and bold
 * when checked, and slate grey with normal weight when unchecked.
 *
 * @param isChecked   Current checked state — drives the label color/weight.
 * @param idx         0-based row index; tells the toggle which backing
 *                    boolean to flip.
 * @param itemLabel   Checklist item description shown next to the box.
 */
internal class AmbulanceChecklistItemContent(
    private val isChecked: Boolean,
    private val idx: Int,
    private val itemLabel: String,
    private val hasOxygenCylinders: MutableState<Boolean>,
    private val hasDefibrillatorAed: MutableState<Boolean>,
    private val hasMultiparaMonitor: MutableState<Boolean>,
    private val hasStretcherSpinalBoard: MutableState<Boolean>,
    private val hasSuctionUnit: MutableState<Boolean>
) {
    /**
     * Stateless: it renders only the values passed in, and taps only write through the toggle.
     */
    @Composable
    fun Content() {
        Row(
            modifier            = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment   = Alignment.CenterVertically
        ) {
            // The box shows isChecked, not a backing flag, so callers must pass the value of the
            // flag idx selects or box and flag will disagree.
            Checkbox(
                checked           = isChecked,
                onCheckedChange   = remember(idx) {
                    // Only idx is a remember key: the callback is built once per index and keeps
                    // the state objects it first received across recompositions.
                    ChecklistItemToggle(idx, hasOxygenCylinders, hasDefibrillatorAed, hasMultiparaMonitor, hasStretcherSpinalBoard, hasSuctionUnit)
                },
                colors            = CheckboxDefaults.colors(
                    checkedColor   = Color(0xFF16A34A)
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Color and weight both follow isChecked, so the label always matches the box state.
            Text(
                text       = itemLabel,
                color      = if (isChecked) Color(0xFF166534) else Color(0xFF334155),
                fontSize   = 12.sp,
                fontWeight = if (isChecked) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
