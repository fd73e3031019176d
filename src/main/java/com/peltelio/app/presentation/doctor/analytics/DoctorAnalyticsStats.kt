/*
 * Turns a DoctorAnalytics into label–value pairs and lays them out as a grid of equal-width cards,
 * two per row. A line with the subscription status closes the grid. All values come straight from
 * the analytics object; nothing is computed here beyond formatting.
 */
package com.peltelio.app.presentation.doctor.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * The totals of [DoctorAnalytics], two to a row, followed by the plan's status and renewal date.
 */
@Composable
internal fun DoctorAnalyticsStats(analytics: DoctorAnalytics) {
    // There are eight pairs, so chunked(2) below yields four full rows. The counts become text
    // through toString. averageRating is placed in the template unrounded, so 4.5 shows as "★
    // 4.5", and renewalDueDate is shown exactly as stored.
    val stats = listOf(
        "Profile Views" to analytics.profileViews.toString(),
        "Search Appearances" to analytics.searchAppearances.toString(),
        "Calls Generated" to analytics.callsGenerated.toString(),
        "Direction Requests" to analytics.directionRequests.toString(),
        "Appointment Bookings" to analytics.appointmentBookings.toString(),
        "Reviews Received" to analytics.reviewsReceived.toString(),
        "Average Rating" to "★ ${analytics.averageRating}",
        "Renewal Due" to analytics.renewalDueDate
    )
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // If the list had an odd length, the last row would hold one card, and weight(1f) would
        // stretch it across the whole row rather than half of it.
        stats.chunked(2).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each card in a row gets weight(1f), so the two share the width equally with 10dp
                // between them.
                row.forEach { (label, value) ->
                    Card(
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.medium,
                        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Column(modifier = Modifier.padding(14.dp)) {
                            Text(label, color = TextSecondary, style = MaterialTheme.typography.labelMedium)
                            // Values use the larger title style in extra-bold primary blue, so
                            // they stand out over the small label.
                            Text(value, color = PrimaryBlue, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleLarge)
                        }
                    }
                }
            }
        }
        // The subscription status follows the grid, shown as "Subscription: " and then the stored
        // value.
        Text(
            "Subscription: ${analytics.subscriptionStatus}",
            color = TextPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
