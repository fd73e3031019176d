package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchRohiniAction(
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Filters by a fixed area only, with a radius of 10 km.
        onNavigateToSearch("", "", "Rohini", 10)
    }
}
