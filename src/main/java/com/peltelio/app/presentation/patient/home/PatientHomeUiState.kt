/*
 * Holds one immutable snapshot of what the patient home screen shows; the defaults describe the
 * first render: loading, empty lists, online, nothing pending or syncing, and no dialog or error.
 */
package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.EmergencyContact
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.Speciality

/**
 * As a data class it can be changed with copy(), altering only the named fields; the two nullable
 * fields stay null until a value exists.
 */
data class PatientHomeUiState(
    val isLoading: Boolean = true,
    val patientName: String = "Patient",
    val nearbyDoctors: List<Doctor> = emptyList(),
    val popularSpecialities: List<Speciality> = emptyList(),
    val nearbyHospitals: List<Hospital> = emptyList(),
    val nearestEmergencyHospital: Hospital? = null,
    val emergencyContacts: List<EmergencyContact> = emptyList(),
    val savedDoctors: List<Doctor> = emptyList(),
    val recentSearches: List<String> = emptyList(),
    val isOnline: Boolean = true,
    val pendingSyncCount: Int = 0,
    val isSyncing: Boolean = false,
    val isSosDialogOpen: Boolean = false,
    val errorMessage: String? = null
)
