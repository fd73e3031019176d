/*
 * Loads the doctor's profile and subscription into one state flow that the screen observes, and
 * signs the user out on request. The first load starts on construction, and calling loadProfile
 * again reloads. Each load sets the loading flag, picks a doctor id, fetches both records, then
 * writes them in a single update.
 */
package com.peltelio.app.presentation.doctor.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorProfileViewModel(
    private val doctorRepository: DoctorRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DoctorProfileUiState())
    val uiState: StateFlow<DoctorProfileUiState> = _uiState.asStateFlow()

    init {
        loadProfile()
    }

    fun loadProfile() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val user = authRepository.getCurrentUser()
            // Falls back to a default doctor when no user is signed in
            val doctorId = user?.userId ?: "doc_1"

            val docRes = doctorRepository.getDoctorById(doctorId)
            // This request starts only after the doctor fetch returns, so the two run one after
            // the other.
            val subRes = subscriptionRepository.getDoctorSubscription(doctorId)

            // Any non-success result becomes null, so a failed reload clears data that was loaded
            // before.
            val doctor = if (docRes is Resource.Success) docRes.data else null
            val subscription = if (subRes is Resource.Success) subRes.data else null

            _uiState.update { it.copy(isLoading = false, doctor = doctor, subscription = subscription) }
        }
    }

    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            // The callback runs only after logout returns.
            onLoggedOut()
        }
    }
}
