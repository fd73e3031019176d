/*
 * Packages opening map directions to a hospital as a () -> Unit callback, using the hospital's
 * stored coordinates and name.
 */
package com.peltelio.app.presentation.components

import android.content.Context
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.maps.MapsHelper

internal class EmergencySosDialogOpenDirections(
    private val context: Context,
    private val nearestHospital: Hospital
) : () -> Unit {
    override operator fun invoke() {
        // Passes latitude, longitude and name in that order, matching the parameter order of
        // openDirections.
        MapsHelper.openDirections(
            context,
            nearestHospital.latitude,
            nearestHospital.longitude,
            nearestHospital.name
        )
    }
}
