package com.peltelio.app.domain.model

/**
 * Represents a medical speciality.
 */
data class Speciality(
    val id: String,
    val name: String,
    val description: String,
    val iconResName: String,
    val doctorCount: Int
)
