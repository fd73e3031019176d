/*
 * Holds everything the doctor dashboard screen shows; it starts in a loading state with no doctor,
 * analytics or subscription.
 */
package com.peltelio.app.presentation.doctor.dashboard

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.domain.model.DoctorSubscription

data class DoctorDashboardUiState(
    val isLoading: Boolean = true,
    val doctor: Doctor? = null,
    val analytics: DoctorAnalytics? = null,
    val subscription: DoctorSubscription? = null,
    val todayAppointmentsCount: Int = 4,
    val totalReviewsCount: Int = 148,
    val isSubscriptionExpiringSoon: Boolean = false
)
