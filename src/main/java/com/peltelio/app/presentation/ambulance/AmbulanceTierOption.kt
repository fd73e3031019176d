/*
 * Renders one radio-button row for an ambulance tier. Tapping the button writes tierKey into the
 * shared ambulanceTier state through SelectAmbulanceTier. The caller then derives isSelected from
 * that state, which recolours the button and restyles the label. Rows given the same ambulanceTier
 * state behave as one single-choice group, because each click overwrites the previous key.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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

@Composable
internal fun AmbulanceTierOption(
    isSelected: Boolean,
    tierKey: String,
    tierLabel: String,
    ambulanceTier: MutableState<String>
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = remember(tierKey) {
                SelectAmbulanceTier(tierKey, ambulanceTier)
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(0xFFDC2626)
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only the label styling reacts to selection: dark red and bold when selected, near-black
        // and normal weight otherwise.
        Text(
            text = tierLabel,
            color = if (isSelected) Color(0xFF991B1B) else Color(0xFF1E293B),
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
