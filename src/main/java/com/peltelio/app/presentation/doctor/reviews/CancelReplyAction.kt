/*
 * Clears the review being replied to, letting a caller dismiss the reply editor without sending
 * anything.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.runtime.MutableState
import com.peltelio.app.domain.model.Review

internal class CancelReplyAction(
    private val replyingReview: MutableState<Review?>,
) : () -> Unit {
    override fun invoke() {
        replyingReview.value = null
    }
}
