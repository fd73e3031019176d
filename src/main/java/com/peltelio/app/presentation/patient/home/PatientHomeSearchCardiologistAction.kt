package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchCardiologistAction(
    private val onNavigateToSearch: (
        patientName: String,
        specialityName: String,
        doctorName: String,
        count: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Filters by a fixed speciality name only, with a count of 10.
        onNavigateToSearch("", "Cardiologist", "", 10)
    }
}
