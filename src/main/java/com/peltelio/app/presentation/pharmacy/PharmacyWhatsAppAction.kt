/*
 * Wraps a phone number and name as a no-argument callback that, when invoked, opens a wa.me link
 * carrying a prefilled greeting via an ACTION_VIEW intent.
 */
package com.peltelio.app.presentation.pharmacy

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class PharmacyWhatsAppAction(
    private val phone: String,
    private val name: String,
    private val context: Context) : () -> Unit {
    override fun invoke() {
        context.onWhatsApp()
    }

    private fun Context.onWhatsApp() {
        // wa.me expects the number as digits only
        val number = phone.replace(Regex("[^0-9]"), "")
        // Only the name is encoded, because the fixed message text is already percent-encoded; a
        // name such as "A&B" therefore stays inside the text parameter.
        val uri = Uri.parse("https://wa.me/$number?text=Hello%20${Uri.encode(name)},%20your%20prescription%20is%20ready%20at%20Riverside%20Chemist.")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
