package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Speciality

/**
 * The bound speciality's name becomes the speciality filter. The other fields stay empty and the
 * count is 10.
 */
internal class PatientHomeSearchSpecialityAction(
    private val onNavigateToSearch: (
        patientName: String,
        specialityName: String,
        doctorName: String,
        count: Int,
    ) -> Unit,
    private val speciality: Speciality,
) : () -> Unit {
    override fun invoke() {
        onNavigateToSearch("", speciality.name, "", 10)
    }
}
