/*
 * Immutable snapshot of the nearby-hospitals screen: loading flag, results and search radius.
 */
package com.peltelio.app.presentation.patient.hospitals

import com.peltelio.app.domain.model.Hospital

data class NearbyHospitalsUiState(
    val isLoading: Boolean = true,
    val hospitals: List<Hospital> = emptyList(),
    val radiusKm: Int = 10
)
