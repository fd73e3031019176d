package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body for registering a doctor: the profile and the names of the uploaded documents
data class DoctorRegisterRequest(
    @SerializedName("doctor") val doctor: DoctorDto = DoctorDto(),
    @SerializedName("documents") val documents: List<String> = emptyList()
)
