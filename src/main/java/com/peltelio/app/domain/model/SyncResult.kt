/*
 * Value type for one sync run's synced and failed counts, timestamp, success flag and message.
 */
package com.peltelio.app.domain.model

data class SyncResult(
    val totalSynced: Int,
    val failedCount: Int,
    val timestamp: Long,
    val success: Boolean,
    val message: String
)
