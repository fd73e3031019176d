/*
 * Draws one slot as a rounded PrimaryBlueLight chip with a PrimaryBlue outline and SlotLabel text.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight

@Composable
fun LazyItemScope.SlotItemContent(
    slots: List<String>,
    index: Int,
) {
    // Throws if index is outside slots, but the lazy list only passes indices below slots.size.
    val slot = slots[index]
    // The border and the shape share the 8dp radius, so the outline follows the chip's corners.
    Surface(
        modifier = Modifier.border(1.dp, PrimaryBlue, RoundedCornerShape(8.dp)),
        shape = RoundedCornerShape(8.dp),
        color = PrimaryBlueLight
    ) {
        SlotLabel(slot)
    }
}
