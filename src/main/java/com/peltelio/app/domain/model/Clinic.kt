/*
 * Describes one clinic's address, coordinates, contact details, hours, photos, specialities and
 * doctors, with default state, pincode and working days when callers omit them.
 */
package com.peltelio.app.domain.model

/**
 * As a data class, equality and copy cover every constructor field, so two clinics sharing
 * clinicId but differing elsewhere compare unequal.
 */
data class Clinic(
    val clinicId: String,
    val doctorId: String,
    val clinicName: String,
    val address: String,
    val area: String,
    val city: String,
    val state: String = "Delhi",
    val pincode: String = "110001",
    val latitude: Double,
    val longitude: Double,
    val contactNumber: String,
    val paNumber: String,
    val openingTime: String,
    val closingTime: String,
    val workingDays: String = "Mon - Sat",
    val photos: List<String> = emptyList(),
    val specialities: List<String> = emptyList(),
    val availableDoctors: List<Doctor> = emptyList(),
)
