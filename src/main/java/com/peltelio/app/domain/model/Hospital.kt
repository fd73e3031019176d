/*
 * Immutable snapshot of one hospital's location, rating and facilities, with distanceKm stored as
 * given rather than derived from the coordinates.
 */
package com.peltelio.app.domain.model

/**
 * Open-hours, bed count and facility flags have defaults, so callers may leave them out.
 */
data class Hospital(
    val hospitalId: String,
    val name: String,
    val address: String,
    val area: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val distanceKm: Double,
    val rating: Double,
    val reviewCount: Int,
    val isOpen24Hours: Boolean = true,
    val emergencyContact: String,
    val photoUrl: String = "",
    val bedCount: Int = 200,
    val hasBloodBank: Boolean = true,
    val hasTraumaCentre: Boolean = true
)
