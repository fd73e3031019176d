package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// An appointment document in Firestore's "appointments" collection and the appointment API body.
data class AppointmentDto(
    @SerializedName("appointmentId") val appointmentId: String = "",
    @SerializedName("patientId") val patientId: String = "",
    @SerializedName("patientName") val patientName: String = "",
    @SerializedName("patientPhone") val patientPhone: String = "",
    @SerializedName("doctorId") val doctorId: String = "",
    @SerializedName("doctorName") val doctorName: String = "",
    @SerializedName("doctorSpeciality") val doctorSpeciality: String = "",
    @SerializedName("clinicId") val clinicId: String = "",
    @SerializedName("clinicName") val clinicName: String = "",
    @SerializedName("clinicAddress") val clinicAddress: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("notes") val notes: String = ""
)
