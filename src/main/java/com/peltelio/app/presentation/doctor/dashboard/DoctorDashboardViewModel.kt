/*
 * Loads a doctor's profile, analytics and subscription into one observable dashboard state. On
 * creation and on each loadDashboard call, a coroutine marks the state as loading and resolves the
 * doctor id. It then queries the three repositories in turn, keeps only successful results, and
 * publishes them in one update that clears the loading flag.
 */
package com.peltelio.app.presentation.doctor.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.domain.model.DoctorSubscription
import com.peltelio.app.domain.repository.AnalyticsRepository
import com.peltelio.app.domain.repository.AppointmentRepository
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.SubscriptionRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorDashboardViewModel(
    private val doctorRepository: DoctorRepository,
    private val appointmentRepository: AppointmentRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the state, and the UI reads the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(DoctorDashboardUiState())
    val uiState: StateFlow<DoctorDashboardUiState> = _uiState.asStateFlow()

    init {
        loadDashboard()
    }

    fun loadDashboard() {
        viewModelScope.launch {
            // Earlier data stays visible during a reload because copy changes only isLoading.
            _uiState.update { it.copy(isLoading = true) }
            
            val currentUser = authRepository.getCurrentUser()
            // Falls back to a default doctor id when no user id is available
            val doctorId = currentUser?.userId ?: "doc_1"
            
            // The three calls run one after another in the same coroutine, so each waits for the
            // previous one.
            val docRes = doctorRepository.getDoctorById(doctorId)
            val analyticsRes = analyticsRepository.getDoctorAnalytics(doctorId)
            val subRes = subscriptionRepository.getDoctorSubscription(doctorId)
            
            var docData: Doctor? = null
            // Any non-Success result leaves the field null, and the update below then replaces
            // whatever the previous load showed.
            if (docRes is Resource.Success) docData = docRes.data
            
            var analyticsData: DoctorAnalytics? = null
            if (analyticsRes is Resource.Success) analyticsData = analyticsRes.data
            
            var subData: DoctorSubscription? = null
            if (subRes is Resource.Success) subData = subRes.data
            
            // The subscription counts as expiring when its status says so or when 7 or fewer days
            // remain: 7 days gives true and 8 gives false. With no subscription, the fallback of
            // 30 days gives false.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    doctor = docData,
                    analytics = analyticsData,
                    subscription = subData,
                    isSubscriptionExpiringSoon = (subData?.status == "EXPIRING_SOON" || (subData?.daysRemaining ?: 30) <= 7)
                )
            }
        }
    }
}
