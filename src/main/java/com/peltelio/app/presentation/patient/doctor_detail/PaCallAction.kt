/*
 * Logs a call of type PA to the doctor's PA number, then dials that number through MapsHelper.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper

class PaCallAction(
    private val viewModel: DoctorDetailViewModel,
    private val doctor: Doctor,
    private val context: Context,
) {

    operator fun invoke() {

        // Only the type string and the number tell this log entry apart from the direct and bridge
        // entries.
        viewModel.logCall(
            callType = "PA",
            targetNumber = doctor.paNumber,
            sourceScreen = "DoctorDetail"
        )
        MapsHelper.makePhoneCall(context, doctor.paNumber)
    }
}
