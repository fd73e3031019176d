/*
 * A () -> Unit handler whose invoke passes the fixed number "112" to MapsHelper.makePhoneCall.
 */
package com.peltelio.app.presentation.components

import android.content.Context
import com.peltelio.app.maps.MapsHelper

/**
 * Direct phone call action — dials 112.
 */
internal class Call112Action(private val context: Context) : () -> Unit {
    override fun invoke() {
        MapsHelper.makePhoneCall(context, "112")
    }
}
