/*
 * Packages a call to a hospital's emergency contact as a () -> Unit callback.
 */
package com.peltelio.app.presentation.components

import android.content.Context
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.maps.MapsHelper

internal class EmergencySosDialogCallHospital(
    private val context: Context,
    private val nearestHospital: Hospital
) : () -> Unit {
    override operator fun invoke() {
        // Each invocation dials the emergency contact of the hospital fixed at construction.
        MapsHelper.makePhoneCall(context, nearestHospital.emergencyContact)
    }
}
