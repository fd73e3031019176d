/*
 * Holds one immutable snapshot of the doctor detail screen, which starts as loading with no doctor
 * and no reviews.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.Review

data class DoctorDetailUiState(
    val isLoading: Boolean = true,
    val doctor: Doctor? = null,
    val reviews: List<Review> = emptyList(),
    val isSaved: Boolean = false,
    val isCallLogging: Boolean = false
)
