/*
 * Builds the doctor dashboard's scrolling content as a function object that a lazy list calls with
 * its scope. Calling it appends seven items in a fixed order: greeting, performance title, three
 * stat groups, quick-actions title, then a two-by-two grid of navigation tiles. Metrics are fixed
 * at construction. The uiState holder is handed to the greeting and bookings items so they read
 * its current value. Each tile forwards its click to one constructor callback.
 */
package com.peltelio.app.presentation.doctor.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.peltelio.app.domain.model.DoctorAnalytics

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list content
 * lambda is expected. Because metrics is a plain value rather than State, new metrics need a new
 * instance.
 */
internal class DoctorDashboardLazyContent(
    private val onNavigateToSubscriptions: () -> Unit,
    private val uiState: State<DoctorDashboardUiState>,
    private val metrics: DoctorAnalytics,
    private val onNavigateToAppointments: () -> Unit,
    private val onNavigateToReviews: () -> Unit,
    private val onNavigateToAnalytics: () -> Unit,
    private val onNavigateToProfile: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call adds one item with no key, so the call order is the on-screen order and
     * items are identified by position; inserting or reordering calls shifts that identity.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            DoctorDashboardGreetingItem(onNavigateToSubscriptions = onNavigateToSubscriptions, uiState = uiState)
        }
        scope.item {
            DoctorDashboardPerformanceTitle()
        }
        scope.item {
            DoctorDashboardVisibilityStats(metrics = metrics)
        }
        scope.item {
            DoctorDashboardEngagementStats(metrics = metrics)
        }
        scope.item {
            DoctorDashboardBookingsRatingStats(metrics = metrics, uiState = uiState)
        }
        scope.item {
            DoctorDashboardQuickActionsTitle()
        }
        scope.item {
            // Both rows sit in one list item, so the whole action grid scrolls and is composed as
            // a single unit.
            Column(
              verticalArrangement = Arrangement.spacedBy(10.dp),
              horizontalAlignment = Alignment.Start
            ) {
              Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
              ) {
                // Giving both tiles weight(1f) splits the row width left after the 10dp gap
                // evenly; a 330dp row gives each tile 160dp.
                DoctorActionTile(
                  title = "Manage Appointments",
                  subtitle = "View scheduled & past patients",
                  icon = Icons.Filled.Event,
                  onClick = onNavigateToAppointments,
                  modifier = Modifier.weight(1f)
                )
                DoctorActionTile(
                  title = "Patient Reviews",
                  subtitle = "Read & reply to feedback",
                  icon = Icons.Filled.RateReview,
                  onClick = onNavigateToReviews,
                  modifier = Modifier.weight(1f)
                )
              }
              Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
              ) {
                // Same even split as the first row, so the two rows line up as a grid.
                DoctorActionTile(
                  title = "Weekly Analytics",
                  subtitle = "View detailed charts & calls",
                  icon = Icons.Filled.BarChart,
                  onClick = onNavigateToAnalytics,
                  modifier = Modifier.weight(1f)
                )
                DoctorActionTile(
                  title = "Edit Profile & Clinic",
                  subtitle = "Update timings & fee",
                  icon = Icons.Filled.Edit,
                  onClick = onNavigateToProfile,
                  modifier = Modifier.weight(1f)
                )
              }
            }
        }
    }
}
