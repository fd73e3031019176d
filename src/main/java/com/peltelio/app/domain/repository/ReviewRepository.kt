/*
 * Declares listing a doctor's reviews, submitting one with an Int rating and tags, adding a
 * doctor's reply and reporting a review. The interface sets no rating range, so any bounds come
 * from implementations or callers.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Review

interface ReviewRepository {
    suspend fun getDoctorReviews(doctorId: String): Resource<List<Review>>
    suspend fun submitReview(
        patientId: String,
        patientName: String,
        doctorId: String,
        rating: Int,
        reviewText: String,
        tags: List<String>
    ): Resource<Review>

    suspend fun replyToReview(reviewId: String, doctorReply: String): Resource<Review>
    suspend fun reportReview(reviewId: String, reason: String): Resource<Boolean>
}
