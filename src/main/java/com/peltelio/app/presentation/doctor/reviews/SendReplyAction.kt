/*
 * Submits the current reply text for one review through the view model, then closes the reply
 * editor.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.runtime.MutableState
import com.peltelio.app.domain.model.Review

internal class SendReplyAction(
    private val viewModel: DoctorReviewsViewModel,
    private val review: Review,
    private val replyText: MutableState<String>,
    private val replyingReview: MutableState<Review?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.replyToReview(review.reviewId, replyText.value)
        // This runs after the call, and replyText is left as it was.
        replyingReview.value = null
    }
}
