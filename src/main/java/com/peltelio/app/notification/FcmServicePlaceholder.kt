package com.peltelio.app.notification

import android.content.Context
import android.util.Log

/**
 * Placeholder for Firebase Cloud Messaging integration.
 */
object FcmServicePlaceholder {
    private const val TAG = "PelteLioFCM"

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
        // Clock modulo 10000 gives 0–9999; for example, 1700000012345 gives 2345. The fixed helper
        // ids fall in this range, and a match replaces that notification.
        val notifId = (System.currentTimeMillis() % 10000).toInt()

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
