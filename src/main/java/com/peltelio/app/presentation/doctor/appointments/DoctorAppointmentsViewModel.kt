/*
 * Keeps the doctor's appointment list and its filtered view in one StateFlow for the screen. On
 * creation it collects the repository's appointment stream for the current user and recomputes the
 * filtered list on each emission. Filter changes and status updates go through the same
 * filterList, so filteredAppointments stays in step with selectedFilter.
 */
package com.peltelio.app.presentation.doctor.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.domain.repository.AppointmentRepository
import com.peltelio.app.domain.repository.AuthRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorAppointmentsViewModel(
    private val appointmentRepository: AppointmentRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DoctorAppointmentsUiState())
    val uiState: StateFlow<DoctorAppointmentsUiState> = _uiState.asStateFlow()

    init {
        observeDoctorAppointments()
    }

    private fun observeDoctorAppointments() {
        viewModelScope.launch {
            // isLoading is cleared only inside the first emission, so it stays true until the
            // stream emits.
            _uiState.update { it.copy(isLoading = true) }
            val user = authRepository.getCurrentUser()
            // With no current user, the appointments stored under "doc_1" are loaded instead.
            val uid = user?.userId ?: "doc_1"

            // collect suspends for the life of viewModelScope, and each emission refilters with
            // the filter read inside update at that moment.
            appointmentRepository.getDoctorAppointments(uid).collect { list ->
                _uiState.update { state ->
                    state.copy(
                        allAppointments = list,
                        filteredAppointments = filterList(list, state.selectedFilter),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Only the cached list is filtered here, with no repository call; an unknown label falls to
     * else and shows every appointment.
     */
    fun onFilterSelected(filter: String) {
        _uiState.update { state ->
            state.copy(
                selectedFilter = filter,
                filteredAppointments = filterList(state.allAppointments, filter)
            )
        }
    }

    /**
     * The returned appointment replaces the cached one, since getDoctorAppointments emits again
     * only for stored rows, not for the mock rows shown while none is stored.
     */
    fun updateStatus(appointmentId: String, newStatus: String) {
        viewModelScope.launch {
            val result = appointmentRepository.updateAppointmentStatus(appointmentId, newStatus)
            if (result is Resource.Success) {
                _uiState.update { state ->
                    val list = state.allAppointments.map { if (it.appointmentId == appointmentId) result.data else it }
                    state.copy(allAppointments = list, filteredAppointments = filterList(list, state.selectedFilter))
                }
            }
        }
    }

    private fun filterList(list: List<Appointment>, filter: String): List<Appointment> {
        return when (filter) {
            "Today" -> SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()).let { today -> list.filter { it.date == today } }
            "Upcoming" -> list.filter { it.status == "Confirmed" || it.status == "Rescheduled" }
            "Completed" -> list.filter { it.status == "Completed" }
            "Cancelled" -> list.filter { it.status == "Cancelled" }
            "Rescheduled" -> list.filter { it.status == "Rescheduled" }
            "No-shows" -> list.filter { it.status == "No-show" }
            else -> list
        }
    }
}
