package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body for booking an appointment; patientPhone may be null.
data class BookAppointmentRequest(
    @SerializedName("patientId") val patientId: String = "",
    @SerializedName("patientName") val patientName: String = "",
    @SerializedName("patientPhone") val patientPhone: String? = null,
    @SerializedName("doctorId") val doctorId: String = "",
    @SerializedName("doctorName") val doctorName: String = "",
    @SerializedName("doctorSpeciality") val doctorSpeciality: String = "",
    @SerializedName("clinicId") val clinicId: String = "",
    @SerializedName("clinicName") val clinicName: String = "",
    @SerializedName("clinicAddress") val clinicAddress: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("notes") val notes: String = ""
)
