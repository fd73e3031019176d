package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlueDark

/**
 * Shows one slot string as bold labelMedium text in PrimaryBlueDark, padded 12dp sideways and 8dp
 * vertically.
 */
@Composable
fun SlotLabel(slot: String) {
    Text(
        text = slot,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = PrimaryBlueDark,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}
