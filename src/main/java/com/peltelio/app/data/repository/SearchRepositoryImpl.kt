/*
 * Serves search requests by switching each call onto the IO dispatcher and returning results
 * wrapped in Resource.Success. Doctor and clinic searches start from a full in-memory list and
 * narrow it through a chain of independent filters, where a blank or sentinel argument skips its
 * stage. Hospital and speciality lookups first ask the Firestore service and copy its records
 * field by field into domain models, using the mock lists only when that call yields an empty
 * list. Search history goes through the Room DAO, and reads fall back to fixed suggestions while
 * it is empty.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.SearchHistoryEntity
import com.peltelio.app.data.remote.api.SearchApi
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.Speciality
import com.peltelio.app.domain.repository.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [SearchRepository].
 *
 * Doctors and clinics are filtered from [MockDataProvider]; hospitals and
 * specialities come from Firestore, falling back to mock data when Firestore
 * returns nothing. Recent searches are kept in the Room database.
 */
class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService()
) : SearchRepository {

    // ─── Doctors ─────────────────────────────────────────────────────────────

    override suspend fun searchDoctors(
        query: String,
        speciality: String?,
        area: String?,
        latitude: Double?,
        longitude: Double?,
        radiusKm: Int?
    ): Resource<List<Doctor>> = withContext(Dispatchers.IO) {
        // Filter mock data honouring all params (demo mode)
        var results = MockDataProvider.doctors
        // The query is trimmed and lowercased once, then kept if it is a substring of any of four
        // lowercased fields, so "cardio" matches a doctor whose speciality is "Cardiologist".
        if (query.isNotBlank()) {
            val q = query.trim().lowercase()
            results = results.filter { doc ->
                doc.name.lowercase().contains(q) ||
                doc.speciality.lowercase().contains(q) ||
                doc.clinicName.lowercase().contains(q) ||
                doc.clinicAddress.lowercase().contains(q)
            }
        }
        // The "All Specialities" sentinel disables this stage, and the match is exact apart from
        // case, unlike area below, which is a substring test on the address: area "Dwarka" keeps a
        // clinic at "Sector 12, Dwarka, Delhi".
        if (!speciality.isNullOrBlank() && speciality != "All Specialities") {
            results = results.filter { it.speciality.equals(speciality, ignoreCase = true) }
        }
        if (!area.isNullOrBlank() && area != "All Areas") {
            results = results.filter { it.clinicAddress.contains(area, ignoreCase = true) }
        }
        // A null, zero or negative radius leaves the list as is; otherwise the precomputed
        // distanceKm is compared with the whole-number radius, so radius 5 keeps a doctor at 5.0
        // km but drops one at 5.1 km.
        if (radiusKm != null && radiusKm > 0) {
            results = results.filter { it.distanceKm <= radiusKm }
        }
        // This is a success even when every filter empties the list, so callers must treat an
        // empty list as "no matches", not as an error.
        Resource.Success(results)
    }

    // ─── Clinics ─────────────────────────────────────────────────────────────

    override suspend fun searchClinics(
        query: String?,
        area: String?
    ): Resource<List<Clinic>> = withContext(Dispatchers.IO) {
        var results = MockDataProvider.clinics
        // A null or blank query skips this stage; otherwise it matches as a substring of the
        // clinic name or area.
        if (!query.isNullOrBlank()) {
            val q = query.trim().lowercase()
            results = results.filter { clinic ->
                clinic.clinicName.lowercase().contains(q) ||
                clinic.area.lowercase().contains(q)
            }
        }
        // Unlike the query, the area filter needs the whole area to be equal apart from case, so
        // "Rohini" will not match an area stored as "Rohini Sector 7".
        if (!area.isNullOrBlank() && area != "All Areas") {
            results = results.filter { it.area.equals(area, ignoreCase = true) }
        }
        Resource.Success(results)
    }

    // ─── Nearby Hospitals ─────────────────────────────────────────────────────

    override suspend fun searchNearbyHospitals(
        latitude: Double,
        longitude: Double,
        radiusKm: Int
    ): Resource<List<Hospital>> = withContext(Dispatchers.IO) {
        // An empty list from the service selects the mock branch below.
        val firestoreHospitals = firestoreService.getHospitals()
        if (firestoreHospitals.isNotEmpty()) {
            val mapped = firestoreHospitals.map { h ->
                Hospital(
                    hospitalId       = h.hospitalId,
                    name             = h.name,
                    address          = h.address,
                    area             = h.area,
                    city             = h.city,
                    latitude         = h.latitude,
                    longitude        = h.longitude,
                    distanceKm       = h.distanceKm,
                    rating           = h.rating,
                    reviewCount      = h.reviewCount,
                    isOpen24Hours    = h.isOpen24Hours,
                    emergencyContact = h.emergencyContact,
                    photoUrl         = h.photoUrl
                )
            }
            // Fall back to all hospitals when none lie within the radius
            val filtered = mapped.filter { it.distanceKm <= radiusKm }
            // With radius 5 and hospitals at 2 km and 8 km, only the 2 km one is returned; with
            // hospitals at 8 km and 12 km, both are returned unfiltered.
            Resource.Success(filtered.ifEmpty { mapped })
        } else {
            // The mock branch follows the same rule: the radius filter, then every hospital if
            // nothing lies within range.
            val mock = MockDataProvider.hospitals.filter { it.distanceKm <= radiusKm }
            Resource.Success(mock.ifEmpty { MockDataProvider.hospitals })
        }
    }

    // ─── Specialities ────────────────────────────────────────────────────────

    override suspend fun getSpecialities(): Resource<List<Speciality>> =
        withContext(Dispatchers.IO) {
            // An empty Firestore result selects the mock list; any non-empty result is used
            // without merging in mock entries.
            val firestoreSpecs = firestoreService.getSpecialities()
            if (firestoreSpecs.isNotEmpty()) {
                Resource.Success(firestoreSpecs.map { s ->
                    Speciality(
                        id           = s.id,
                        name         = s.name,
                        description  = s.description,
                        iconResName  = s.iconResName,
                        doctorCount  = s.doctorCount
                    )
                })
            } else {
                Resource.Success(MockDataProvider.specialities)
            }
        }

    // ─── Recent Searches ─────────────────────────────────────────────────────

    override suspend fun getRecentSearches(): List<String> = withContext(Dispatchers.IO) {
        // While the history table is empty, these fixed suggestions are returned; they are never
        // written to the database.
        val recent = db.searchHistoryDao().getRecentQueries()
        if (recent.isNotEmpty()) recent
        else listOf(
            "Cardiologist near me",
            "Rohini Dental Clinic",
            "Dermatologist Connaught Place",
            "Paediatrician Dwarka"
        )
    }

    override suspend fun addRecentSearch(query: String?, area: String?, speciality: String?): Unit =
        withContext(Dispatchers.IO) {
            // A null or blank query means nothing is stored, even when area or speciality is
            // given.
            if (!query.isNullOrBlank()) {
                db.searchHistoryDao().insertSearch(
                    SearchHistoryEntity(
                        query = query,
                        area = area,
                        speciality = speciality
                    )
                )
            }
        }

    /**
     * After clearing, getRecentSearches returns the fixed suggestions again, until a new search is
     * added.
     */
    override suspend fun clearRecentSearches(): Unit = withContext(Dispatchers.IO) {
        db.searchHistoryDao().clearHistory()
    }
}
