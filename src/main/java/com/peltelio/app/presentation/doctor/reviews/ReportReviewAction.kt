/*
 * A no-argument callback that, when invoked, stores its review in shared mutable state, marking it
 * as the review being reported.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.runtime.MutableState

import com.peltelio.app.domain.model.Review


internal class ReportReviewAction(
    private val review: Review,
    private val reportingReview: MutableState<Review?>
) : () -> Unit {
    override fun invoke() {
        // Overwrites any review stored earlier.
        reportingReview.value = review
    }
}
