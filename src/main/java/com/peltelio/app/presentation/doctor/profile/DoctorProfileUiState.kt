/*
 * Holds the doctor profile screen's loading flag and the loaded doctor and subscription, each null
 * until set.
 */
package com.peltelio.app.presentation.doctor.profile

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.DoctorSubscription

data class DoctorProfileUiState(
    val isLoading: Boolean = false,
    val doctor: Doctor? = null,
    val subscription: DoctorSubscription? = null
)
