/*
 * Drives the doctor-search screen by keeping one SearchUiState in a StateFlow and rerunning the
 * repository search whenever the query, speciality, area or radius changes. Each of those setters
 * writes its field with update and then calls performSearch, which reads the fresh state, turns
 * the sentinel labels into null filters and writes back results marked with their saved status.
 * Speciality names load once at construction, and if that call fails the list keeps only its
 * sentinel entry. Changing the tab never triggers a search.
 */
package com.peltelio.app.presentation.patient.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.repository.DoctorRepository
import com.peltelio.app.domain.repository.SearchRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val doctorRepository: DoctorRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    init {
        loadSpecialities()
        performSearch()
    }

    private fun loadSpecialities() {
        viewModelScope.launch {
            when (val res = searchRepository.getSpecialities()) {
                is Resource.Success -> {
                    // The sentinel is put first so the picker always offers a no-filter choice;
                    // for example, names [Cardiology] become [All Specialities, Cardiology].
                    val specNames = listOf("All Specialities") + res.data.map { it.name }
                    _uiState.update { it.copy(specialities = specNames) }
                }
                else -> {}
            }
        }
    }

    /**
     * A blank speciality or area falls back to its sentinel, and a radius of zero or less becomes
     * 10 km (so -5 is stored as 10). The query is kept exactly as given.
     */
    fun initSearchParams(query: String, speciality: String, area: String, radius: Int) {
        _uiState.update {
            it.copy(
                query = query,
                selectedSpeciality = if (speciality.isBlank()) "All Specialities" else speciality,
                selectedArea = if (area.isBlank()) "All Areas" else area,
                selectedRadiusKm = if (radius > 0) radius else 10
            )
        }
        performSearch()
    }

    fun onQueryChange(newQuery: String) {
        _uiState.update { it.copy(query = newQuery) }
        performSearch()
    }

    fun onSpecialitySelected(speciality: String) {
        _uiState.update { it.copy(selectedSpeciality = speciality) }
        performSearch()
    }

    fun onAreaSelected(area: String) {
        _uiState.update { it.copy(selectedArea = area) }
        performSearch()
    }

    fun onRadiusSelected(radiusKm: Int) {
        _uiState.update { it.copy(selectedRadiusKm = radiusKm) }
        performSearch()
    }

    fun onTabSelected(tabIndex: Int) {
        _uiState.update { it.copy(activeTab = tabIndex) }
    }

    /**
     * Passing blanks resets speciality and area to their sentinels through initSearchParams, while
     * the current query and radius are kept and a new search follows.
     */
    fun clearFilters() = initSearchParams(_uiState.value.query, "", "", _uiState.value.selectedRadiusKm)

    // A newer search replaces a running one, so an older result can never land last.
    private var searchJob: Job? = null

    fun performSearch() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // The state is read after the loading flag is set, and this one snapshot feeds both
            // the search and the recent-search entry.
            val state = _uiState.value
            val specFilter = if (state.selectedSpeciality == "All Specialities") null else state.selectedSpeciality
            val areaFilter = if (state.selectedArea == "All Areas") null else state.selectedArea
            
            when (val res = searchRepository.searchDoctors(
                query = state.query,
                speciality = specFilter,
                area = areaFilter,
                radiusKm = state.selectedRadiusKm
            )) {
                is Resource.Success -> {
                    // The results carry the saved state from Room, so the bookmark follows it.
                    val doctors = res.data.map { it.copy(isSaved = doctorRepository.isDoctorSaved(it.doctorId)) }
                    _uiState.update {
                        it.copy(
                            doctors = doctors,
                            isLoading = false
                        )
                    }
                    // log recent search in history
                    if (state.query.isNotBlank()) {
                        // History gets the raw selections, so an unfiltered choice is stored as
                        // its sentinel label rather than as null.
                        searchRepository.addRecentSearch(state.query, state.selectedArea, state.selectedSpeciality)
                    }
                }
                else -> {
                    // Any non-success result empties the list rather than leaving results from an
                    // earlier search on screen.
                    _uiState.update { it.copy(isLoading = false, doctors = emptyList()) }
                }
            }
        }
    }

    fun toggleSaveDoctor(doctor: Doctor) {
        viewModelScope.launch {
            // The toggle completes before the refresh starts, so the rerun search reads the
            // updated saved state for this doctor.
            doctorRepository.toggleSaveDoctor(doctor)
            // refresh search results
            performSearch()
        }
    }
}
