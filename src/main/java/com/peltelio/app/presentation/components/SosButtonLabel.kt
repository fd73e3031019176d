/*
 * Draws the SOS button's content as an icon, an 8 dp gap and bold text in the button's row. The
 * icon and the text both read the same MutableState flag. When NearestHospitalSosAction sets that
 * flag to true, the label recomposes from the send icon and broadcast prompt to a check mark and a
 * dispatched message.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Icon + text label for the SOS broadcast button.
 */
@Composable
internal fun RowScope.SosButtonLabel(isSosDispatched: MutableState<Boolean>) {
    // The null contentDescription leaves the meaning to the Text that follows.
    Icon(
        imageVector = if (isSosDispatched.value) Icons.Filled.CheckCircle else Icons.Filled.Send,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = if (isSosDispatched.value) "SOS ALERT DISPATCHED!" else "BROADCAST EMERGENCY SOS",
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp
    )
}
