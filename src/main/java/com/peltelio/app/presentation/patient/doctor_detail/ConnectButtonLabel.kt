/*
 * Lays out a button's inner content as a centred column, with an 18dp icon that has no content
 * description above a label held to one line. The label ends in an ellipsis when it is too long.
 * Because it is declared on RowScope, it can only be called where a RowScope receiver is in scope,
 * such as a button's content lambda.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Content of a connect button: a small icon above a one-line label, so three buttons fit a row.
 */
@Composable
fun RowScope.ConnectButtonLabel(icon: ImageVector, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        // A long label is cut with an ellipsis and never wraps, so the button height does not
        // change.
        Text(label, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
