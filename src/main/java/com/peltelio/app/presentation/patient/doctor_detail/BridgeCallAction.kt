/*
 * Logs a bridge call from the doctor detail screen, then dials one fixed number, so no doctor is
 * needed.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context

import com.peltelio.app.maps.MapsHelper

class BridgeCallAction(
    private val viewModel: DoctorDetailViewModel,
    private val context: Context,
) {

    operator fun invoke() {

        viewModel.logCall(
            callType = "BRIDGE",
            targetNumber = "+1 202 555 0100",
            sourceScreen = "DoctorDetail"
        )
        // The logged number and the dialed number are separate literals, so keep the two equal.
        MapsHelper.makePhoneCall(context, "+1 202 555 0100")
    }
}
