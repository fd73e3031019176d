/*
 * Records an outgoing call to a doctor and exposes the resulting call log. initiateCall starts a
 * coroutine in the view model's scope and looks up the current user. It passes that user's id and
 * the call details to the call repository, and publishes the returned CallLog only on success.
 */
package com.peltelio.app.presentation.patient.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.CallLog
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.CallRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CallViewModel(
    private val callRepository: CallRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays null until a call succeeds; a failed call leaves the previous value unchanged.
     */
    private val _callState = MutableStateFlow<CallLog?>(null)
    val callState: StateFlow<CallLog?> = _callState.asStateFlow()

    fun initiateCall(
        doctorId: String,
        doctorName: String,
        callType: String,
        targetNumber: String,
        sourceScreen: String
    ) {
        viewModelScope.launch {
            // With no signed-in user the call is still made, with a null user id.
            val user = authRepository.getCurrentUser()
            val result = callRepository.initiateCall(
                doctorId, doctorName, user?.userId, callType, targetNumber, sourceScreen
            )
            if (result is Resource.Success) {
                _callState.value = result.data
            }
        }
    }
}
