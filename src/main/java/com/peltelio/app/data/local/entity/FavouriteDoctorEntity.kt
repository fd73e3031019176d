package com.peltelio.app.data.local.entity

/**
 * savedDate is stamped at construction; copy() keeps it unless passed explicitly.
 */
data class FavouriteDoctorEntity(
    val doctorId: String,
    val savedDate: Long = System.currentTimeMillis()
)
