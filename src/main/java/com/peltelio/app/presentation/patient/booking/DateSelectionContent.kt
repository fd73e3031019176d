/*
 * Shows a card headed 1. Select Date with a horizontally scrolling row of filter chips, one per
 * entry in dates. Selection is not stored here: the caller passes selectedDate in, hears taps
 * through onDateSelected and must recompose with the new value for the highlight to move.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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

/** "1. Select Date": one chip per date; the selected one is highlighted. */
@Composable
fun DateSelectionContent(
    selectedDate: String,
    onDateSelected: (String) -> Unit,
    dates: List<String>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("1. Select Date", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            // LazyRow composes only the chips that are on screen, and a long list scrolls sideways
            // instead of wrapping onto more lines.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected when its string equals selectedDate. Duplicate date strings
                // would therefore highlight together, and a selectedDate that matches no entry,
                // such as an empty string, highlights none.
                items(dates) { date ->
                    FilterChip(
                        selected = date == selectedDate,
                        onClick = { onDateSelected(date) },
                        label = { Text(date) }
                    )
                }
            }
        }
    }
}
