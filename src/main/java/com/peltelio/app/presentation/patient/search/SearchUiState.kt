/*
 * Holds one immutable snapshot of the doctor-search screen: the query, chosen filters, loading
 * flag, results and active tab, where "All Specialities" and "All Areas" stand for no filter.
 */
package com.peltelio.app.presentation.patient.search

import com.peltelio.app.domain.model.Doctor

data class SearchUiState(
    val query: String = "",
    val selectedSpeciality: String = "All Specialities",
    val selectedArea: String = "All Areas",
    val selectedRadiusKm: Int = 10,
    val isLoading: Boolean = false,
    val doctors: List<Doctor> = emptyList(),
    val specialities: List<String> = listOf("All Specialities"),
    val areas: List<String> = listOf("All Areas", "Connaught Place", "Rohini", "South Extension", "Dwarka", "Karol Bagh", "Lajpat Nagar", "Saket", "Pitampura", "Janakpuri", "Noida Sector 18"),
    val activeTab: Int = 0
)
