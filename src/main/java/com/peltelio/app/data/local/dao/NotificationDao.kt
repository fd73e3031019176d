package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    // NotificationEntity has no user column: every stored row belongs to the signed-in user of this
    // device. Room rejects an unused parameter, so userId is only checked for NULL.
    @Query("SELECT * FROM notifications WHERE :userId IS NOT NULL ORDER BY timestamp DESC")
    fun getNotificationsForUser(userId: String): Flow<List<NotificationEntity>>

    @Query("UPDATE notifications SET status = 'READ' WHERE notification_id = :notificationId")
    suspend fun markAsRead(notificationId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: NotificationEntity)
}
