/*
 * Loads a doctor's analytics when the view model is created and exposes them as a read-only
 * StateFlow. loadAnalytics runs in viewModelScope and sets the loading flag. It then resolves the
 * current user's id and fetches from the repository. Finally it clears the flag, storing the data
 * only on success.
 */
package com.peltelio.app.presentation.doctor.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.AnalyticsRepository
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorAnalyticsViewModel(
    private val analyticsRepository: AnalyticsRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DoctorAnalyticsUiState())
    val uiState: StateFlow<DoctorAnalyticsUiState> = _uiState.asStateFlow()

    init {
        loadAnalytics()
    }

    fun loadAnalytics() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // When getCurrentUser returns null, the id "doc_1" is used instead.
            val doctorId = authRepository.getCurrentUser()?.userId ?: "doc_1"
            val result = analyticsRepository.getDoctorAnalytics(doctorId)

            if (result is Resource.Success) {
                _uiState.update { it.copy(isLoading = false, analytics = result.data) }
            } else {
                // Any non-success result clears only the loading flag, so analytics loaded earlier
                // are kept.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
