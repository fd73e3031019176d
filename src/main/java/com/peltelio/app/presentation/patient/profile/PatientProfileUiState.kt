/*
 * Profile screen state; user stays null until the repository lookup completes.
 */
package com.peltelio.app.presentation.patient.profile

import com.peltelio.app.domain.model.User

data class PatientProfileUiState(
    val user: User? = null,
    val isPrivacyConsentGiven: Boolean = true
)
