/*
 * Drives the patient home screen by keeping one PatientHomeUiState in a state flow that the UI
 * observes. On creation it starts a one-shot load of doctors, specialities, hospitals and recent
 * searches. It also starts four collectors that live as long as viewModelScope, for saved doctors,
 * connectivity, pending sync count and emergency contacts. Every write goes through update with
 * copy, so each coroutine changes only its own fields. Public methods toggle the SOS dialog, send
 * an SOS, run a manual sync and save or unsave doctors.
 */
package com.peltelio.app.presentation.patient.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.ClinicRepository
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.EmergencyRepository
import com.peltelio.app.domain.repository.SearchRepository
import com.peltelio.app.domain.repository.SyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PatientHomeViewModel(
    private val doctorRepository: DoctorRepository,
    private val clinicRepository: ClinicRepository,
    private val searchRepository: SearchRepository,
    private val authRepository: AuthRepository,
    private val emergencyRepository: EmergencyRepository,
    private val syncRepository: SyncRepository
) : ViewModel() {

    /**
     * update re-applies its lambda against the latest value, so concurrent coroutines writing
     * different fields do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(PatientHomeUiState())

    val uiState: StateFlow<PatientHomeUiState> = _uiState.asStateFlow()

    /**
     * Each call launches its own coroutine and returns at once, so the load and the four
     * collectors run side by side rather than in this order.
     */
    init {
        loadHomeData()
        observeSavedDoctors()
        observeConnectivity()
        observeSyncQueue()
        observeEmergencyContacts()
    }

    fun loadHomeData() {
        viewModelScope.launch {
            // errorMessage is reset at the start of each load, so a retry by calling loadHomeData
            // again begins from a cleared error.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Get current user name
            val currentUser = authRepository.getCurrentUser()
            val patientName = currentUser?.name ?: "Patient"

            // Requests run one after another
            val doctorsResponse = doctorRepository.getAllDoctors()
            val specialtiesResponse = searchRepository.getSpecialities()
            val emergencyHospitalsResponse = emergencyRepository.getAllEmergencyHospitals()
            
            // Location lookup uses fixed default coordinates
            val nearestFacilityResponse = emergencyRepository.getNearestEmergencyFacility(28.6139, 77.2090)
            val recentSearches = searchRepository.getRecentSearches()

            // Any non-Success response becomes an empty list, so one failed request still leaves
            // the other sections filled.
            val doctors = if (doctorsResponse is Resource.Success) doctorsResponse.data else emptyList()
            val specs = if (specialtiesResponse is Resource.Success) specialtiesResponse.data else emptyList()
            val hospitals = if (emergencyHospitalsResponse is Resource.Success) emergencyHospitalsResponse.data else emptyList()
            // If the nearest-facility lookup fails, the first emergency hospital is used instead.
            // If that list is empty too, nearest is null.
            val nearest = if (nearestFacilityResponse is Resource.Success) nearestFacilityResponse.data else hospitals.firstOrNull()

            _uiState.update {
                // Lists are capped for the home screen. With 10 doctors only the first 6 are
                // shown, and with 3 hospitals all 3 are shown.
                it.copy(
                    isLoading = false,
                    patientName = patientName,
                    nearbyDoctors = doctors.take(6),
                    popularSpecialities = specs,
                    nearbyHospitals = hospitals.take(4),
                    nearestEmergencyHospital = nearest,
                    recentSearches = recentSearches
                )
            }
        }
    }

    private fun observeConnectivity() {
        viewModelScope.launch {
            // The sync runs inside the collect lambda, so later connectivity values wait until it
            // returns. Every true emission starts a full sync.
            syncRepository.isOnline().collect { online ->
                _uiState.update { it.copy(isOnline = online) }
                if (online) {
                    // When device is online, auto-run sync operations
                    syncRepository.performFullDatabaseSync()
                }
            }
        }
    }

    private fun observeSyncQueue() {
        viewModelScope.launch {
            syncRepository.getPendingQueueCount().collect { count ->
                _uiState.update { it.copy(pendingSyncCount = count) }
            }
        }
    }

    private fun observeSavedDoctors() {
        viewModelScope.launch {
            // Because savedDoctors comes from this flow, toggleSaveDoctor needs no state update of
            // its own.
            doctorRepository.getSavedDoctors().collect { saved ->
                _uiState.update { it.copy(savedDoctors = saved) }
            }
        }
    }

    private fun observeEmergencyContacts() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyContacts().collect { contacts ->
                _uiState.update { it.copy(emergencyContacts = contacts) }
            }
        }
    }

    fun openSosDialog() {
        _uiState.update { it.copy(isSosDialogOpen = true) }
    }

    fun closeSosDialog() {
        _uiState.update { it.copy(isSosDialogOpen = false) }
    }

    /**
     * The coordinates are the same fixed pair used in loadHomeData. With no signed-in user, the
     * guest id and name are sent.
     */
    fun triggerSosBroadcast(hospital: Hospital) {
        viewModelScope.launch {
            val user = authRepository.getCurrentUser()
            emergencyRepository.triggerEmergencySos(
                patientId = user?.userId ?: "pat_guest",
                patientName = user?.name ?: "Guest Patient",
                latitude = 28.6139,
                longitude = 77.2090,
                nearestHospital = hospital
            )
        }
    }

    fun manualSync() {
        viewModelScope.launch {
            // isSyncing is cleared only after performFullDatabaseSync returns normally.
            _uiState.update { it.copy(isSyncing = true) }
            syncRepository.performFullDatabaseSync()
            _uiState.update { it.copy(isSyncing = false) }
        }
    }

    fun toggleSaveDoctor(doctor: Doctor) {
        viewModelScope.launch {
            // The new saved state reaches the UI through observeSavedDoctors, not through this
            // call.
            doctorRepository.toggleSaveDoctor(doctor)
        }
    }
}
