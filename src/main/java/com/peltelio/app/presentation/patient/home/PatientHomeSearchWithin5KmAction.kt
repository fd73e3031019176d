package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchCountAction(
    private val onNavigateToSearch: (
        patientName: String,
        specialityName: String,
        doctorName: String,
        count: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Sends empty filters with a count of 5. The all-results action uses 10.
        onNavigateToSearch("", "", "", 5)
    }
}
