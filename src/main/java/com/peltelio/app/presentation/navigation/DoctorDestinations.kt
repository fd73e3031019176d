/*
 * Maps each doctor route to a screen inside DoctorScaffold, which supplies the title bar, the back
 * arrow and the doctor bottom bar. Each screen gets its view model from the shared
 * ViewModelFactory, collects its uiState flow and shows a loading indicator until the data it
 * needs is present. The reviews and profile screens keep dialog state in remembered MutableState
 * holders here. The list builders and action helpers receive the same holders and write into them,
 * and the dialogs drawn after each scaffold react to them. Bottom-bar navigation pops back to the
 * dashboard, so tabs do not pile up on the back stack.
 */
package com.peltelio.app.presentation.navigation

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.R
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.domain.model.Review
import com.peltelio.app.presentation.components.EmptyStateView
import com.peltelio.app.presentation.components.FilterChipRow
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.components.PelteLioBottomBar
import com.peltelio.app.presentation.doctor.analytics.DoctorAnalyticsCardContent
import com.peltelio.app.presentation.doctor.analytics.DoctorAnalyticsStats
import com.peltelio.app.presentation.doctor.analytics.DoctorAnalyticsViewModel
import com.peltelio.app.presentation.doctor.appointments.DoctorAppointmentCard
import com.peltelio.app.presentation.doctor.appointments.DoctorAppointmentsViewModel
import com.peltelio.app.presentation.doctor.dashboard.DoctorDashboardLazyContent
import com.peltelio.app.presentation.doctor.dashboard.DoctorDashboardViewModel
import com.peltelio.app.presentation.doctor.profile.DoctorProfileListingCard
import com.peltelio.app.presentation.doctor.profile.DoctorProfileSubscriptionItem
import com.peltelio.app.presentation.doctor.profile.DoctorProfileViewModel
import com.peltelio.app.presentation.doctor.profile.showLogoutDialogAction
import com.peltelio.app.presentation.doctor.reviews.CancelReplyAction
import com.peltelio.app.presentation.doctor.reviews.DoctorReviewsViewModel
import com.peltelio.app.presentation.doctor.reviews.ReplyTextChangeHandler
import com.peltelio.app.presentation.doctor.reviews.ReviewListBuilder
import com.peltelio.app.presentation.doctor.reviews.SendReplyAction
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight

/** Reasons offered when a doctor reports a review. */
private val reviewReportReasons = listOf("Spam or advertising", "Offensive language", "Not a real patient")

/**
 * The dashboard is the root of the doctor section. Other doctor screens pop back to it, and its
 * scaffold hides the back arrow.
 */
@Composable
fun DoctorDashboardContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: DoctorDashboardViewModel = viewModel(factory = vmFactory)
    // This is kept as a State object rather than delegated, because DoctorDashboardLazyContent
    // takes the State itself and reads it when its items compose.
    val uiState = viewModel.uiState.collectAsState()
    // Copying analytics into a local val lets the null check below smart-cast it, so it can be
    // passed as non-null metrics.
    val analytics = uiState.value.analytics
    DoctorScaffold("Doctor Dashboard", Screen.DoctorDashboard.route, navController) { padding ->
        if (uiState.value.isLoading || analytics == null) {
            // The list needs both loading to be finished and analytics to be present; if either is
            // missing, the spinner stays. Every branch applies the scaffold padding so content
            // clears the bars.
            LoadingIndicator(modifier = Modifier.fillMaxSize().padding(padding))
        } else {
            // The subscriptions callback reads uiState when it is tapped, not when it is built. It
            // falls back to the literal id "doc_1" when no doctor is loaded.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = DoctorDashboardLazyContent(
                    onNavigateToSubscriptions = {
                        navController.navigate(
                            Screen.SubscriptionPlans.createRoute(uiState.value.doctor?.doctorId ?: "doc_1")
                        )
                    },
                    uiState = uiState,
                    metrics = analytics,
                    onNavigateToAppointments = { navController.navigate(Screen.DoctorAppointments.route) },
                    onNavigateToReviews = { navController.navigate(Screen.DoctorReviews.route) },
                    onNavigateToAnalytics = { navController.navigate(Screen.DoctorAnalytics.route) },
                    onNavigateToProfile = { navController.navigate(Screen.DoctorProfile.route) }
                )
            )
        }
    }
}

@Composable
fun DoctorAppointmentsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: DoctorAppointmentsViewModel = viewModel(factory = vmFactory)
    val uiState by viewModel.uiState.collectAsState()
    DoctorScaffold("Appointments", Screen.DoctorAppointments.route, navController) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The filter chips sit above the when-block, so they stay visible in every branch. A
            // filter can therefore be changed while loading or on an empty result.
            FilterChipRow(
                items = uiState.filters,
                selected = uiState.selectedFilter,
                onSelect = { viewModel.onFilterSelected(it) }
            )
            // Branches are checked in order, with loading first, so an empty list during loading
            // shows the spinner rather than the empty view.
            when {
                uiState.isLoading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
                // The subtitle names the active filter, so a selectedFilter of "Completed" shows
                // Nothing under "Completed".
                uiState.filteredAppointments.isEmpty() -> EmptyStateView(
                    icon = Icons.Filled.EventBusy,
                    title = stringResource(R.string.empty_appointments),
                    subtitle = "Nothing under \"${uiState.selectedFilter}\"."
                )
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keying by appointmentId keeps each card tied to its appointment when a
                    // status change or filter reshapes the list. LazyColumn rejects duplicate
                    // keys, so ids must be unique.
                    items(uiState.filteredAppointments, key = { it.appointmentId }) { appointment ->
                        DoctorAppointmentCard(
                            appointment = appointment,
                            onStatusChange = { status -> viewModel.updateStatus(appointment.appointmentId, status) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DoctorReviewsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: DoctorReviewsViewModel = viewModel(factory = vmFactory)
    // ReviewListBuilder also takes the State itself, so uiState is not unwrapped here.
    val uiState = viewModel.uiState.collectAsState()
    // These three holders are shared with the review cards: the review being reported, the review
    // being replied to, and the reply draft. A non-null review in either review holder opens the
    // matching dialog below.
    val reportingReview = remember { mutableStateOf<Review?>(null) }
    val replyingReview = remember { mutableStateOf<Review?>(null) }
    // Plain remember keeps these across recompositions only, so they are lost on a configuration
    // change or when this destination leaves composition.
    val replyText = remember { mutableStateOf("") }
    // The context is captured during composition because the report click handler runs outside
    // composition and needs a context for the Toast.
    val context = LocalContext.current
    DoctorScaffold("Patient Reviews", Screen.DoctorReviews.route, navController) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ReviewListBuilder(uiState, reportingReview, replyingReview, replyText)
        )
    }
    // The reply dialog is drawn after the scaffold so it overlays the list. It stays bound to the
    // review held in replyingReview until that holder changes, and Send stays disabled while the
    // draft is blank.
    replyingReview.value?.let { review ->
        AlertDialog(
            onDismissRequest = CancelReplyAction(replyingReview),
            title = { Text("Reply to ${review.patientName}") },
            text = {
                OutlinedTextField(
                    value = replyText.value,
                    onValueChange = ReplyTextChangeHandler(replyText),
                    label = { Text("Your reply") },
                    modifier = Modifier.fillMaxWidth()
                )
            },
            confirmButton = {
                TextButton(
                    onClick = SendReplyAction(viewModel, review, replyText, replyingReview),
                    enabled = replyText.value.isNotBlank()
                ) { Text("Send Reply") }
            },
            dismissButton = {
                TextButton(onClick = CancelReplyAction(replyingReview)) { Text("Cancel") }
            }
        )
    }
    // Each reason button reports with that reason, closes the dialog and shows a short toast
    // immediately after the call, whatever the outcome. confirmButton is empty, so only the
    // reasons and Cancel act.
    reportingReview.value?.let { review ->
        AlertDialog(
            onDismissRequest = { reportingReview.value = null },
            title = { Text("Report review by ${review.patientName}") },
            text = {
                Column {
                    // The reasons come from reviewReportReasons in list order, and the exact label
                    // text is what reportReview receives.
                    reviewReportReasons.forEach { reason ->
                        TextButton(onClick = {
                            viewModel.reportReview(review.reviewId, reason)
                            reportingReview.value = null
                            Toast.makeText(context, "Review reported", Toast.LENGTH_SHORT).show()
                        }) { Text(reason, color = ErrorRed) }
                    }
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { reportingReview.value = null }) { Text("Cancel") }
            }
        )
    }
}

@Composable
fun DoctorAnalyticsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: DoctorAnalyticsViewModel = viewModel(factory = vmFactory)
    val uiState by viewModel.uiState.collectAsState()
    // Unlike the dashboard, only a null analytics value gates the spinner here; there is no
    // isLoading check.
    val analytics = uiState.analytics
    DoctorScaffold("Analytics", Screen.DoctorAnalytics.route, navController) { padding ->
        if (analytics == null) {
            LoadingIndicator(modifier = Modifier.fillMaxSize().padding(padding))
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // There are two fixed items: the stats block, then a card whose body is the
                // composable that DoctorAnalyticsCardContent(analytics) returns, invoked in place.
                item { DoctorAnalyticsStats(analytics) }
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.large,
                        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
                    ) {
                        DoctorAnalyticsCardContent(analytics)()
                    }
                }
            }
        }
    }
}

@Composable
fun DoctorProfileContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: DoctorProfileViewModel = viewModel(factory = vmFactory)
    val uiState = viewModel.uiState.collectAsState()
    // Holds whether the logout confirmation is open. showLogoutDialogAction builds the button's
    // click handler around this holder.
    val showLogoutDialog = remember { mutableStateOf(false) }
    DoctorScaffold("My Profile", Screen.DoctorProfile.route, navController) { padding ->
        if (uiState.value.isLoading) {
            LoadingIndicator(modifier = Modifier.fillMaxSize().padding(padding))
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The listing card is added only when a doctor is loaded, while the subscription
                // item and the logout button are added either way.
                uiState.value.doctor?.let { DoctorProfileListingCard(it) }
                // The subscription item's navigation uses the same "doc_1" fallback as the
                // dashboard when no doctor is loaded.
                DoctorProfileSubscriptionItem(
                    onNavigateToSubscriptions = {
                        navController.navigate(
                            Screen.SubscriptionPlans.createRoute(uiState.value.doctor?.doctorId ?: "doc_1")
                        )
                    },
                    uiState = uiState
                )
                item {
                    OutlinedButton(
                        onClick = showLogoutDialogAction(showLogoutDialog),
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Log Out", color = ErrorRed) }
                }
            }
        }
    }
    // The dialog sits outside the scaffold, so it can overlay both the loading and the loaded
    // state.
    if (showLogoutDialog.value) {
        // Confirm closes the dialog first, then calls logout with the navigation to user-type
        // selection as its callback. Dismiss and Cancel only close the dialog.
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            title = { Text("Log out?") },
            text = { Text("You will need to verify your mobile number again to sign in.") },
            confirmButton = {
                TextButton(onClick = {
                    showLogoutDialog.value = false
                    viewModel.logout {
                        navController.navigate(Screen.UserTypeSelection.route) {
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }) { Text("Yes, Log Out", color = ErrorRed) }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog.value = false }) { Text("Cancel") }
            }
        )
    }
}

/**
 * The frame every doctor screen shares: a title bar (with back on all but the dashboard) and the
 * doctor bottom bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DoctorScaffold(
    title: String,
    currentRoute: String,
    navController: NavHostController,
    content: @Composable (PaddingValues) -> Unit
) {
    // currentRoute is used for two things: it hides the back arrow on the dashboard route, and it
    // is passed to the bottom bar, which skips navigation when that route is tapped.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    if (currentRoute != Screen.DoctorDashboard.route) {
                        // Back pops a single entry. After any bottom-bar move that entry is the
                        // dashboard, because the tabs pop to it.
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    }
                }
            )
        },
        bottomBar = {
            PelteLioBottomBar(
                items = doctorBottomNavItems,
                currentRoute = currentRoute,
                onItemClick = { item ->
                    if (item.route != currentRoute) {
                        // popUpTo keeps the dashboard (it is not inclusive) and removes everything
                        // above it, and launchSingleTop prevents a second copy of the target on
                        // top. For example, Dashboard → Reviews → Analytics leaves the stack as
                        // Dashboard, Analytics.
                        navController.navigate(item.route) {
                            popUpTo(Screen.DoctorDashboard.route)
                            launchSingleTop = true
                        }
                    }
                }
            )
        },
        containerColor = SurfaceLight,
        content = content
    )
}
