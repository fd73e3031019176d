/*
 * Keeps the saved-doctors list in uiState by collecting the repository's saved-doctor flow,
 * started from init, for the view model's lifetime. removeSaved only asks the repository to toggle
 * the doctor, so any resulting list change arrives through that same collection.
 */
package com.peltelio.app.presentation.patient.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.repository.DoctorRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SavedDoctorsViewModel(
    private val doctorRepository: DoctorRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SavedDoctorsUiState())
    val uiState: StateFlow<SavedDoctorsUiState> = _uiState.asStateFlow()

    init {
        observeSaved()
    }

    private fun observeSaved() {
        viewModelScope.launch {
            doctorRepository.getSavedDoctors().collect { savedList ->
                _uiState.update {
                    it.copy(
                        savedDoctors = savedList
                    )
                }
            }
        }
    }

    fun removeSaved(doctor: Doctor) {
        viewModelScope.launch {
            // uiState is not edited here. Any change reaches the screen through observeSaved.
            doctorRepository.toggleSaveDoctor(doctor)
        }
    }
}
