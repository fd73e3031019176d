/*
 * When invoked, asks MapsHelper to start a phone call to the captured doctor's clinic contact
 * number, using the held Context.
 */
package com.peltelio.app.presentation.patient.home

import android.content.Context
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper

internal class DoctorCallClick(
    private val context: Context,
    private val doctor: Doctor
) : () -> Unit {
    override fun invoke() {
        MapsHelper.makePhoneCall(context, doctor.clinicContactNumber)
    }
}
