/*
 * Draws one Review as a card: a header row with the patient name and star rating, the creation
 * date, the review text, an optional tag line and an optional nested card holding the doctor's
 * reply. The optional parts follow the data. Tags appear only when the list is non-empty, and the
 * reply block appears only when doctorReply is non-null.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Review
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.StarGold
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextMuted
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * One patient review: name, stars and date, the text and tags, and the doctor's reply if any.
 */
@Composable
fun DoctorReviewItem(review: Review) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row {
                // weight(1f) gives the name all the width left after the rating text, which pushes
                // the rating to the right edge; a long name wraps instead of overlapping the
                // rating.
                Text(review.patientName, fontWeight = FontWeight.SemiBold, color = TextPrimary, modifier = Modifier.weight(1f))
                Text("\u2605 ${review.rating}", color = StarGold)
            }
            // createdDate is shown as stored; no date formatting happens here.
            Text(review.createdDate, style = MaterialTheme.typography.labelSmall, color = TextMuted)
            Spacer(Modifier.height(4.dp))
            Text(review.reviewText, style = MaterialTheme.typography.bodyMedium, color = TextSecondary)
            if (review.tags.isNotEmpty()) {
                // Tags are joined with a bullet separator, so ["Friendly", "On time"] becomes
                // "Friendly • On time".
                Text(review.tags.joinToString(" \u2022 "), style = MaterialTheme.typography.labelSmall, color = PrimaryBlueDark)
            }
            // The safe call with let skips both the spacer and the reply card when there is no
            // reply, so no empty gap is left below the text.
            review.doctorReply?.let { reply ->
                Spacer(Modifier.height(6.dp))
                Card(colors = CardDefaults.cardColors(containerColor = PrimaryBlueLight)) {
                    Text("Doctor's reply: $reply", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
