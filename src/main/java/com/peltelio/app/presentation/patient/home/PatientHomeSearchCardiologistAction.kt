package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchCardiologistAction(
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Filters by a fixed speciality name only, with a radius of 10 km.
        onNavigateToSearch("", "Cardiologist", "", 10)
    }
}
