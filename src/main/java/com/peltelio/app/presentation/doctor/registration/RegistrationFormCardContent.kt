/*
 * Builds step 1 of doctor registration from the current form snapshot as a titled column of
 * single-line text fields. Each field shows one property of DoctorRegistrationFormState and sends
 * every keystroke to the matching view-model setter. New text reaches the screen only after the
 * view model updates the state that formState reads, so every field is fully controlled by that
 * state.
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Card content for step 1 of the doctor registration: the professional details, each field
 * wired to its setter on the view model.
 */
@Composable
internal fun RegistrationFormCardContent(
    formState: State<DoctorRegistrationFormState>,
    viewModel: DoctorRegistrationViewModel
) {
    // Reading formState.value here subscribes this composable to the state, so any setter that
    // changes the form recomposes all eight fields.
    val form = formState.value
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "1. Professional Details",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // The asterisk in a label only marks the field as mandatory on screen; no check is made
        // here.
        RegistrationField(form.name, viewModel::onNameChange, "Full Name *")
        RegistrationField(form.mobile, viewModel::onMobileChange, "Mobile Number", KeyboardType.Phone)
        RegistrationField(form.email, viewModel::onEmailChange, "Email", KeyboardType.Email)
        RegistrationField(form.speciality, viewModel::onSpecialityChange, "Speciality *")
        RegistrationField(form.qualification, viewModel::onQualificationChange, "Qualification")
        RegistrationField(form.registrationNumber, viewModel::onRegNumberChange, "Medical Council Registration No. *")
        // KeyboardType.Number only changes the soft keyboard that is shown. The field still
        // accepts and forwards any text, so experience and fee reach the view model as strings.
        RegistrationField(form.experience, viewModel::onExperienceChange, "Experience (years)", KeyboardType.Number)
        RegistrationField(form.consultationFee, viewModel::onFeeChange, "Consultation Fee (₹)", KeyboardType.Number)
    }
}

/**
 * Shared field look: full width, one line and medium shape. keyboardType defaults to plain text
 * when a caller omits it.
 */
@Composable
private fun RegistrationField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text
) {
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
