package com.peltelio.app.data.local.entity

/**
 * patientId may be null; timestamp defaults to epoch milliseconds at construction.
 */
data class CallLogEntity(
    val callId: String,
    val doctorId: String,
    val doctorName: String,
    val patientId: String?,
    val callType: String,
    val targetNumber: String,
    val sourceScreen: String,
    val timestamp: Long = System.currentTimeMillis()
)
