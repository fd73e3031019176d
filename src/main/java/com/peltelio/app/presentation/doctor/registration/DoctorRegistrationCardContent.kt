package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Content of the documents card: step 2, the verification documents.
 */
internal fun DoctorRegistrationCardContent(
    formState: State<DoctorRegistrationFormState>,
    viewModel: DoctorRegistrationViewModel
): @Composable ColumnScope.() -> Unit = { DoctorRegistrationDocumentsContent(formState, viewModel) }
