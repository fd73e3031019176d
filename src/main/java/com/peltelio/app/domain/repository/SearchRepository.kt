/*
 * Declares search over doctors, clinics, nearby hospitals and specialities, plus a recent-search
 * history. Each recent search is added from three nullable parts but read back as one plain
 * string, so how the parts are joined is left to implementations.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.Speciality

interface SearchRepository {
    /**
     * Every filter has a default, so calling searchDoctors() with no arguments is valid. Latitude,
     * longitude and radiusKm are separate nullables, so nothing here forces them to be supplied
     * together.
     */
    suspend fun searchDoctors(
        query: String = "",
        speciality: String? = null,
        area: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        radiusKm: Int? = null
    ): Resource<List<Doctor>>

    suspend fun searchClinics(query: String?, area: String?): Resource<List<Clinic>>

    suspend fun searchNearbyHospitals(
        latitude: Double,
        longitude: Double,
        radiusKm: Int
    ): Resource<List<Hospital>>

    suspend fun getSpecialities(): Resource<List<Speciality>>
    suspend fun getRecentSearches(): List<String>
    suspend fun addRecentSearch(query: String?, area: String?, speciality: String?)
    suspend fun clearRecentSearches()
}
