package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchAllAction(
    private val onNavigateToSearch: (
        patientName: String,
        specialityName: String,
        doctorName: String,
        count: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // No filters are set: every search field is empty and the count is 10.
        onNavigateToSearch("", "", "", 10)
    }
}
