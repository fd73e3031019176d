/*
 * Renders a support row that must be placed inside a Column: a bold title and a line with the
 * smart-line number on the left, and a CALL button on the right. Tapping the button hands the
 * given view model and context to BridgeCallAction.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.TextSecondary

@Composable
fun ColumnScope.SupportLineContent(viewModel: DoctorDetailViewModel, context: Context) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width the button leaves, so long text wraps instead of
        // pushing the button out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("Bridge Calling Support", color = PrimaryBlueDark, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            Text(
                "Connect via PelteLio Smart Line: +00 00000 00000",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // BridgeCallAction(viewModel, context) runs only inside the click lambda, and its result
        // is invoked straight away, so it is created anew on each tap rather than during
        // composition.
        Button(
            onClick = { BridgeCallAction(viewModel, context)() },
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryBlue
            )
        ) {
            Text("CALL")
        }
    }
}
