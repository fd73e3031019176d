/*
 * Shows one appointment, loaded by id through the patient appointments view model, with a loading
 * indicator until the view model publishes it. Once it arrives, the screen draws a lazy list built
 * by AppointmentDetailListContent, plus up to three dialogs for cancelling, rescheduling and
 * reviewing. Each dialog is driven by a boolean state held here and shared with the list items,
 * which only set it to true; the dialogs read it and reset it. Cancelling and rescheduling go back
 * to the appointments view model. Reviewing goes through the separate review view model and can
 * end by navigating to the doctor's profile.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.patient.booking.BookingUiState
import com.peltelio.app.presentation.patient.booking.DateSelectionContent
import com.peltelio.app.presentation.patient.booking.TimeSelectionContent
import com.peltelio.app.presentation.patient.review.ReviewViewModel
import com.peltelio.app.presentation.patient.review.SubmitReviewDialog
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight

/**
 * rescheduleSlots is passed unchanged to the time picker in the reschedule dialog, and
 * onNavigateToDoctorDetail receives the appointment's doctorId after a review is submitted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PatientAppointmentDetailScreen(
    appointmentId: String,
    viewModel: PatientAppointmentsViewModel,
    reviewViewModel: ReviewViewModel,
    rescheduleSlots: List<String>,
    onNavigateBack: () -> Unit,
    onNavigateToDoctorDetail: (String) -> Unit
) {
    // Each new state emission recomposes the screen. Only selectedAppointmentDetail is read here,
    // and it decides between the loading indicator and the content.
    val uiState by viewModel.uiState.collectAsState()
    // Taken from the composition and handed to the details card.
    val context = LocalContext.current

    // The flags are kept as MutableState objects, not plain delegated vars, so the same objects
    // can be passed into the list content. A write made there is seen by the delegates below,
    // because both sides share one value. Since they use remember rather than rememberSaveable, an
    // open dialog closes when the activity is recreated.
    val cancelDialogState = remember { mutableStateOf(false) }
    val rescheduleDialogState = remember { mutableStateOf(false) }
    val reviewDialogState = remember { mutableStateOf(false) }
    // These delegates read and write the .value of the shared states. Reading them during
    // composition makes this scope recompose when a list item opens a dialog.
    var showCancelDialog by cancelDialogState
    var showRescheduleDialog by rescheduleDialogState
    var showReviewDialog by reviewDialogState

    // Keyed on appointmentId, so the load runs on first composition and again only when the id
    // changes; ordinary recompositions do not reload.
    LaunchedEffect(appointmentId) {
        viewModel.loadAppointmentDetail(appointmentId)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "Appointment Details",
                        fontWeight = FontWeight.SemiBold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back",
                            tint = SurfaceCard
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = PrimaryBlue,
                    titleContentColor = SurfaceCard
                )
            )
        },
        containerColor = SurfaceLight
    ) { paddingValues ->
        val appt = uiState.selectedAppointmentDetail
        
        // The screen stays on the indicator for as long as the view model leaves
        // selectedAppointmentDetail null.
        if (appt == null) {
            // Only the scaffold padding is applied, not a size modifier, so the indicator takes
            // whatever size LoadingIndicator gives itself.
            LoadingIndicator(modifier = Modifier.padding(paddingValues))
        } else {
            // AppointmentDetailListContent returns a function that is applied to this
            // LazyListScope, so its items are added straight into this list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The list items receive the flags only to open dialogs. The dialogs
                // themselves are drawn here, outside the LazyColumn.
                AppointmentDetailListContent(
                    appt = appt,
                    context = context,
                    showRescheduleDialog = rescheduleDialogState,
                    showCancelDialog = cancelDialogState,
                    showReviewDialog = reviewDialogState
                ).invoke(this)
            }

            // The dialog is in the composition only while the flag is true, so state remembered
            // inside this branch is dropped when it closes.
            if (showCancelDialog) {
                // The reason starts blank each time the dialog opens, and the confirm button sends
                // whatever text is present at that moment.
                var cancelReason by remember { mutableStateOf("") }
                // A back press or a tap outside the dialog only hides it; the appointment is left
                // untouched.
                AlertDialog(
                    onDismissRequest = { showCancelDialog = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                // The view model publishes the cancelled appointment, which
                                // replaces appt here.
                                viewModel.cancelAppointment(appt.appointmentId, cancelReason)
                                showCancelDialog = false
                            },
                            colors = ButtonDefaults.textButtonColors(contentColor = ErrorRed)
                        ) {
                            Text("Cancel Booking", fontWeight = FontWeight.Bold)
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showCancelDialog = false }) {
                            Text("Don't Cancel", fontWeight = FontWeight.Bold)
                        }
                    },
                    title = { Text("Cancel Appointment?", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.ExtraBold) },
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            // The doctor's name comes from the loaded appointment, so it is always
                            // present here, because this branch runs only when appt is non-null.
                            Text("Are you sure you want to cancel your booking with ${appt.doctorName}? This action cannot be undone.")
                            OutlinedTextField(
                                value = cancelReason,
                                onValueChange = { cancelReason = it },
                                label = { Text("Reason for cancelling") },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                )
            }

            if (showRescheduleDialog) {
                // Both pickers start from the appointment's current date and time each time the
                // dialog opens. The values are not re-seeded if appt changes while the dialog
                // stays open, because remember has no key.
                var newDate by remember { mutableStateOf(appt.date) }
                var newTime by remember { mutableStateOf(appt.time) }
                // Confirming sends newDate and newTime even when they equal the current values.
                AlertDialog(
                    onDismissRequest = { showRescheduleDialog = false },
                    confirmButton = {
                        Button(
                            onClick = {
                                // The view model publishes the moved appointment, which replaces
                                // appt here.
                                viewModel.rescheduleAppointment(appt.appointmentId, newDate, newTime)
                                showRescheduleDialog = false
                            },
                            colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                            shape = RoundedCornerShape(16.dp)
                        ) {
                            Text("Yes, Reschedule", fontWeight = FontWeight.SemiBold)
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showRescheduleDialog = false }) {
                            Text("No, Keep Booking", fontWeight = FontWeight.SemiBold)
                        }
                    },
                    title = { Text("Reschedule Appointment?", fontWeight = FontWeight.Bold) },
                    text = {
                        // Scrolls, so the slots stay reachable on a short screen.
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Text("Pick a new date and time slot for your appointment with ${appt.doctorName}.")
                            // The date options come from a freshly built BookingUiState's default
                            // availableDates, not from this screen's state. A new instance is
                            // created on every recomposition of this block.
                            DateSelectionContent(
                                selectedDate = newDate,
                                onDateSelected = { newDate = it },
                                dates = BookingUiState().availableDates
                            )
                            // The slot list is always the caller's rescheduleSlots, whatever
                            // newDate is. The second callback argument is ignored, and picking a
                            // new date does not clear the chosen time.
                            TimeSelectionContent(
                                selectedDate = newDate,
                                selectedTime = newTime,
                                onTimeSelected = { time, _ -> newTime = time },
                                slots = rescheduleSlots
                            )
                        }
                    }
                )
            }

            // Both dismissing and finishing a submission close the dialog; a finished one then
            // opens the doctor's profile, where the review shows. Submission is handled inside
            // SubmitReviewDialog, not by this view model.
            if (showReviewDialog) {
                // Only the doctor's id and name are passed from the appointment. On completion the
                // dialog flag is cleared before navigating, so the dialog is not shown again if
                // this screen is returned to.
                SubmitReviewDialog(
                    doctorId = appt.doctorId,
                    doctorName = appt.doctorName,
                    viewModel = reviewViewModel,
                    onDismiss = { showReviewDialog = false },
                    onSubmitComplete = {
                        showReviewDialog = false
                        onNavigateToDoctorDetail(appt.doctorId)
                    }
                )
            }
        }
    }
}
