/*
 * Lays out the given strings as chips in a horizontally scrolling row and reports taps through
 * onSelect. Which chip is selected is decided only by the caller's selected value.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight

/**
 * Horizontal row of single-choice filter chips; the chip equal to [selected] is highlighted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterChipRow(items: List<String>, selected: String, onSelect: (String) -> Unit) {
    // The 16dp content padding insets the first and last chips while still letting the chips
    // scroll under the edges.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is plain string equality. A selected value matching no item highlights no
        // chip, and duplicate items that match are all highlighted. Tapping the chip that is
        // already selected calls onSelect with it again rather than clearing the choice.
        items(items) { item ->
            FilterChip(
                selected = item == selected,
                onClick = { onSelect(item) },
                label = { Text(item) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = PrimaryBlueLight,
                    selectedLabelColor = PrimaryBlue
                )
            )
        }
    }
}
