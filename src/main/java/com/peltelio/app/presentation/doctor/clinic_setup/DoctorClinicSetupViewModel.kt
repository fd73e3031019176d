/*
 * Keeps the clinic setup form in a StateFlow and replaces it through copy on each field edit. On
 * submit, it builds a Clinic from the current values and sends it to ClinicRepository. The field
 * handlers and submitClinic all write through update on the same flow. The UI therefore watches
 * one stream that carries both the field values and the submission progress, from Idle to Loading
 * and then to Success or Error.
 */
package com.peltelio.app.presentation.doctor.clinic_setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.domain.repository.ClinicRepository

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorClinicSetupViewModel(
    private val clinicRepository: ClinicRepository
) : ViewModel() {

    /**
     * Only this class changes the form, and formState gives callers a read-only view of it.
     */
    private val _formState = MutableStateFlow(ClinicSetupFormState())
    val formState: StateFlow<ClinicSetupFormState> = _formState.asStateFlow()

    fun onClinicNameChange(name: String) {
        _formState.update { it.copy(clinicName = name) }
    }

    fun onAddressChange(address: String) {
        _formState.update { it.copy(address = address) }
    }

    fun onAreaChange(area: String) {
        _formState.update { it.copy(area = area) }
    }

    fun onCityChange(city: String) {
        _formState.update { it.copy(city = city) }
    }

    fun onPincodeChange(pincode: String) {
        _formState.update { it.copy(pincode = pincode) }
    }

    fun onContactChange(contact: String) {
        _formState.update { it.copy(contactNumber = contact) }
    }

    fun onPaNumberChange(pa: String) {
        _formState.update { it.copy(paNumber = pa) }
    }

    fun onTimingsChange(open: String, close: String) {
        _formState.update { it.copy(openingTime = open, closingTime = close) }
    }

    fun onWorkingDaysChange(days: String) {
        _formState.update { it.copy(workingDays = days) }
    }

    /**
     * onSuccess runs only after the repository returns Resource.Success, and only once the state
     * already holds that Success.
     */
    fun submitClinic(doctorId: String, onSuccess: () -> Unit) {
        // This is read before the launch, so the Clinic uses the values present at the call even
        // if fields change while the coroutine runs.
        val state = _formState.value

        viewModelScope.launch {
            _formState.update { it.copy(submissionState = UiState.Loading) }

            // Keeps the first six characters of the UUID string, which are hex digits, giving an
            // id such as cln_3f2a9c.
            val clinicId = "cln_${UUID.randomUUID().toString().take(6)}"
            val clinic = Clinic(
                clinicId,
                doctorId,
                state.clinicName,
                state.address,
                state.area,
                state.city,
                state.state,
                state.pincode,
                state.latitude,
                state.longitude,
                state.contactNumber,
                state.paNumber,
                state.openingTime,
                state.closingTime,
                state.workingDays
            )

            // A Loading result changes nothing, so submissionState stays at Loading.
            when (val result = clinicRepository.createClinic(clinic)) {
                is Resource.Success -> {
                    _formState.update { it.copy(submissionState = UiState.Success(result.data)) }
                    onSuccess()
                }
                is Resource.Error -> {
                    // onSuccess is not called here, and the message is kept in the state for the
                    // UI to show.
                    _formState.update { it.copy(submissionState = UiState.Error(result.message)) }
                }
                is Resource.Loading -> {
                }
            }
        }
    }
}
