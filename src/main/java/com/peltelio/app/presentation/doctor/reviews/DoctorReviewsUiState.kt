/*
 * Holds the reviews screen state; averageRating 4.9 and totalReviews 148 stay until a successful
 * load replaces them.
 */
package com.peltelio.app.presentation.doctor.reviews

import com.peltelio.app.domain.model.Review

data class DoctorReviewsUiState(
    val isLoading: Boolean = false,
    val reviews: List<Review> = emptyList(),
    val averageRating: Double = 4.9,
    val totalReviews: Int = 148
)
