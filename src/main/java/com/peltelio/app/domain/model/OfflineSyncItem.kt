/*
 * Immutable record of one queued action, its JSON payload and status.
 */
package com.peltelio.app.domain.model

data class OfflineSyncItem(
    val queueId: Long,
    val actionType: String,
    val payloadJson: String,
    val createdAt: Long,
    val syncStatus: String
)
