/*
 * Adds the appointment booking form to a lazy list as four items, in display order: a doctor
 * summary, a date picker, a time picker and a patient information card. Every value shown is read
 * from uiState inside the item lambdas, and every user action goes to a BookingViewModel callback.
 * The view model updates the state, and the items that read it then show the new value.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * Extension function for LazyListScope to add booking form items.
 */
fun LazyListScope.AppointmentBookingLazyContent(doctor: Doctor, uiState: State<BookingUiState>, viewModel: BookingViewModel) {
    // 1. Doctor card
    item {
        DoctorSummaryCard(
            doctor = doctor,
        )
    }

    // 2. Date selection
    item {
        // Reading uiState.value here, inside the item, rather than in the non-composable extension
        // body, lets a date change recompose just this item.
        DateSelectionContent(
            selectedDate = uiState.value.selectedDate, onDateSelected = { viewModel.onDateSelected(it) },
            dates = uiState.value.availableDates
        )
    }

    // 3. Time selection
    item {
        // The callback receives two arguments, but only the first is forwarded to onSlotSelected
        // and the second is dropped.
        TimeSelectionContent(
            selectedDate = uiState.value.selectedDate,
            selectedTime = uiState.value.selectedTimeSlot,
            onTimeSelected = { time, _ -> viewModel.onSlotSelected(time) },
            slots = uiState.value.availableSlots)
    }

    // 4. Patient info
    item {
        // The three fields below follow the same pattern: each value comes from uiState and each
        // edit goes to its own view model handler.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    "3. Patient Information",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The gap under the title is 12 dp, while the gaps between fields are 10 dp.
                Spacer(Modifier.height(12.dp))
                // Each field is controlled: it shows only what the view model writes back into
                // uiState, so input it ignores or alters in onNameChange never appears.
                OutlinedTextField(
                    value = uiState.value.patientName,
                    onValueChange = { viewModel.onNameChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Full Name *") },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = uiState.value.patientPhone,
                    onValueChange = { viewModel.onPhoneChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Phone Number *") },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
                Spacer(Modifier.height(10.dp))
                // With singleLine false and maxLines 3, the notes field grows to three lines and
                // then scrolls inside itself instead of growing further.
                OutlinedTextField(
                    value = uiState.value.notes,
                    onValueChange = { viewModel.onNotesChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Reason for Visit / Notes (Optional)") },
                    placeholder = { Text("E.g. Routine checkup, stomach pain...") },
                    singleLine = false,
                    maxLines = 3,
                    shape = MaterialTheme.shapes.medium,
                )
            }
        }
    }

}
