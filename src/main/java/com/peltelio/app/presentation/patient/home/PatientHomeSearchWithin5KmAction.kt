package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchWithin5KmAction(
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Sends empty filters with a radius of 5 km. The all-results action uses 10.
        onNavigateToSearch("", "", "", 5)
    }
}
