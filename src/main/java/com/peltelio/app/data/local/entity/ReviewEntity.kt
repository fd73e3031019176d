/*
 * Room table of patient reviews of doctors, one row per reviewId.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows may leave out tags, which are then stored as an empty JSON array, and doctorReply.
 */
@Entity(tableName = "reviews")
data class ReviewEntity(
    @PrimaryKey val reviewId: String,
    val patientId: String,
    val patientName: String,
    val doctorId: String,
    val rating: Int,
    val reviewText: String,
    val tagsJson: String = "[]", // JSON array
    val doctorReply: String? = null,
    val createdDate: String
)
