/*
 * When invoked, forwards the captured doctor's id to the detail navigation callback; the handler
 * holds no other state.
 */
package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Doctor

internal class DoctorDetailClick(
    private val onNavigateToDoctorDetail: (doctorId: String) -> Unit,
    private val doctor: Doctor
) : () -> Unit {
    override fun invoke() = onNavigateToDoctorDetail(doctor.doctorId)
}
