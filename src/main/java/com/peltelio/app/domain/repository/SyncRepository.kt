/*
 * Declares full and queued sync, online status as a Flow and a pending-count Flow. Enqueuing is
 * declared to throw JSONException, so callers from Kotlin must be ready to catch it even though
 * the compiler won't insist.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.SyncResult
import kotlinx.coroutines.flow.Flow
import org.json.JSONException

interface SyncRepository {
    suspend fun performFullDatabaseSync(): Resource<SyncResult>
    fun isOnline(): Flow<Boolean>
    
    // Offline queue management
    @Throws(JSONException::class)
    suspend fun enqueueOfflineAction(actionType: String, payloadJson: String): Long
    suspend fun syncPendingOfflineQueue(): Resource<SyncResult>
    fun getPendingQueueCount(): Flow<Int>
}
