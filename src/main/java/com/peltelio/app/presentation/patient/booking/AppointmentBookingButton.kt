/*
 * Drives the booking confirmation button from the view model's state: taps call confirmBooking,
 * and the label is built from the same state snapshot.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.common.UiState
import com.peltelio.app.presentation.theme.PrimaryBlue

// Full-width booking button; disabled while a booking request is in flight.
@Composable
fun AppointmentBookingButton(
    uiState: State<BookingUiState>,
    viewModel: BookingViewModel
) {
    // Reading value subscribes this composable, so it recomposes whenever the booking state
    // changes.
    val uiState = uiState.value
    // Only Loading disables the button; any other booking state, including a failure, leaves it
    // tappable again.
    val bookingLoading = uiState.bookingState is UiState.Loading

    Button(
        onClick = { viewModel.confirmBooking() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(52.dp),
        enabled = !bookingLoading,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
    ) {
        // Gets the same snapshot as the enabled check.
        AppointmentBookingButtonLabel(uiState)
    }
}
