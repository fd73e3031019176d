/*
 * Click handler object that, when invoked, passes the captured doctor's id to the booking
 * navigation callback.
 */
package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Doctor

internal class DoctorBookingClick(
    private val onNavigateToBooking: (doctorId: String) -> Unit,
    private val doctor: Doctor
) : () -> Unit {
    override fun invoke() = onNavigateToBooking(doctor.doctorId)
}
