package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchRohiniAction(
    private val onNavigateToSearch: (
        patientName: String,
        specialityName: String,
        doctorName: String,
        count: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Filters by a fixed doctor name only, with a count of 10.
        onNavigateToSearch("", "", "Rohini", 10)
    }
}
