/*
 * Loads one clinic by id and exposes its progress and result as a StateFlow of
 * ClinicDetailUiState. loadClinic sets isLoading, waits for the repository, then clears isLoading
 * whatever the outcome. Only a Success result stores the clinic.
 */
package com.peltelio.app.presentation.patient.clinic_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.ClinicRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClinicDetailViewModel(
    private val clinicRepository: ClinicRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ClinicDetailUiState())
    val uiState: StateFlow<ClinicDetailUiState> = _uiState.asStateFlow()

    fun loadClinic(clinicId: String) {
        viewModelScope.launch {
            // Set loading again on each call, because an earlier load left it false.
            _uiState.update { it.copy(isLoading = true) }
            when (val result = clinicRepository.getClinicById(clinicId)) {
                is Resource.Success -> {
                    _uiState.update { it.copy(isLoading = false, clinic = result.data) }
                }
                else -> {
                    // On any non-success result, a clinic loaded earlier is kept rather than
                    // cleared.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
