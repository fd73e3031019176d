/*
 * Shows two consent checkboxes, one for GPS tracking and one for patient data confidentiality,
 * each writing straight into a MutableState the caller owns, so the parent reads the choices
 * without callbacks. Both rows work the same way: tapping the row flips the value and the Checkbox
 * sets it, so both paths update one shared state.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.peltelio.app.presentation.theme.PrimaryBlue

@Composable
internal fun ConsentCheckboxes(
    acceptsGpsTracking: MutableState<Boolean>,
    acceptsDpdpaPrivacy: MutableState<Boolean>
) {
    // Nothing is checked by default here; each box shows whatever value the caller's state already
    // holds.
    Column(modifier = Modifier.padding(12.dp)) {
        // The whole row is clickable, so tapping the text toggles the consent as well
        Row(
            modifier = Modifier.clickable { acceptsGpsTracking.value = !acceptsGpsTracking.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A tap on the box stores the new value it is given, while a tap on the row flips the
            // current one; both write to the same state.
            Checkbox(
                checked = acceptsGpsTracking.value, onCheckedChange = { acceptsGpsTracking.value = it },
                colors = CheckboxDefaults.colors(checkedColor = PrimaryBlue)
            )
            Text(
                text = "Consent to continuous GPS transponder telemetry for national emergency grid dispatch.",
                fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E40AF)
            )
        }

        // Same pattern as the GPS row, bound to the confidentiality consent.
        Row(
            modifier = Modifier.clickable { acceptsDpdpaPrivacy.value = !acceptsDpdpaPrivacy.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = acceptsDpdpaPrivacy.value, onCheckedChange = { acceptsDpdpaPrivacy.value = it },
                colors = CheckboxDefaults.colors(checkedColor = PrimaryBlue)
            )
            Text(
                text = "Accept DPDPA 2023 patient health data confidentiality during emergency transit.",
                fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E40AF)
            )
        }
    }
}
