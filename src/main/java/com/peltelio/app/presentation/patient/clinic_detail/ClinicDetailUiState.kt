/*
 * Screen state for clinic details; it starts loading, with no clinic yet.
 */
package com.peltelio.app.presentation.patient.clinic_detail

import com.peltelio.app.domain.model.Clinic

data class ClinicDetailUiState(
    val isLoading: Boolean = true,
    val clinic: Clinic? = null
)
