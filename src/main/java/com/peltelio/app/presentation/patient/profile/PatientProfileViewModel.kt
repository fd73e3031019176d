/*
 * Exposes the signed-in patient's profile screen state and forwards logout and account deletion to
 * AuthRepository. Loading runs once from init and fills in the user and the stored privacy-consent
 * flag in a single state update. The logout and delete actions launch in viewModelScope and call
 * their callback only after the repository call returns, so navigation follows the finished
 * operation.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PatientProfileViewModel(
    private val authRepository: AuthRepository,
    private val prefs: EncryptedPreferenceManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(PatientProfileUiState())
    val uiState: StateFlow<PatientProfileUiState> = _uiState.asStateFlow()

    init {
        loadUser()
    }

    private fun loadUser() {
        viewModelScope.launch {
            val currentUser = authRepository.getCurrentUser()
            _uiState.update {
                it.copy(
                    user = currentUser,
                    isPrivacyConsentGiven = prefs.isPrivacyAccepted()
                )
            }
        }
    }

    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            // Not reached if logout throws, since the coroutine ends there.
            onLoggedOut()
        }
    }

    fun deleteAccount(onDeleted: () -> Unit) {
        viewModelScope.launch {
            authRepository.deleteAccount()
            onDeleted()
        }
    }
}
