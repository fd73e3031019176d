/*
 * Keeps the patient's appointment screen state in one StateFlow, filled at construction by finding
 * the signed-in user and collecting that user's appointment stream. Each emission is split into
 * upcoming and past lists by status. Tab selection, detail loading, cancelling and rescheduling
 * all write into the same state. The three repository actions change state only on
 * Resource.Success, so a failed call leaves the screen as it was.
 */
package com.peltelio.app.presentation.patient.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.AppointmentRepository
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PatientAppointmentsViewModel(
    private val appointmentRepository: AppointmentRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * All writes go through update, so concurrent coroutines merge their changes into the latest
     * copy rather than overwriting each other.
     */
    private val _uiState = MutableStateFlow(PatientAppointmentsUiState())
    val uiState: StateFlow<PatientAppointmentsUiState> = _uiState.asStateFlow()

    init {
        observeAppointments()
    }

    private fun observeAppointments() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            val currentUser = authRepository.getCurrentUser()
            // Nothing is loaded when no user is signed in
            val userId = currentUser?.userId
            if (userId == null) {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }

            // collect suspends for as long as the stream runs, and each emission replaces both
            // lists. A status outside the five named ones lands in neither list, so an appointment
            // marked "Pending" would not be shown.
            appointmentRepository.getPatientAppointments(userId).collect { appointments ->
                val upcoming = appointments.filter { it.status == "Confirmed" || it.status == "Rescheduled" }
                val past = appointments.filter { it.status == "Completed" || it.status == "Cancelled" || it.status == "No-show" }
                
                _uiState.update { it.copy(
                    isLoading = false,
                    upcomingAppointments = upcoming,
                    pastAppointments = past
                ) }
            }
        }
    }

    fun onTabSelected(tabIndex: Int) {
        // The index is stored as given, without a range check.
        _uiState.update { it.copy(selectedTabIndex = tabIndex) }
    }

    fun loadAppointmentDetail(appointmentId: String) {
        viewModelScope.launch {
            val result = appointmentRepository.getAppointmentById(appointmentId)
            if (result is Resource.Success) {
                _uiState.update { it.copy(selectedAppointmentDetail = result.data) }
            }
        }
    }

    fun cancelAppointment(appointmentId: String, reason: String) {
        viewModelScope.launch {
            val result = appointmentRepository.cancelAppointment(appointmentId, reason)
            if (result is Resource.Success) {
                // The lists here change only when the collected stream emits again; this sets just
                // the message and the detail.
                _uiState.update { it.copy(
                    successMessage = "Appointment cancelled successfully.",
                    selectedAppointmentDetail = result.data
                ) }
            }
        }
    }

    fun rescheduleAppointment(appointmentId: String, newDate: String, newTime: String) {
        viewModelScope.launch {
            val result = appointmentRepository.rescheduleAppointment(appointmentId, newDate, newTime)
            if (result is Resource.Success) {
                _uiState.update { it.copy(
                    successMessage = "Appointment rescheduled successfully.",
                    selectedAppointmentDetail = result.data
                ) }
            }
        }
    }
}
