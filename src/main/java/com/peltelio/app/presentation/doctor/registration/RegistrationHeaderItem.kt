/*
 * Draws the header of the doctor registration list: a fixed title and subtitle, followed by an
 * error line when the submission state is an error. It reads submissionState from the form state
 * on each recomposition. The message therefore appears and disappears as the view model moves that
 * state into and out of UiState.Error.
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.common.UiState
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Header of the registration list: title, subtitle and the submission error, if any.
 */
@Composable
internal fun RegistrationHeaderItem(
    formState: State<DoctorRegistrationFormState>,
    viewModel: DoctorRegistrationViewModel
) {
    Column {
        Text(
            text = "Register your practice",
            fontWeight = FontWeight.Bold,
            color = TextPrimary,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = "Fields marked * are mandatory. Verified doctors get the Verified Doctor badge.",
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        // Only the Error case draws anything extra; every other state leaves just the title and
        // subtitle.
        val submission = formState.value.submissionState
        // The is-check smart-casts submission, so its message can be read directly without a cast.
        if (submission is UiState.Error) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = submission.message,
                color = ErrorRed,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
