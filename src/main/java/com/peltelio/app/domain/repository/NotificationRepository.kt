/*
 * Declares per-user notification streams, marking one notification read, registering an FCM token
 * for a user and posting a local notification. Of these, only token registration reports its
 * outcome in a Resource.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.NotificationItem
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getUserNotifications(userId: String): Flow<List<NotificationItem>>
    suspend fun markNotificationAsRead(notificationId: String)
    suspend fun registerFcmToken(userId: String, token: String): Resource<Boolean>
    suspend fun sendLocalNotification(notification: NotificationItem)
}
