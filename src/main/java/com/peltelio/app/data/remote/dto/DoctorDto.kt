package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// A doctor document in Firestore's "doctors" collection and the doctor API body. Every field has
// a default, so the no-arg constructor that toObject needs exists.
data class DoctorDto(
    @SerializedName("doctorId") val doctorId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("speciality") val speciality: String = "",
    @SerializedName("qualification") val qualification: String = "",
    @SerializedName("experience") val experience: Int = 0,
    @SerializedName("registrationNumber") val registrationNumber: String = "",
    @SerializedName("rating") val rating: Double = 0.0,
    @SerializedName("reviewCount") val reviewCount: Int = 0,
    @SerializedName("verifiedStatus") val verifiedStatus: Boolean = false,
    @SerializedName("consultationFee") val consultationFee: Int = 0,
    @SerializedName("photoUrl") val photoUrl: String = "",
    @SerializedName("about") val about: String = "",
    @SerializedName("clinicId") val clinicId: String = "",
    @SerializedName("clinicName") val clinicName: String = "",
    @SerializedName("clinicAddress") val clinicAddress: String = "",
    @SerializedName("clinicTimings") val clinicTimings: String = "",
    @SerializedName("clinicContactNumber") val clinicContactNumber: String = "",
    @SerializedName("paNumber") val paNumber: String = "",
    @SerializedName("distanceKm") val distanceKm: Double = 0.0,
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("availableSlots") val availableSlots: List<String> = emptyList()
)
