/*
 * Declares the Room "call_logs" table: one row per call, keyed by callId.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * patientId may be null, so a call can be logged without a patient.
 */
@Entity(tableName = "call_logs")
data class CallLogEntity(
    @PrimaryKey val callId: String,
    val doctorId: String,
    val doctorName: String,
    val patientId: String?,
    val callType: String,
    val targetNumber: String,
    val sourceScreen: String,
    val timestamp: Long = System.currentTimeMillis()
)
