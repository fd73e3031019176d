/*
 * Builds the search area of the home header: a tappable white field that looks like a search box
 * but takes no text input, and a row of three shortcut chips. Each tap target gets an action
 * object built around onNavigateToSearch, whose four parameters are a query, a speciality name, an
 * area and a radius, and that object picks the arguments it sends. ShortcutChip is the private
 * translucent chip used for the three shortcuts.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * White search field and shortcut chips on the blue home header.
 */
@Composable
internal fun PatientHomeSearchBarContent(onNavigateToSearch: (String, String, String, Int) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // The whole Surface is clickable, not just the text, so a tap anywhere on the field,
        // including the icon, runs the search-all action.
        Surface(
            modifier = Modifier.fillMaxWidth().clickable(onClick = PatientHomeSearchAllAction(onNavigateToSearch)),
            shape = RoundedCornerShape(12.dp),
            color = SurfaceCard
        ) {
            Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Search, contentDescription = null, tint = TextSecondary)
                Text(
                    "Search doctors, specialities, clinics…",
                    modifier = Modifier.padding(start = 10.dp),
                    color = TextSecondary
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The chips sit in a plain Row that does not scroll, so their labels have to fit the
            // header width together.
            ShortcutChip("Cardiologist", PatientHomeSearchCardiologistAction(onNavigateToSearch))
            ShortcutChip("Rohini", PatientHomeSearchRohiniAction(onNavigateToSearch))
            ShortcutChip("Within 5 km", PatientHomeSearchWithin5KmAction(onNavigateToSearch))
        }
    }
}

/**
 * Chip with a white fill at 20% alpha and white content, meant to sit on the coloured header; the
 * fill lets the background show through.
 */
@Composable
private fun ShortcutChip(label: String, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.2f),
        contentColor = Color.White
    ) {
        Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.labelMedium)
    }
}
