package com.peltelio.app.maps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands calls, directions and WhatsApp chats to the apps that handle them.
 */
object MapsHelper {

    /** Opens the dialer with the number filled in; ACTION_DIAL needs no call permission. */
    fun makePhoneCall(context: Context, phoneNumber: String) {
        val number = phoneNumber.filter { it.isDigit() || it == '+' }
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Opens a map with the place marked, for directions to it. */
    fun openDirections(context: Context, latitude: Double, longitude: Double, label: String) {
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})")
        start(context, Intent(Intent.ACTION_VIEW, uri))
    }

    /** Opens a WhatsApp chat with the number (wa.me takes digits only). */
    fun openWhatsApp(context: Context, phoneNumber: String) {
        val number = phoneNumber.filter { it.isDigit() }
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this intent; nothing to open.
        }
    }
}
