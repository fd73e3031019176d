/*
 * Draws the header above the nearby-doctors list: a bold title on the left and a "View all" text
 * button on the right that opens search. The button's click handler is a NavigateToSearchAction
 * kept across recompositions by remember, keyed on the search callback. When clicked, it calls
 * that callback with an empty query, speciality and area and a radius of 0.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.NearbyDoctorsHeader(onNavigateToSearch: (query: String, speciality: String, area: String, radius: Int) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Nearby Doctors",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            // Keying remember on the callback rebuilds the handler only when a different callback
            // arrives, so the TextButton otherwise keeps the same onClick instance.
            TextButton(onClick = remember(onNavigateToSearch) { NavigateToSearchAction(onNavigateToSearch) }) {
                Text("View all")
            }
        }
    }
}

private class NavigateToSearchAction(
    private val onNavigateToSearch: (query: String, speciality: String, area: String, radius: Int) -> Unit
) : () -> Unit {
    /**
     * Empty strings and 0 are passed for every filter; what they mean to the search screen is
     * decided by the callback.
     */
    override fun invoke(): Unit = onNavigateToSearch("", "", "", 0)
}
