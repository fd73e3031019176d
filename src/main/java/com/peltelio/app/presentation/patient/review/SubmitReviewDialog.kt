/*
 * Keeps the star rating, free text and selected tags in remembered local state, and passes all of
 * them to ReviewViewModel.submitReview in one call. The view model's submitState drives the rest
 * of the dialog. Loading disables Submit and shows a spinner, Error prints its message under the
 * form, and Success starts the reset-and-complete sequence in a LaunchedEffect. Both dismiss paths
 * also call resetState, so a leftover Error or Success is cleared before the caller closes the
 * dialog.
 */
package com.peltelio.app.presentation.patient.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.common.UiState
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.StarGold
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextMuted

/**
 * Chip labels; the label text itself is what goes into the tags list handed to submitReview.
 */
private val REVIEW_TAGS = listOf(
    "Friendly Doctor", "Accurate Diagnosis", "Minimal Wait Time", "Clean Clinic", "Clear Explanation"
)

/**
 * Rating (1-5 stars), text and tags for a visit, sent through [ReviewViewModel.submitReview]. A
 * successful submission resets the view model and reports [onSubmitComplete].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubmitReviewDialog(
    doctorId: String,
    doctorName: String,
    viewModel: ReviewViewModel,
    onDismiss: () -> Unit,
    onSubmitComplete: () -> Unit
) {
    // collectAsState turns the view model's flow into Compose state, so each new value recomposes
    // the dialog and re-evaluates the Loading/Error/Success checks.
    val submitState by viewModel.submitState.collectAsState()
    // 0 means no star chosen and keeps Submit disabled. After the first tap the value is always
    // 1-5 and cannot return to 0.
    var rating by remember { mutableIntStateOf(0) }
    var reviewText by remember { mutableStateOf("") }
    // An immutable list that is replaced on every toggle. Replacing it, not mutating it in place,
    // is what lets Compose see the change and update the chips.
    var tags by remember { mutableStateOf(listOf<String>()) }

    // Keyed on submitState, the effect restarts on each state change and acts only on Success.
    // Doing this inside an effect rather than directly in composition stops resetState and
    // onSubmitComplete from firing on every recomposition. The reset runs first, so the state is
    // already cleared before the caller reacts.
    LaunchedEffect(submitState) {
        if (submitState is UiState.Success) {
            viewModel.resetState()
            onSubmitComplete()
        }
    }

    // Shared by back or outside-tap (onDismissRequest) and by Cancel, so every way out clears the
    // view model state before onDismiss runs.
    val dismiss = {
        viewModel.resetState()
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text("Rate $doctorName", fontWeight = FontWeight.Bold) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Tapping star n sets rating to n. Stars 1..n draw filled in StarGold and the rest
                // outlined; for example, rating 3 fills stars 1-3 and leaves 4 and 5 outlined.
                Row {
                    (1..5).forEach { star ->
                        IconButton(onClick = { rating = star }, modifier = Modifier.size(40.dp)) {
                            Icon(
                                if (star <= rating) Icons.Filled.Star else Icons.Outlined.StarBorder,
                                contentDescription = "$star stars",
                                tint = if (star <= rating) StarGold else TextMuted,
                                modifier = Modifier.size(28.dp)
                            )
                        }
                    }
                }
                // maxLines 4 caps the visible height only, not the text length; longer input
                // scrolls inside the field.
                OutlinedTextField(
                    value = reviewText,
                    onValueChange = { reviewText = it },
                    label = { Text("Share your experience") },
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 4
                )
                // FlowRow wraps chips onto new lines when the width runs out. A tap removes the
                // tag if it is present and appends it otherwise, so the list keeps tap order and
                // never holds duplicates.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    REVIEW_TAGS.forEach { tag ->
                        FilterChip(
                            selected = tag in tags,
                            onClick = { tags = if (tag in tags) tags - tag else tags + tag },
                            label = { Text(tag) }
                        )
                    }
                }
                (submitState as? UiState.Error)?.let { Text(it.message, color = ErrorRed) }
            }
        },
        confirmButton = {
            Button(
                onClick = { viewModel.submitReview(doctorId, rating, reviewText, tags) },
                enabled = rating > 0 && submitState !is UiState.Loading,
                colors = ButtonDefaults.buttonColors(containerColor = SecondaryGreen)
            ) {
                // While Loading, the spinner replaces the label and the button is disabled, so a
                // second submitReview cannot be fired mid-request. SurfaceCard is used as the
                // spinner colour so it shows against the green button.
                if (submitState is UiState.Loading) {
                    CircularProgressIndicator(color = SurfaceCard, modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Submit Review")
                }
            }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text("Cancel") } }
    )
}
