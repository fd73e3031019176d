package com.peltelio.app.presentation.patient.appointments

import com.peltelio.app.domain.model.Appointment

/**
 * The patient's appointments split into the two tabs, and the one opened in detail.
 */
data class PatientAppointmentsUiState(
    val isLoading: Boolean = false,
    val upcomingAppointments: List<Appointment> = emptyList(),
    val pastAppointments: List<Appointment> = emptyList(),
    val selectedTabIndex: Int = 0,
    val selectedAppointmentDetail: Appointment? = null,
    val successMessage: String? = null
)
