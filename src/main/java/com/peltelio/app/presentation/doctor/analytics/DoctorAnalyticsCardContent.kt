/*
 * Draws a card body with a bold title and one row per weekly trend entry, each row holding a day
 * label, a horizontal bar sized by that entry's views, and the view count as text. The class keeps
 * the analytics it is built with, and its composable invoke operator reads weeklyTrends directly
 * on each composition. Rows appear in list order.
 */
package com.peltelio.app.presentation.doctor.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.TextPrimary

/**
 * Callers build it with a DoctorAnalytics and then call the instance like a composable function,
 * which works only inside a composable scope.
 */
class DoctorAnalyticsCardContent(private val analytics: DoctorAnalytics) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Weekly Engagement Trend",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(14.dp))
            // An empty weeklyTrends list leaves only the title and spacer.
            analytics.weeklyTrends.forEach { weeklyTrend ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 40dp width makes every track start at the same horizontal offset.
                    Text(
                        text = weeklyTrend.day,
                        modifier = Modifier.width(40.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // weight(1f) gives the track whatever width is left after the label, spacer
                    // and count text are measured, so a longer count string makes that row's track
                    // shorter.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(18.dp)
                            .background(PrimaryBlueLight, RoundedCornerShape(4.dp))
                    ) {
                        // Bar fill scales views against 300, clamped to 10%..100% of the track
                        val weightRatio = (weeklyTrend.views / 300f).coerceIn(0.1f, 1f)
                        // Worked numbers: 150 views gives 0.5, so half the track is filled; 0
                        // views gives 0.1; 450 views gives 1.0, the same full bar as 300.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(weightRatio)
                                .background(PrimaryBlue, RoundedCornerShape(4.dp))
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The raw count tells apart values that the clamped bar shows alike.
                    Text(
                        text = "${weeklyTrend.views} views",
                        color = TextPrimary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
