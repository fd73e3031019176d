package com.peltelio.app.presentation.patient.home

import com.peltelio.app.domain.model.Speciality

/**
 * The bound speciality's name becomes the speciality filter. The other fields stay empty and the
 * radius is 10 km.
 */
internal class PatientHomeSearchSpecialityAction(
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
    private val speciality: Speciality,
) : () -> Unit {
    override fun invoke() {
        onNavigateToSearch("", speciality.name, "", 10)
    }
}
