/*
 * Renders patient reviews for the doctor's review list: a centred empty-state message and a card
 * for each review. A card shows the author, date, stars, text, tags and any existing doctor reply,
 * followed by two actions. The card owns no state of its own. It writes into MutableState holders
 * passed down by the screen, setting replyingReview (and seeding replyText) to open the reply
 * editor, and giving reportingReview to ReportReviewAction for the report dialog. The screen that
 * owns those holders decides which dialogs to draw.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.R
import com.peltelio.app.domain.model.Review
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.StarGold
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

@Composable
internal fun EmptyReviewsMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text comes from the empty_reviews string resource, so it can be localised without
        // changing this code.
        Text(stringResource(R.string.empty_reviews), color = TextSecondary, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * One review with its reply, if any. "Reply" opens the shared reply editor for this review and
 * "Report" the shared report dialog.
 */
@Composable
internal fun ReviewCardContent(
    review: Review,
    reportingReview: MutableState<Review?>,
    replyingReview: MutableState<Review?>,
    replyText: MutableState<String>
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(review.patientName, fontWeight = FontWeight.Bold, color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            Text(review.createdDate, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // One star character per rating point, so a rating of 4 prints "★★★★" and a rating of 0
        // prints nothing. String.repeat requires a count of zero or more.
        Text("★".repeat(review.rating), color = StarGold, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(4.dp))
        Text(review.reviewText, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
        // The tag row and its spacer are skipped entirely when there are no tags, so untagged
        // reviews leave no extra gap.
        if (review.tags.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            // Tags sit in a single non-wrapping Row, 6dp apart, each drawn as a small light-blue
            // pill.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                review.tags.forEach { tag ->
                    Surface(color = PrimaryBlueLight, shape = MaterialTheme.shapes.small) {
                        Text(
                            tag,
                            color = PrimaryBlue,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                        )
                    }
                }
            }
        }
        // The reply box is drawn only when doctorReply is non-null, and it shows the reply text
        // unchanged.
        review.doctorReply?.let { reply ->
            Spacer(modifier = Modifier.height(8.dp))
            Surface(color = PrimaryBlueLight, shape = MaterialTheme.shapes.small, modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(10.dp)) {
                    Text("Your reply", color = PrimaryBlueDark, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
                    Text(reply, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // A draft in replyText is kept, so reopening the editor shows it again; an empty
            // editor starts from the existing reply.
            TextButton(onClick = {
                if (replyText.value.isBlank()) replyText.value = review.doctorReply ?: ""
                replyingReview.value = review
            }) {
                // The label follows doctorReply: "Reply" while there is none, "Edit Reply" once
                // one exists.
                Text(if (review.doctorReply == null) "Reply" else "Edit Reply", color = PrimaryBlue)
            }
            // ReportReviewAction builds this button's click handler from this card's review and
            // the shared reportingReview holder.
            TextButton(onClick = ReportReviewAction(review, reportingReview)) {
                Text("Report", color = ErrorRed)
            }
        }
    }
}
