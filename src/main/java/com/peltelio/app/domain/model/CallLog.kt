/*
 * Records one call linked to a doctor and a source screen; patientId may be null.
 */
package com.peltelio.app.domain.model

data class CallLog(
    val callId: String,
    val doctorId: String,
    val doctorName: String,
    val patientId: String?,
    val callType: String,
    val targetNumber: String,
    val sourceScreen: String,
    val timestamp: Long,
)
