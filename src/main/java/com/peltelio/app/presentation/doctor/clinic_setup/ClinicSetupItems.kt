/*
 * Provides the first two sections of the clinic setup form, each a titled card of single-line text
 * fields. Every field shows a value read from the current ClinicSetupFormState and sends each edit
 * to a matching DoctorClinicSetupViewModel handler. The view model therefore owns the text: a
 * field only changes on screen once the handler updates the state that formState exposes. The
 * private section and field composables keep the layout the same across both sections.
 */
package com.peltelio.app.presentation.doctor.clinic_setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * First section of the clinic setup list: the clinic's name and where it is.
 */
@Composable
internal fun ClinicDetailsItem(
    formState: State<ClinicSetupFormState>,
    viewModel: DoctorClinicSetupViewModel
) {
    // Reading formState.value here subscribes this item to the state, so it recomposes whenever
    // the form changes.
    val form = formState.value
    ClinicSetupSection("Clinic Details") {
        // Handlers are passed as method references, each bound to this viewModel instance.
        ClinicSetupField(form.clinicName, viewModel::onClinicNameChange, "Clinic Name")
        ClinicSetupField(form.address, viewModel::onAddressChange, "Address")
        ClinicSetupField(form.area, viewModel::onAreaChange, "Area / Locality")
        ClinicSetupField(form.city, viewModel::onCityChange, "City")
        // KeyboardType.Number only asks the keyboard for digits. It does not filter input, so
        // pasted or typed non-digits still reach onPincodeChange.
        ClinicSetupField(form.pincode, viewModel::onPincodeChange, "Pincode", KeyboardType.Number)
    }
}

/**
 * Second section of the clinic setup list: contact numbers and working days.
 */
@Composable
internal fun ClinicContactAndDaysItem(
    formState: State<ClinicSetupFormState>,
    viewModel: DoctorClinicSetupViewModel
) {
    val form = formState.value
    ClinicSetupSection("Contact & Days") {
        // The Phone keyboard type is likewise only a hint; nothing here checks the numbers'
        // format.
        ClinicSetupField(form.contactNumber, viewModel::onContactChange, "Clinic Contact Number", KeyboardType.Phone)
        ClinicSetupField(form.paNumber, viewModel::onPaNumberChange, "PA / Reception Number", KeyboardType.Phone)
        // Working days are free text on one line, entered with the default text keyboard.
        ClinicSetupField(form.workingDays, viewModel::onWorkingDaysChange, "Working Days")
    }
}

/**
 * Wraps a title and its fields in a large-shaped card. The title is a child of the same spaced
 * column, so the 8dp gap also separates it from the first field.
 */
@Composable
private fun ClinicSetupSection(title: String, fields: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            fields()
        }
    }
}

@Composable
private fun ClinicSetupField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // The field is controlled: it always displays value and shows an edit only after the caller
    // feeds it back. singleLine keeps the input to one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        shape = MaterialTheme.shapes.medium
    )
}
