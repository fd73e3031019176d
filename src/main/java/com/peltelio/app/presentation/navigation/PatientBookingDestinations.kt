package com.peltelio.app.presentation.navigation

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.common.UiState
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.presentation.components.EmptyStateView
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.components.PelteLioBottomBar
import com.peltelio.app.presentation.patient.appointments.AppointmentDetailCardBody
import com.peltelio.app.presentation.patient.appointments.AppointmentDetailHeader
import com.peltelio.app.presentation.patient.appointments.AppointmentListCard
import com.peltelio.app.presentation.patient.appointments.PatientAppointmentDetailScreen
import com.peltelio.app.presentation.patient.appointments.PatientAppointmentsViewModel
import com.peltelio.app.presentation.patient.booking.AppointmentBookingButton
import com.peltelio.app.presentation.patient.booking.AppointmentBookingLazyContent
import com.peltelio.app.presentation.patient.booking.BookingViewModel
import com.peltelio.app.presentation.patient.profile.CancelDeleteAccountButton
import com.peltelio.app.presentation.patient.profile.CloseDeleteAccountDialog
import com.peltelio.app.presentation.patient.profile.ClosePrivacyDialog
import com.peltelio.app.presentation.patient.profile.DeleteAccountButton
import com.peltelio.app.presentation.patient.profile.DismissLogoutDialogAction
import com.peltelio.app.presentation.patient.profile.LogoutButton
import com.peltelio.app.presentation.patient.profile.PatientProfileViewModel
import com.peltelio.app.presentation.patient.profile.ClosePrivacyButton
import com.peltelio.app.presentation.patient.profile.ProfileListContent
import com.peltelio.app.presentation.patient.profile.CancelLogoutButton
import com.peltelio.app.presentation.patient.review.ReviewViewModel
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PatientTopBar(title: String, onBack: (() -> Unit)? = null) {
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = SurfaceCard)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = PrimaryBlue, titleContentColor = SurfaceCard)
    )
}

/** Date, slot and patient details for one doctor; a confirmed booking replaces this screen. */
@Composable
fun AppointmentBookingContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: BookingViewModel = viewModel(factory = vmFactory)
    val doctorId = remember { navController.currentBackStackEntry?.arguments?.getString("doctorId") ?: "" }
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(doctorId) { viewModel.loadDoctor(doctorId) }
    LaunchedEffect(uiState.value.bookingState) {
        when (val booking = uiState.value.bookingState) {
            // The form leaves the back stack, so Back from the confirmation does not reopen it.
            is UiState.Success -> navController.navigate(Screen.AppointmentConfirmation.createRoute(booking.data.appointmentId)) {
                popUpTo(Screen.AppointmentBooking.route) { inclusive = true }
            }
            is UiState.Error -> Toast.makeText(context, booking.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    Scaffold(
        topBar = { PatientTopBar("Book Appointment") { navController.popBackStack() } },
        bottomBar = { AppointmentBookingButton(uiState, viewModel) },
        containerColor = SurfaceLight
    ) { padding ->
        val doctor = uiState.value.doctor
        if (doctor == null) {
            LoadingIndicator(modifier = Modifier.padding(padding))
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                AppointmentBookingLazyContent(doctor, uiState, viewModel)
            }
        }
    }
}

/** The booked appointment, with the ways on: my appointments or home. */
@Composable
fun AppointmentConfirmationContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: BookingViewModel = viewModel(factory = vmFactory)
    val appointmentId = remember { navController.currentBackStackEntry?.arguments?.getString("appointmentId") ?: "" }
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(appointmentId) { viewModel.loadAppointmentById(appointmentId) }

    Scaffold(containerColor = SurfaceLight) { padding ->
        val appt = uiState.confirmedAppointment
        if (appt == null) {
            LoadingIndicator(modifier = Modifier.padding(padding))
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = SecondaryGreen, modifier = Modifier.size(72.dp))
                Text("Appointment Confirmed", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = TextPrimary)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large,
                    colors = CardDefaults.cardColors(containerColor = SurfaceCard)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) { AppointmentDetailHeader(appt = appt) }
                    AppointmentDetailCardBody(context = context, appt = appt)
                }
                Button(
                    onClick = { navController.navigateToPatientTab(Screen.PatientAppointments.route) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
                ) { Text("View My Appointments") }
                OutlinedButton(
                    onClick = {
                        navController.navigate(Screen.PatientHome.route) {
                            popUpTo(Screen.PatientHome.route) { inclusive = true }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Back to Home") }
            }
        }
    }
}

/** The patient's appointments in two tabs, upcoming and past; each opens its detail. */
@Composable
fun PatientAppointmentsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: PatientAppointmentsViewModel = viewModel(factory = vmFactory)
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = { PatientTopBar("My Appointments") },
        bottomBar = {
            PelteLioBottomBar(
                items = patientBottomNavItems,
                currentRoute = Screen.PatientAppointments.route,
                onItemClick = { navController.navigateToPatientTab(it.route) }
            )
        },
        containerColor = SurfaceLight
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = uiState.selectedTabIndex, containerColor = SurfaceCard, contentColor = PrimaryBlue) {
                Tab(
                    selected = uiState.selectedTabIndex == 0,
                    onClick = { viewModel.onTabSelected(0) },
                    text = { Text("Upcoming (${uiState.upcomingAppointments.size})") }
                )
                Tab(
                    selected = uiState.selectedTabIndex == 1,
                    onClick = { viewModel.onTabSelected(1) },
                    text = { Text("Past (${uiState.pastAppointments.size})") }
                )
            }
            val appointments = if (uiState.selectedTabIndex == 0) uiState.upcomingAppointments else uiState.pastAppointments
            when {
                uiState.isLoading -> LoadingIndicator()
                appointments.isEmpty() -> EmptyStateView(
                    icon = Icons.Filled.EventBusy,
                    title = "No appointments",
                    subtitle = if (uiState.selectedTabIndex == 0) "Book a visit with a verified doctor near you." else "Your completed and cancelled visits appear here.",
                    actionLabel = "Find a Doctor",
                    onAction = { navController.navigateToPatientTab(BottomNavItem.PatientSearch.route) }
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(appointments, key = { it.appointmentId }) { appt ->
                        AppointmentListCard(appt) {
                            navController.navigate(Screen.PatientAppointmentDetail.createRoute(appt.appointmentId))
                        }
                    }
                }
            }
        }
    }
}

/** One appointment: details, cancel and reschedule while upcoming, review once completed. */
@Composable
fun PatientAppointmentDetailContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: PatientAppointmentsViewModel = viewModel(factory = vmFactory)
    val reviewViewModel: ReviewViewModel = viewModel(factory = vmFactory)
    val appointmentId = remember { navController.currentBackStackEntry?.arguments?.getString("appointmentId") ?: "" }
    // Rescheduling offers the appointment's doctor's slots, loaded as booking loads them.
    val bookingViewModel: BookingViewModel = viewModel(factory = vmFactory)
    val doctorId = viewModel.uiState.collectAsState().value.selectedAppointmentDetail?.doctorId
    LaunchedEffect(doctorId) { doctorId?.let(bookingViewModel::loadDoctor) }

    PatientAppointmentDetailScreen(
        appointmentId = appointmentId,
        viewModel = viewModel,
        reviewViewModel = reviewViewModel,
        rescheduleSlots = bookingViewModel.uiState.collectAsState().value.availableSlots,
        onNavigateBack = { navController.popBackStack() },
        onNavigateToDoctorDetail = { navController.navigate(Screen.DoctorDetail.createRoute(it)) }
    )
}

/** The signed-in patient, privacy consent, logout and account deletion. */
@Composable
fun PatientProfileContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val viewModel: PatientProfileViewModel = viewModel(factory = vmFactory)
    val uiState = viewModel.uiState.collectAsState()
    val showPrivacyDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    // The session is over: who-are-you becomes the only screen on the back stack.
    val onLogout = {
        navController.navigate(Screen.UserTypeSelection.route) { popUpTo(0) { inclusive = true } }
    }

    Scaffold(
        topBar = { PatientTopBar("My Profile") },
        bottomBar = {
            PelteLioBottomBar(
                items = patientBottomNavItems,
                currentRoute = Screen.PatientProfile.route,
                onItemClick = { navController.navigateToPatientTab(it.route) }
            )
        },
        containerColor = SurfaceLight
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = remember { ProfileListContent(uiState, showPrivacyDialog, showLogoutDialog, showDeleteAccountDialog) }
        )
    }

    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = DismissLogoutDialogAction(showLogoutDialog),
            title = { Text("Log out?", fontWeight = FontWeight.Bold) },
            text = { Text("You will need to sign in again with your mobile number.") },
            confirmButton = { LogoutButton(viewModel, onLogout, showLogoutDialog)() },
            dismissButton = { CancelLogoutButton(showLogoutDialog)() }
        )
    }
    if (showDeleteAccountDialog.value) {
        AlertDialog(
            onDismissRequest = CloseDeleteAccountDialog(showDeleteAccountDialog),
            title = { Text("Delete account & data?", fontWeight = FontWeight.Bold) },
            text = { Text("You will be signed out and your account records on this device will be erased.") },
            confirmButton = { DeleteAccountButton(viewModel, onLogout, showDeleteAccountDialog)() },
            dismissButton = { CancelDeleteAccountButton(showDeleteAccountDialog)() }
        )
    }
    if (showPrivacyDialog.value) {
        AlertDialog(
            onDismissRequest = ClosePrivacyDialog(showPrivacyDialog),
            title = { Text("Privacy & consent (DPDPA 2023)", fontWeight = FontWeight.Bold) },
            text = {
                Text(
                    if (uiState.value.isPrivacyConsentGiven) {
                        "You have consented to PelteLio processing your contact and health details to book and manage your appointments."
                    } else {
                        "You have not yet given consent to PelteLio processing your health and contact data."
                    }
                )
            },
            confirmButton = { ClosePrivacyButton(showPrivacyDialog)() }
        )
    }
}
