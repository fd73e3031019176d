/*
 * Decides where the app goes after the splash screen. Construction starts a coroutine that waits,
 * asks the auth repository for the current user, and publishes one navigation target through a
 * StateFlow the UI observes. The flow starts at Loading and is set once, when the check finishes.
 */
package com.peltelio.app.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    private val authRepository: AuthRepository,
    private val prefs: EncryptedPreferenceManager
) : ViewModel() {

    /**
     * Stays Loading until the check ends; if viewModelScope is cancelled first, the value never
     * leaves Loading.
     */
    private val _navigationTarget = MutableStateFlow<SplashNavigationTarget>(SplashNavigationTarget.Loading)
    val navigationTarget: StateFlow<SplashNavigationTarget> = _navigationTarget.asStateFlow()

    init {
        checkSession()
    }

    private fun checkSession() {
        viewModelScope.launch {
            // Minimum splash display time
            delay(1500)

            val user = authRepository.getCurrentUser()
            if (user != null) {
                // This is an exact, case-sensitive match, so any other userType value routes to
                // PatientHome.
                if (user.userType == "DOCTOR") {
                    _navigationTarget.value = SplashNavigationTarget.DoctorDashboard
                } else {
                    _navigationTarget.value = SplashNavigationTarget.PatientHome
                }
            } else {
                _navigationTarget.value = SplashNavigationTarget.UserTypeSelection
            }
        }
    }
}
