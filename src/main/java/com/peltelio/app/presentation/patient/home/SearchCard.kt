/*
 * Draws a full-width card that opens search with no filters: a tap anywhere on it calls the
 * navigation callback, and SearchCardContent draws its body.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SurfaceCard

@Composable
fun SearchCard(onNavigateToSearch: (String, String, String, Int) -> Unit) {
    // Clickable comes after padding, so the outer margin ignores taps. Empty query, speciality and
    // area with radius 5 match the recent-search chip defaults.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable { onNavigateToSearch("", "", "", 5) },
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = SurfaceCard,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        SearchCardContent()
    }
}
