/*
 * Holds the doctor appointments screen state: the full appointment list, the subset matching the
 * selected filter, the loading flag and the filter labels offered.
 */
package com.peltelio.app.presentation.doctor.appointments

import com.peltelio.app.domain.model.Appointment

data class DoctorAppointmentsUiState(
    val isLoading: Boolean = false,
    val allAppointments: List<Appointment> = emptyList(),
    val filteredAppointments: List<Appointment> = emptyList(),
    val selectedFilter: String = "Today", // "Today", "Upcoming", "Completed", "Cancelled", "Rescheduled", "No-shows"
    val filters: List<String> = listOf("Today", "Upcoming", "Completed", "Cancelled", "Rescheduled", "No-shows")
)
