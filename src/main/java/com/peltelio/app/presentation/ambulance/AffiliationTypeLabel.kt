/*
 * Draws the bold, centred 11sp caption for an affiliation type choice. It is white when selected
 * and a fixed slate grey otherwise. The 10dp vertical padding sits inside whatever container the
 * caller wraps it in.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AffiliationTypeLabel(isSelected: Boolean, typeLabel: String) {
    Text(
        text = typeLabel,
        modifier = Modifier.padding(vertical = 10.dp),
        textAlign = TextAlign.Center,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        color = if (isSelected) Color.White else Color(0xFF475569)
    )
}
