/*
 * Wraps a phone number as a no-argument callback that, when invoked, opens the dialer prefilled
 * with a tel: URI through the given Context.
 */
package com.peltelio.app.presentation.pharmacy

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class PharmacyDialAction(
    private val phone: String,
    private val context: Context) : () -> Unit {
    override fun invoke() {
        context.onDial()
    }

    private fun Context.onDial() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
