/*
 * Opens WhatsApp for the doctor's clinic number through MapsHelper, and unlike the call actions it
 * logs nothing through a view model.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper

class WhatsAppAction(
    private val context: Context,
    private val doctor: Doctor,
) {

    operator fun invoke() {

        MapsHelper.openWhatsApp(context, doctor.clinicContactNumber)
    }
}
