/*
 * Holds queued offline actions. Only PENDING rows are counted or handed out, oldest created_at
 * first, so replay follows the order the actions were made.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.peltelio.app.data.local.entity.OfflineSyncQueueEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineSyncQueueDao {
    @Query("SELECT COUNT(*) FROM offline_sync_queue WHERE sync_status = 'PENDING'")
    fun getPendingCount(): Flow<Int>

    @Insert
    suspend fun insertQueueItem(item: OfflineSyncQueueEntity): Long

    @Query("SELECT * FROM offline_sync_queue WHERE sync_status = 'PENDING' ORDER BY created_at")
    suspend fun getPendingQueue(): List<OfflineSyncQueueEntity>

    @Query("DELETE FROM offline_sync_queue WHERE queue_id = :queueId")
    suspend fun deleteQueueItem(queueId: Long)

    @Update
    suspend fun updateQueueItem(item: OfflineSyncQueueEntity)
}
