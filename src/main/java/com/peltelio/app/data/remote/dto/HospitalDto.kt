/*
 * Describes a hospital read from JSON by Gson, with every field mapped to its like-named key and
 * given a default value.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson builds the object
 * through it, and any key missing from the JSON keeps its default, such as rating 4.5, reviewCount
 * 50 and distanceKm 2.0.
 */
data class HospitalDto(
    @SerializedName("hospitalId")        val hospitalId: String = "",
    @SerializedName("name")              val name: String = "",
    @SerializedName("address")           val address: String = "",
    @SerializedName("area")              val area: String = "",
    @SerializedName("city")              val city: String = "",
    @SerializedName("emergencyContact")  val emergencyContact: String = "",
    @SerializedName("rating")            val rating: Double = 4.5,
    @SerializedName("reviewCount")       val reviewCount: Int = 50,
    @SerializedName("latitude")          val latitude: Double = 0.0,
    @SerializedName("longitude")         val longitude: Double = 0.0,
    @SerializedName("distanceKm")        val distanceKm: Double = 2.0,
    @SerializedName("specialities")      val specialities: List<String> = emptyList(),
    @SerializedName("isOpen24x7")        val isOpen24x7: Boolean = true,
    @SerializedName("isOpen24Hours")     val isOpen24Hours: Boolean = true,
    @SerializedName("photoUrl")          val photoUrl: String = ""
)
