/*
 * Posts the app's local notifications. Channels are registered first, then showNotification builds
 * each alert with a tap action that opens MainActivity carrying an optional deep link. The notify
 * helpers only supply a fixed id, channel and text, using ids 1001 to 1005 and 2001 to 2005.
 * Android replaces a posted notification that has the same id, so a second alert of one kind
 * replaces the first instead of stacking. Helper channel ids must match those created here,
 * because Android 8.0 and later drops notifications sent to a missing channel.
 */
package com.peltelio.app.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.peltelio.app.MainActivity
import com.peltelio.app.R

object PelteLioNotificationManager {

    /**
     * This must run before anything is posted on Android 8.0 or later. Re-creating an existing
     * channel does not duplicate it: Android keeps the user's chosen importance and only refreshes
     * the name and description.
     */
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            // From Android 8.0, importance is fixed per channel. Appointment and subscription
            // alerts are HIGH, enquiries DEFAULT and weekly analytics LOW.
            val channels = listOf(
                NotificationChannel(
                    "peltelio_appointments",
                    "Appointment Updates",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply { description = "Reminders, confirmations, cancellations and rescheduling alerts" },
                
                NotificationChannel(
                    "peltelio_enquiries",
                    "Patient Enquiries & Reviews",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply { description = "Patient calls, enquiries and new review notifications" },
                
                NotificationChannel(
                    "peltelio_analytics",
                    "Weekly Analytics",
                    NotificationManager.IMPORTANCE_LOW
                ).apply { description = "Weekly doctor performance and profile visibility statistics" },
                
                NotificationChannel(
                    "peltelio_subscriptions",
                    "Subscription & Plan Alerts",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply { description = "Doctor plan expiration and renewal reminders" }
            )
            
            notificationManager.createNotificationChannels(channels)
        }
    }

    /**
     * Posts, or replaces, the notification with this id on channelId. It returns nothing, so
     * callers cannot tell whether the alert was shown.
     */
    fun showNotification(
        context: Context,
        notificationId: Int,
        channelId: String,
        title: String,
        message: String,
        deepLink: String? = null
    ) {
        // From Android 13, posting needs the POST_NOTIFICATIONS runtime permission. Without it the
        // method returns before building anything, and it never asks for the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return // Silently return if permission is not granted
            }
        }

        // NEW_TASK is required because the context may be a non-activity one, as when the push
        // handler calls in. CLEAR_TASK restarts MainActivity so it reads the deepLink extra, which
        // is stored even when null.
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("deepLink", deepLink)
        }

        // Using notificationId as the request code keeps each kind's PendingIntent separate. With
        // UPDATE_CURRENT, a repeat of the same id overwrites the stored extras, so the latest
        // deepLink wins.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // PRIORITY_HIGH only matters below Android 8.0; on newer versions the channel's importance
        // decides. Auto-cancel removes the alert once it is tapped.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_peltelio_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, builder.build())
        }
    }

    // Specialized trigger helpers
    fun notifyAppointmentConfirmed(context: Context, doctorName: String, date: String, time: String) {
        // Every confirmation shares id 1001, so confirming two appointments leaves only the latest
        // alert visible.
        showNotification(
            context = context,
            notificationId = 1001,
            channelId = "peltelio_appointments",
            title = "Appointment Confirmed",
            message = "Your appointment with Dr. $doctorName is confirmed for $date at $time."
        )
    }

    /**
     * Id 1002 differs from the confirmation's 1001, so a reminder appears alongside an existing
     * confirmation rather than replacing it.
     */
    fun notifyAppointmentReminder(context: Context, doctorName: String, time: String) {
        showNotification(
            context = context,
            notificationId = 1002,
            channelId = "peltelio_appointments",
            title = "Appointment Reminder",
            message = "Your appointment with Dr. $doctorName is today at $time. Please arrive 10 minutes early."
        )
    }

    fun notifyAppointmentCancelled(context: Context, doctorName: String) {
        showNotification(
            context = context,
            notificationId = 1003,
            channelId = "peltelio_appointments",
            title = "Appointment Cancelled",
            message = "Your appointment with Dr. $doctorName has been cancelled. Tap to reschedule."
        )
    }

    fun notifyAppointmentRescheduled(context: Context, doctorName: String, newDate: String, newTime: String) {
        showNotification(
            context = context,
            notificationId = 1004,
            channelId = "peltelio_appointments",
            title = "Appointment Rescheduled",
            message = "Your appointment with Dr. $doctorName has been moved to $newDate at $newTime."
        )
    }

    /**
     * Review requests go to the enquiries channel rather than appointments, so they take DEFAULT
     * importance.
     */
    fun notifyReviewRequest(context: Context, doctorName: String) {
        showNotification(
            context = context,
            notificationId = 1005,
            channelId = "peltelio_enquiries",
            title = "How Was Your Visit?",
            message = "Share your experience with Dr. $doctorName and help other patients."
        )
    }

    // Doctor app triggers
    fun notifyDoctorWelcome(context: Context) {
        showNotification(
            context = context,
            notificationId = 2001,
            channelId = "peltelio_enquiries",
            title = "Welcome to PelteLio",
            message = "Complete your profile and start connecting with local patients."
        )
    }

    fun notifyDoctorVerified(context: Context) {
        showNotification(
            context = context,
            notificationId = 2002,
            channelId = "peltelio_enquiries",
            title = "Your Profile Is Live",
            message = "Congratulations! Patients can now discover your clinic through PelteLio."
        )
    }

    fun notifyPatientEnquiry(context: Context) {
        showNotification(
            context = context,
            notificationId = 2003,
            channelId = "peltelio_enquiries",
            title = "New Patient Enquiry",
            message = "A patient has contacted your clinic. Check your dashboard for details."
        )
    }

    /**
     * For example, views 120, calls 8 and directions 15 gives "120 profile views, 8 calls and 15
     * directions this week." on the LOW channel.
     */
    fun notifyWeeklyAnalytics(context: Context, views: Int, calls: Int, directions: Int) {
        showNotification(
            context = context,
            notificationId = 2004,
            channelId = "peltelio_analytics",
            title = "Weekly Performance Summary",
            message = "$views profile views, $calls calls and $directions directions this week."
        )
    }

    fun notifySubscriptionRenewal(context: Context) {
        showNotification(
            context = context,
            notificationId = 2005,
            channelId = "peltelio_subscriptions",
            title = "Subscription Expires Soon",
            message = "Renew your plan to continue receiving patient enquiries."
        )
    }
}
