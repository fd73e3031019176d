/*
 * When invoked, hands the held Context, the doctor's clinic coordinates and the clinic name to
 * MapsHelper.openDirections.
 */
package com.peltelio.app.presentation.patient.home

import android.content.Context
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.maps.MapsHelper

internal class DoctorDirectionsClick(
    private val context: Context,
    private val doctor: Doctor
) : () -> Unit {
    override fun invoke() {
        // Arguments go in the order context, latitude, longitude, label, so swapping the two
        // coordinates would send directions elsewhere.
        MapsHelper.openDirections(
            context,
            doctor.latitude,
            doctor.longitude,
            doctor.clinicName
        )
    }
}
