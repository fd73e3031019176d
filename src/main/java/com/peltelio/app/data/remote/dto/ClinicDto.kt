/*
 * Holds one clinic's details as Gson reads them from JSON, keyed by the @SerializedName names. It
 * covers the clinic and doctor ids, address parts, coordinates, contact numbers, opening hours,
 * working days, and lists of photos and specialities.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which leaves any key absent from the JSON at its default: empty strings, empty lists, and 0.0
 * for latitude and longitude.
 */
data class ClinicDto(
    @SerializedName("clinicId")
    val clinicId: String = "",
    @SerializedName("doctorId")
    val doctorId: String = "",
    @SerializedName("clinicName")
    val clinicName: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("area")
    val area: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("pincode")
    val pincode: String = "",
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("contactNumber")
    val contactNumber: String = "",
    @SerializedName("paNumber")
    val paNumber: String = "",
    @SerializedName("openingTime")
    val openingTime: String = "",
    @SerializedName("closingTime")
    val closingTime: String = "",
    @SerializedName("workingDays")
    val workingDays: String = "",
    @SerializedName("photos")
    val photos: List<String> = emptyList(),
    @SerializedName("specialities")
    val specialities: List<String> = emptyList()
)
