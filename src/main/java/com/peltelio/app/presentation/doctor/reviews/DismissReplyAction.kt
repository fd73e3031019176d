package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.runtime.MutableState
import com.peltelio.app.domain.model.Review

/**
 * Closes the reply editor. The reply draft is kept.
 */
internal class DismissReplyAction(
    private val replyingReview: MutableState<Review?>,
) : () -> Unit {
    override fun invoke() {
        replyingReview.value = null
    }
}
