/*
 * Asks MapsHelper for directions to a hospital, using its coordinates and its name as the label.
 */
package com.peltelio.app.presentation.patient.home

import android.content.Context
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.maps.MapsHelper

/**
 * Open directions to the hospital's location.
 */
internal fun openDirections(context: Context, hospital: Hospital) {
    // Named arguments keep latitude and longitude from being passed in swapped order.
    MapsHelper.openDirections(
        context = context,
        latitude = hospital.latitude,
        longitude = hospital.longitude,
        label = hospital.name
    )
}
