/*
 * Dials the hospital's emergency contact number through MapsHelper, passing the caller's context
 * along with it.
 */
package com.peltelio.app.presentation.patient.home

import android.content.Context
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.maps.MapsHelper

/**
 * Call the hospital's emergency contact.
 */
internal fun callHospital(context: Context, hospital: Hospital) {
    val number = hospital.emergencyContact
    MapsHelper.makePhoneCall(context, number)
}
