package com.peltelio.app.notification

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

/**
 * Placeholder for Firebase Cloud Messaging integration.
 */
object FcmServicePlaceholder {
    private const val TAG = "PelteLioFCM"
    private val nextNotificationId = AtomicInteger(10000)

    fun onNewToken(context: Context, token: String) {
        Log.d(TAG, "New FCM Token received")
    }

    fun onMessageReceived(
        context: Context,
        data: Map<String, String>,
        title: String?,
        body: String?
    ) {
        Log.d(TAG, "FCM Message received. Title: $title, Body: $body")
        // A missing "channel" key falls back to the appointments channel; any other value is
        // passed through unchecked.
        val channelId = data["channel"] ?: "peltelio_appointments"
        val deepLink = data["deepLink"]
        // Each push takes the next id from 10000 up, above the fixed helper ids, so none replaces
        // another notification.
        val notifId = nextNotificationId.getAndIncrement()

        PelteLioNotificationManager.showNotification(
            context = context,
            notificationId = notifId,
            channelId = channelId,
            title = title ?: "PelteLio Update",
            message = body ?: "You have a new update in PelteLio",
            deepLink = deepLink
        )
    }
}
