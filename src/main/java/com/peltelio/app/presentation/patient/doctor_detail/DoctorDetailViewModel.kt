/*
 * Drives the doctor detail screen through one state flow. loadDoctor fills it from the doctor,
 * review and saved-status lookups. toggleSave and logCall act on the doctor that state holds, so
 * they do nothing until a load has succeeded. All work runs in viewModelScope, so it stops when
 * the view model is cleared.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.CallRepository
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorDetailViewModel(
    private val doctorRepository: DoctorRepository,
    private val reviewRepository: ReviewRepository,
    private val callRepository: CallRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the state, and every change goes through update with copy so the
     * other fields are kept.
     */
    private val _uiState = MutableStateFlow(DoctorDetailUiState())
    val uiState: StateFlow<DoctorDetailUiState> = _uiState.asStateFlow()

    fun loadDoctor(doctorId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            val doctorRes = doctorRepository.getDoctorById(doctorId)
            val reviewsRes = reviewRepository.getDoctorReviews(doctorId)
            
            if (doctorRes is Resource.Success) {
                val doc = doctorRes.data
                // A failed reviews lookup still shows the doctor, with an empty review list.
                val reviewsList = if (reviewsRes is Resource.Success) reviewsRes.data else emptyList()
                
                // Check if saved
                val isSaved = doctorRepository.isDoctorSaved(doctorId)
                
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        doctor = doc, 
                        reviews = reviewsList,
                        isSaved = isSaved
                    ) 
                }
            } else {
                // On failure the doctor stays as it was (null on a first load), so the screen must
                // handle a finished load that has no doctor.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun toggleSave() {
        val doc = _uiState.value.doctor ?: return
        viewModelScope.launch {
            // Uses the saved state the repository returns rather than flipping the local flag.
            val newSaved = doctorRepository.toggleSaveDoctor(doc)
            _uiState.update { it.copy(isSaved = newSaved) }
        }
    }

    fun logCall(callType: String, targetNumber: String, sourceScreen: String) {
        val doc = _uiState.value.doctor ?: return
        viewModelScope.launch {
            // patientId is passed as null when no current user is returned.
            val currentUser = authRepository.getCurrentUser()
            callRepository.initiateCall(
                doctorId = doc.doctorId,
                doctorName = doc.name,
                patientId = currentUser?.userId,
                callType = callType,
                targetNumber = targetNumber,
                sourceScreen = sourceScreen
            )
        }
    }
}
