/*
 * Same pattern as Call102Action: a () -> Unit handler that passes "108" to
 * MapsHelper.makePhoneCall.
 */
package com.peltelio.app.presentation.components

import android.content.Context
import com.peltelio.app.maps.MapsHelper

/**
 * Direct phone call action — dials 108.
 */
internal class Call108Action(private val context: Context) : () -> Unit {
    override fun invoke() {
        MapsHelper.makePhoneCall(context, "108")
    }
}
