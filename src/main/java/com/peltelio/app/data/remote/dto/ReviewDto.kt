package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// A review document in Firestore's "reviews" collection; doctorReply stays null until the doctor
// answers.
data class ReviewDto(
    @SerializedName("reviewId") val reviewId: String = "",
    @SerializedName("patientId") val patientId: String = "",
    @SerializedName("patientName") val patientName: String = "",
    @SerializedName("doctorId") val doctorId: String = "",
    @SerializedName("rating") val rating: Int = 0,
    @SerializedName("reviewText") val reviewText: String = "",
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("doctorReply") val doctorReply: String? = null,
    @SerializedName("createdDate") val createdDate: String = ""
)
