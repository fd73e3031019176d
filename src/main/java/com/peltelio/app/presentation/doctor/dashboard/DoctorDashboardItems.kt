/*
 * Supplies the building blocks of the doctor dashboard list: a greeting card that reads the doctor
 * and subscription from DoctorDashboardUiState, section titles, pairs of stat tiles fed from
 * DoctorAnalytics, and a clickable action tile. None of them keeps state; each reads what it shows
 * from its parameters and reports taps through the callbacks it is given. Every stat row goes
 * through the private StatTileRow, which splits the width between two StatTile cards. Both section
 * titles go through DashboardSectionTitle, so they look alike.
 */
package com.peltelio.app.presentation.doctor.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.R
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary
import com.peltelio.app.presentation.theme.WarningAmber
import com.peltelio.app.presentation.theme.WarningAmberLight

/**
 * Greeting card with the current plan; the renewal warning shows while the plan expires within 7
 * days (isSubscriptionExpiringSoon).
 */
@Composable
internal fun DoctorDashboardGreetingItem(
    onNavigateToSubscriptions: () -> Unit,
    uiState: State<DoctorDashboardUiState>
) {
    // Reading uiState.value makes this item recompose whenever the dashboard state changes. The
    // doctor and the subscription may each be null and are handled separately below.
    val doctor = uiState.value.doctor
    val subscription = uiState.value.subscription
    Column(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = PrimaryBlue)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Welcome back,", color = PrimaryBlueLight, style = MaterialTheme.typography.bodyMedium)
                // A null doctor shows the fallback "Doctor" and leaves out the speciality line
                // below.
                Text(
                    doctor?.name ?: "Doctor",
                    color = SurfaceCard,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                if (doctor != null) {
                    Text(doctor.speciality, color = PrimaryBlueLight, style = MaterialTheme.typography.bodyMedium)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a plan, for example planName "Gold" and daysRemaining 5, the line reads
                    // "Gold · 5 days left". With no subscription, it says there is no active plan.
                    // weight(1f) leaves the Plans button its full width at the end.
                    Text(
                        if (subscription != null) {
                            "${subscription.planName} · ${subscription.daysRemaining} days left"
                        } else {
                            "No active listing plan"
                        },
                        color = SurfaceCard,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f)
                    )
                    // The Plans button here and the Renew button below both call
                    // onNavigateToSubscriptions.
                    TextButton(onClick = onNavigateToSubscriptions) {
                        Text("Plans", color = SurfaceCard, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        // The flag is taken as given and no day count is checked here, so the warning shows
        // whenever the state says so, even with no subscription.
        if (uiState.value.isSubscriptionExpiringSoon) {
            Spacer(modifier = Modifier.height(10.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = WarningAmberLight)
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Warning, contentDescription = null, tint = WarningAmber)
                    Spacer(modifier = Modifier.size(8.dp))
                    // A missing subscription counts as 0 days and so gets the expired message. Any
                    // value of 0 or less uses the string resource. Otherwise the text is built
                    // inline, so 3 gives "Your listing plan expires in 3 days…".
                    val daysRemaining = subscription?.daysRemaining ?: 0
                    Text(
                        if (daysRemaining <= 0) {
                            stringResource(R.string.subscription_expired_msg)
                        } else {
                            "Your listing plan expires in $daysRemaining days. Renew it to stay visible to patients."
                        },
                        color = TextPrimary,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.weight(1f)
                    )
                    Button(
                        onClick = onNavigateToSubscriptions,
                        colors = ButtonDefaults.buttonColors(containerColor = WarningAmber)
                    ) {
                        Text("Renew")
                    }
                }
            }
        }
    }
}

@Composable
internal fun DoctorDashboardPerformanceTitle() {
    DashboardSectionTitle("This Week's Performance")
}

@Composable
internal fun DoctorDashboardVisibilityStats(metrics: DoctorAnalytics) {
    // Two tiles on one row. The counts are shown with toString, and the notes are fixed text, not
    // derived from the metrics.
    StatTileRow(
        "Profile Views", metrics.profileViews.toString(), "this week",
        "Search Appearances", metrics.searchAppearances.toString(), "this week"
    )
}

@Composable
internal fun DoctorDashboardEngagementStats(metrics: DoctorAnalytics) {
    // The same layout for calls and direction requests, again with fixed notes.
    StatTileRow(
        "Calls Generated", metrics.callsGenerated.toString(), "from your listing",
        "Direction Requests", metrics.directionRequests.toString(), "to your clinic"
    )
}

@Composable
internal fun DoctorDashboardBookingsRatingStats(metrics: DoctorAnalytics, uiState: State<DoctorDashboardUiState>) {
    // Unlike the other rows, the notes here come from uiState. For example, a
    // todayAppointmentsCount of 2 and a totalReviewsCount of 14 give "2 today" and "14 reviews".
    // averageRating is shown unrounded after a star.
    StatTileRow(
        "Bookings", metrics.appointmentBookings.toString(), "${uiState.value.todayAppointmentsCount} today",
        "Rating", "★ ${metrics.averageRating}", "${uiState.value.totalReviewsCount} reviews"
    )
}

@Composable
internal fun DoctorDashboardQuickActionsTitle() {
    DashboardSectionTitle("Quick Actions")
}

/**
 * The whole card is the tap target through Card's onClick. modifier has no default, so the caller
 * always decides the tile's size or weight.
 */
@Composable
internal fun DoctorActionTile(
    title: String,
    subtitle: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Icon(icon, contentDescription = null, tint = PrimaryBlue)
            Spacer(modifier = Modifier.height(8.dp))
            Text(title, fontWeight = FontWeight.Bold, color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Shared style for the section headings: bold titleMedium in dark primary blue.
 */
@Composable
private fun DashboardSectionTitle(title: String) {
    Text(
        title,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = PrimaryBlueDark
    )
}

/**
 * Both tiles get weight(1f), so each takes half of the width left after the 10dp gap.
 */
@Composable
private fun StatTileRow(
    firstLabel: String, firstValue: String, firstNote: String,
    secondLabel: String, secondValue: String, secondNote: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        StatTile(firstLabel, firstValue, firstNote, Modifier.weight(1f))
        StatTile(secondLabel, secondValue, secondNote, Modifier.weight(1f))
    }
}

/**
 * Stacks a label, a large value and a small note inside a lightly elevated card. The modifier
 * passed in carries the weight set by StatTileRow.
 */
@Composable
private fun StatTile(label: String, value: String, note: String, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(label, color = TextSecondary, style = MaterialTheme.typography.labelMedium)
            Text(value, color = PrimaryBlue, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
            Text(note, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}
