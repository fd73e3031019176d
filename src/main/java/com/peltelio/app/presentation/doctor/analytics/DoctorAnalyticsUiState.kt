/*
 * Immutable screen state for doctor analytics: a loading flag, plus analytics that stay null until
 * loaded.
 */
package com.peltelio.app.presentation.doctor.analytics

import com.peltelio.app.domain.model.DoctorAnalytics

data class DoctorAnalyticsUiState(
        val isLoading: Boolean = false,
        val analytics: DoctorAnalytics? = null
)
