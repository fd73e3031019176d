package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body when patient submits a review
data class SubmitReviewRequest(
    @SerializedName("patientId") val patientId: String,
    @SerializedName("patientName") val patientName: String,
    @SerializedName("doctorId") val doctorId: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("reviewText") val reviewText: String,
    @SerializedName("tags") val tags: List<String>
)
