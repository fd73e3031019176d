/*
 * Picks the booking button's content from the booking state. Only the Loading state swaps the
 * label for a small spinner sized to fit inside the button.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.common.UiState
import com.peltelio.app.presentation.theme.SurfaceCard

/** A spinner while the booking is in flight, else "Confirm Booking". */
@Composable
fun AppointmentBookingButtonLabel(uiState: BookingUiState) {
    if (uiState.bookingState is UiState.Loading) {
        CircularProgressIndicator(color = SurfaceCard, modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
    } else {
        // Every state other than Loading shows this fixed label.
        Text("Confirm Booking", fontWeight = FontWeight.SemiBold)
    }
}
