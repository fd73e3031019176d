/*
 * Holds one patient's rating and review of a doctor; tags start empty and the reply null.
 */
package com.peltelio.app.domain.model

data class Review(
    val reviewId: String,
    val patientId: String,
    val patientName: String,
    val doctorId: String,
    val rating: Int,
    val reviewText: String,
    val tags: List<String> = emptyList(),
    val doctorReply: String? = null,
    val createdDate: String
)
