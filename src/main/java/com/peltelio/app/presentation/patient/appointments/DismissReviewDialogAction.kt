/*
 * Sets the shared review-dialog flag back to false, undoing what the review button sets.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.compose.runtime.MutableState

private class DismissReviewDialogAction(private val showReviewDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showReviewDialog.value = false
    }
}
