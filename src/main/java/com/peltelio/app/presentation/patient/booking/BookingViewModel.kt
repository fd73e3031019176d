/*
 * Holds the booking screen's state in one StateFlow that only this view model writes. loadDoctor
 * fills in the doctor, the slot choices and the patient's contact details from the signed-in user.
 * The on* handlers each replace a single field by copying the state. confirmBooking takes a
 * snapshot of the state, sets Loading, books through the repository and records Success or Error.
 * Booking needs a doctor loaded first, and loadAppointmentById fills in the confirmed appointment
 * separately.
 */
package com.peltelio.app.presentation.patient.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.repository.AppointmentRepository
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.DoctorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookingViewModel(
    private val doctorRepository: DoctorRepository,
    private val appointmentRepository: AppointmentRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The mutable flow stays private, so the UI can only read the uiState view and must go through
     * the handlers to change anything.
     */
    private val _uiState = MutableStateFlow(BookingUiState())
    val uiState: StateFlow<BookingUiState> = _uiState.asStateFlow()

    fun loadDoctor(doctorId: String) {
        viewModelScope.launch {
            val user = authRepository.getCurrentUser()
            // If the doctor lookup is not a Success, the state stays as it was and no error is
            // shown.
            val docRes = doctorRepository.getDoctorById(doctorId)
            if (docRes is Resource.Success) {
                val doc = docRes.data
                _uiState.update {
                    // The first of the doctor's slots is preselected. If the doctor has none, a
                    // fixed slot list is shown instead, and its first slot is preselected.
                    it.copy(
                        doctor = doc,
                        selectedTimeSlot = doc.availableSlots.firstOrNull() ?: "09:30 AM",
                        patientName = user?.name ?: "Jordan Lee",
                        patientPhone = user?.mobile ?: "+91 90000 00000",
                        availableSlots = if (doc.availableSlots.isNotEmpty()) doc.availableSlots else listOf(
                            "09:30 AM", "10:30 AM", "11:30 AM", "05:00 PM", "06:30 PM"
                        )
                    )
                }
            }
        }
    }

    /**
     * The date is stored exactly as given, without checks, and later sent unchanged to
     * bookAppointment.
     */
    fun onDateSelected(date: String) {
        _uiState.update { it.copy(selectedDate = date) }
    }

    fun onSlotSelected(slot: String) {
        _uiState.update { it.copy(selectedTimeSlot = slot) }
    }

    fun onNameChange(name: String) {
        _uiState.update { it.copy(patientName = name) }
    }

    fun onPhoneChange(phone: String) {
        _uiState.update { it.copy(patientPhone = phone) }
    }

    fun onNotesChange(notes: String) {
        _uiState.update { it.copy(notes = notes) }
    }

    fun confirmBooking() {
        // The snapshot is read before the coroutine starts, so edits made while the booking is
        // running are not sent.
        val state = _uiState.value
        // With no doctor loaded this returns at once, before bookingState is ever set to Loading.
        val doctor = state.doctor ?: return

        viewModelScope.launch {
            _uiState.update { it.copy(bookingState = UiState.Loading) }

            val user = authRepository.getCurrentUser()
            // If there is no current user, a fallback id is used instead of failing.
            val patientId = user?.userId ?: "pat_1"
            // isBlank also matches whitespace-only input, so a name of "  " is sent as "Patient".
            val pName = if (state.patientName.isBlank()) "Patient" else state.patientName
            val pPhone = if (state.patientPhone.isBlank()) "+91 90000 00000" else state.patientPhone

            val res = appointmentRepository.bookAppointment(
                patientId = patientId,
                patientName = pName,
                patientPhone = pPhone,
                doctorId = doctor.doctorId,
                doctorName = doctor.name,
                doctorSpeciality = doctor.speciality,
                clinicId = doctor.clinicId,
                clinicName = doctor.clinicName,
                clinicAddress = doctor.clinicAddress,
                date = state.selectedDate,
                time = state.selectedTimeSlot,
                notes = state.notes
            )
            // Only Success and Error are handled, so any other Resource result leaves bookingState
            // at Loading.
            if (res is Resource.Success) {
                _uiState.update { it.copy(bookingState = UiState.Success(res.data), confirmedAppointment = res.data) }
            } else if (res is Resource.Error) {
                _uiState.update { it.copy(bookingState = UiState.Error(res.message)) }
            }
        }
    }

    /**
     * This does not depend on a loaded doctor, and a failed lookup keeps the earlier
     * confirmedAppointment.
     */
    fun loadAppointmentById(appointmentId: String) {
        viewModelScope.launch {
            val res = appointmentRepository.getAppointmentById(appointmentId)
            if (res is Resource.Success) {
                _uiState.update { it.copy(confirmedAppointment = res.data) }
            }
        }
    }
}
