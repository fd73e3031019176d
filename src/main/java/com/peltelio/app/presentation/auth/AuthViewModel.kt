/*
 * Runs phone OTP login: it checks input locally, then calls the repository on viewModelScope and
 * mirrors its Resource result into a StateFlow the UI observes. Sending and verifying each own a
 * flow that starts Idle, goes to Loading, then to Success or Error. Guest login skips
 * verification, saves a fixed user and reports it through the verify flow.
 */
package com.peltelio.app.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.data.security.SecurityHelper
import com.peltelio.app.domain.model.User
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    private val authRepository: AuthRepository,
    private val prefs: EncryptedPreferenceManager
) : ViewModel() {

    private val _otpSendState = MutableStateFlow<UiState<String>>(UiState.Idle)
    val otpSendState: StateFlow<UiState<String>> = _otpSendState.asStateFlow()

    private val _otpVerifyState = MutableStateFlow<UiState<User>>(UiState.Idle)
    val otpVerifyState: StateFlow<UiState<User>> = _otpVerifyState.asStateFlow()

    fun sendOtp(mobile: String, userType: String) {
        val cleanPhone = mobile.trim()
        // Invalid input sets Error directly, never passing through Loading or calling the
        // repository.
        if (!SecurityHelper.isValidPhoneNumber(cleanPhone)) {
            _otpSendState.value = UiState.Error("Please enter a valid 10-digit mobile number.")
            return
        }
        viewModelScope.launch {
            _otpSendState.value = UiState.Loading
            // A Resource.Loading reply is ignored, leaving the flow at Loading.
            when (val response = authRepository.sendOtp(cleanPhone)) {
                is Resource.Success -> _otpSendState.value = UiState.Success(response.data)
                is Resource.Error -> _otpSendState.value = UiState.Error(response.message)
                is Resource.Loading -> Unit
            }
        }
    }

    fun verifyOtp(mobile: String, otp: String, userType: String) {
        // Only length is checked, so "12ab56" passes and the repository judges it.
        if (otp.length != 6) {
            _otpVerifyState.value = UiState.Error("Please enter a 6-digit OTP code.")
            return
        }
        viewModelScope.launch {
            _otpVerifyState.value = UiState.Loading
            // The number is trimmed here but, unlike sendOtp, not validated.
            when (val response = authRepository.verifyOtp(mobile.trim(), otp, userType)) {
                is Resource.Success -> _otpVerifyState.value = UiState.Success(response.data)
                is Resource.Error -> _otpVerifyState.value = UiState.Error(response.message)
                is Resource.Loading -> Unit
            }
        }
    }

    fun loginAsGuest() {
        viewModelScope.launch {
            val guestUser = User(
                userId = "guest_pat_001",
                name = "Guest Patient",
                mobile = "0000000000",
                userType = "GUEST"
            )
            // Success is set only after the save call returns.
            authRepository.saveCurrentUser(guestUser)
            _otpVerifyState.value = UiState.Success(guestUser)
        }
    }

    /**
     * A request that is still running can overwrite Idle when its result arrives.
     */
    fun resetStates() {
        _otpSendState.value = UiState.Idle
        _otpVerifyState.value = UiState.Idle
    }
}
