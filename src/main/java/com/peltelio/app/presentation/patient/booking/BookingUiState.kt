/*
 * Holds one immutable snapshot of the booking screen: the chosen doctor, date and slot, the
 * patient's typed details, and the progress and result of the booking request.
 */
package com.peltelio.app.presentation.patient.booking

import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.domain.model.Doctor

/**
 * The form starts with preset date and slot choices, no available slots, an idle booking state and
 * no confirmed appointment.
 */
data class BookingUiState(
    val doctor: Doctor? = null,
    val selectedDate: String = "2026-08-18",
    val selectedTimeSlot: String = "10:00 AM",
    val patientName: String = "",
    val patientPhone: String = "",
    val notes: String = "",
    val availableDates: List<String> = listOf(
        "2026-08-18", "2026-08-19", "2026-08-20", "2026-08-21", "2026-08-22"
    ),
    val availableSlots: List<String> = emptyList(),
    val bookingState: UiState<Appointment> = UiState.Idle,
    val confirmedAppointment: Appointment? = null
)
