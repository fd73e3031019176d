/*
 * Shows a blue search icon and a fixed hint in a row with 16dp padding. It takes no parameters, so
 * the content is identical wherever it is placed, and it has no click handling of its own.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Row inside [SearchCard]; the card handles the tap.
 */
@Composable
internal fun SearchCardContent() {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = PrimaryBlue)
        // The 5 km in this text is fixed in the string; the row reads no radius value.
        Text("Find doctors within 5 km", modifier = Modifier.padding(start = 12.dp), color = TextSecondary)
    }
}
