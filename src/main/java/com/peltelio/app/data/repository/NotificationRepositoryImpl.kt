/*
 * Reads a user's notifications from the local database as a Flow, turning each emitted list of
 * entities into domain items and substituting the mock list when an emission is empty. Writes go
 * through the same DAO on the IO dispatcher. Sending a local notification inserts the item, and
 * marking one read acts on it by id, so both affect the data that the notification flow reads.
 * Token registration does no I/O and only reports success.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.NotificationEntity
import com.peltelio.app.data.remote.api.NotificationApi
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.NotificationItem
import com.peltelio.app.domain.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val db: PelteLioDatabase
) : NotificationRepository {

    override suspend fun registerFcmToken(userId: String, token: String): Resource<Boolean> = withContext(Dispatchers.IO) {
        // No backend call is made; registration always reports success
        Resource.Success(true)
    }

    /**
     * This is not suspend: the mapping runs in the collector's context each time the DAO flow
     * emits, and an emitted empty list never reaches collectors as empty.
     */
    override fun getUserNotifications(userId: String): Flow<List<NotificationItem>> {
        return db.notificationDao().getNotificationsForUser(userId).map { entities ->
            // Falls back to mock notifications when none are stored locally
            if (entities.isEmpty()) {
                MockDataProvider.notifications
            } else {
                entities.map { 
                    // This field-by-field copy mirrors the one in sendLocalNotification, so a
                    // field added to either model has to be added to both mappings.
                    NotificationItem(
                        notificationId = it.notificationId,
                        userType = it.userType,
                        channel = it.channel,
                        title = it.title,
                        message = it.message,
                        status = it.status,
                        createdDate = it.createdDate,
                        actionDeepLink = it.actionDeepLink
                    )
                }
            }
        }
    }

    /**
     * The update is keyed only by id on the IO dispatcher, and what happens for an unknown id is
     * left to the DAO query.
     */
    override suspend fun markNotificationAsRead(notificationId: String) {
        withContext(Dispatchers.IO) {
            db.notificationDao().markAsRead(notificationId)
        }
    }

    /**
     * Nothing is shown to the user here: the item is only persisted through insertNotification,
     * into the table that getUserNotifications reads.
     */
    override suspend fun sendLocalNotification(notification: NotificationItem) {
        withContext(Dispatchers.IO) {
            db.notificationDao().insertNotification(
                NotificationEntity(
                    notificationId = notification.notificationId,
                    userType = notification.userType,
                    channel = notification.channel,
                    title = notification.title,
                    message = notification.message,
                    status = notification.status,
                    createdDate = notification.createdDate,
                    actionDeepLink = notification.actionDeepLink
                )
            )
        }
    }
}
