/*
 * Defines the Room row that marks a doctor as a favourite.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Using doctorId as the key allows one favourite row per doctor.
 */
@Entity(tableName = "favourite_doctors")
data class FavouriteDoctorEntity(
    @PrimaryKey val doctorId: String,
    val savedDate: Long = System.currentTimeMillis()
)
