/*
 * Maps a status string to a light background and a stronger text colour from the theme, then draws
 * the status text on a pill-shaped Surface.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.ErrorRedLight
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.SecondaryGreenLight
import com.peltelio.app.presentation.theme.WarningAmber
import com.peltelio.app.presentation.theme.WarningAmberLight

/** The appointment's status, coloured by kind: upcoming blue, completed green, cancelled red, no-show amber. */
@Composable
fun AppointmentStatusChip(status: String) {
    // Matching is exact and case-sensitive: only Completed, Cancelled and No-show get their own
    // colour pairs. Any other value falls to the blue pair, including an empty string or completed
    // in lower case.
    val (background, content) = when (status) {
        "Completed" -> SecondaryGreenLight to SecondaryGreenDark
        "Cancelled" -> ErrorRedLight to ErrorRed
        "No-show" -> WarningAmberLight to WarningAmber
        else -> PrimaryBlueLight to PrimaryBlue
    }
    // RoundedCornerShape(50) sets each corner radius to 50 percent, so the chip stays a full pill
    // whatever the text length.
    Surface(color = background, shape = RoundedCornerShape(50)) {
        // The label shows the raw status string, so the text always matches the value that chose
        // the colours.
        Text(
            status,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold,
            color = content
        )
    }
}
