/*
 * Records a direct call to the doctor's clinic number through the view model, then dials that same
 * number through MapsHelper.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper

class DirectCallAction(
    private val viewModel: DoctorDetailViewModel,
    private val doctor: Doctor,
    private val context: Context,
) {

    operator fun invoke() {

        // Logging comes first, so the entry already exists even if dialing throws.
        viewModel.logCall(
            callType = "DIRECT",
            targetNumber = doctor.clinicContactNumber,
            sourceScreen = "DoctorDetail"
        )
        MapsHelper.makePhoneCall(context, doctor.clinicContactNumber)
    }
}
