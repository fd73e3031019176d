package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// A speciality document in Firestore's "specialities" collection.
data class SpecialityDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("iconResName") val iconResName: String = "",
    @SerializedName("doctorCount") val doctorCount: Int = 0
)
