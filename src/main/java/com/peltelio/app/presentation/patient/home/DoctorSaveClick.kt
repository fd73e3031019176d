/*
 * Click handler that delegates to the view model's toggleSaveDoctor for the captured doctor,
 * holding only those two references.
 */
package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Doctor

internal class DoctorSaveClick(
    private val viewModel: PatientHomeViewModel,
    private val doctor: Doctor
) : () -> Unit {
    override fun invoke() : Unit = viewModel.toggleSaveDoctor(doctor)
}
