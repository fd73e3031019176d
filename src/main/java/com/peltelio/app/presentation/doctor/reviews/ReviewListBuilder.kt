/*
 * Fills a lazy list with a summary item, then either an empty-state message or one card per
 * review. It reads the review list from uiState at each invocation and hands the three mutable
 * states to every card, so reporting and replying share state across the whole list.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Review
import com.peltelio.app.presentation.theme.SurfaceCard

internal class ReviewListBuilder(
    private val uiState: State<DoctorReviewsUiState>,
    private val reportingReview: MutableState<Review?>,
    private val replyingReview: MutableState<Review?>,
    private val replyText: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The summary is added before the empty check, so it stays at the top even when there are
        // no reviews.
        scope.item { ReviewSummaryItem(uiState).invoke(this) }
        if (uiState.value.reviews.isEmpty()) {
            scope.item { EmptyReviewsMessage() }
        } else {
            // Each card gets the same reporting, replying and text states, so only one review
            // holds each state at a time.
            scope.items(uiState.value.reviews) { review ->
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.medium,
                        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    ) {
                        // The card content receives the mutable states directly and can change
                        // them.
                        ReviewCardContent(review, reportingReview, replyingReview, replyText)
                    }
            }
        }
    }
}
