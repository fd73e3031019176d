/*
 * Holds the nearby-hospitals screen state in a StateFlow and refreshes it from SearchRepository.
 * Each loadHospitals call launches a coroutine that marks loading with the new radius and queries
 * at fixed coordinates. It then clears loading and replaces the hospital list only on success.
 */
package com.peltelio.app.presentation.patient.hospitals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NearbyHospitalsViewModel(
    private val searchRepository: SearchRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NearbyHospitalsUiState())
    val uiState: StateFlow<NearbyHospitalsUiState> = _uiState.asStateFlow()

    init {
        // Starts the first search at the same 10 km that the UI state defaults to.
        loadHospitals(10)
    }

    // A newer radius replaces a running search, so an older result can never land last.
    private var loadJob: Job? = null

    fun loadHospitals(radiusKm: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The radius is stored before the query so the screen shows it while loading.
            _uiState.update { it.copy(isLoading = true, radiusKm = radiusKm) }

            // Finding location mock
            val mockLat = 28.6139
            val mockLng = 77.2090

            val result = searchRepository.searchNearbyHospitals(mockLat, mockLng, radiusKm)
            if (result is Resource.Success) {
                _uiState.update { state ->
                    state.copy(isLoading = false, hospitals = result.data)
                }
            } else {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
