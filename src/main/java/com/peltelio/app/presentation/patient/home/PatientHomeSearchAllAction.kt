package com.peltelio.app.presentation.patient.home

internal class PatientHomeSearchAllAction(
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // No filters are set: every search field is empty and the radius is 10 km.
        onNavigateToSearch("", "", "", 10)
    }
}
