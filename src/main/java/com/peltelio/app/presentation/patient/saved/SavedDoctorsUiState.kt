/*
 * Saved-doctors screen state. Offline mode starts true, and no shown code changes it.
 */
package com.peltelio.app.presentation.patient.saved

import com.peltelio.app.domain.model.Doctor

data class SavedDoctorsUiState(
    val isLoading: Boolean = false,
    val savedDoctors: List<Doctor> = emptyList(),
    val isOfflineMode: Boolean = true
)
