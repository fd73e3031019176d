/*
 * Shows the booking time-slot step as a card with a heading and a wrapping row of chips, one per
 * slot. The selection is not stored here. The caller passes selectedTime in and gets taps back
 * through onTimeSelected, so the highlighted chip changes only once the caller updates
 * selectedTime and the card recomposes.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SurfaceCard

/** "2. Select Time Slot": the slots of [selectedDate]; a tap reports the slot and that date. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimeSelectionContent(
    selectedDate: String,
    selectedTime: String,
    onTimeSelected: (String, String) -> Unit,
    slots: List<String>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("2. Select Time Slot", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            // When the chips don't fit on one line, FlowRow wraps them onto more lines. Only the
            // horizontal gap between chips is set.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Selection is plain string equality. Duplicate slots both show as selected, a
                // selectedTime that matches no slot leaves every chip unselected, and an empty
                // list shows only the heading.
                slots.forEach { slot ->
                    FilterChip(
                        selected = slot == selectedTime,
                        onClick = { onTimeSelected(slot, selectedDate) },
                        label = { Text(slot) }
                    )
                }
            }
        }
    }
}
