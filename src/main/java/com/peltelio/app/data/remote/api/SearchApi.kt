/*
 * Search for doctors, clinics, specialities and nearby hospitals, all as GET query parameters.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.ClinicDto
import com.peltelio.app.data.remote.dto.DoctorDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    /**
     * Retrofit leaves out null query values, so lat, lng and radiusKm are optional. The non-null
     * strings are always sent, so an empty area still adds area= to the URL.
     */
    @GET("api/search/doctors")
    suspend fun searchDoctors(
        @Query("query") query: String,
        @Query("speciality") speciality: String,
        @Query("area") area: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("radiusKm") radiusKm: Int?
    ): Response<List<DoctorDto>>

    @GET("api/search/clinics")
    suspend fun searchClinics(
        @Query("query") query: String,
        @Query("area") area: String
    ): Response<List<ClinicDto>>

    /**
     * Specialities come back as untyped maps read by key.
     */
    @GET("api/search/specialities")
    suspend fun getSpecialities(): Response<List<Map<String, @JvmSuppressWildcards Any>>>

    /**
     * All three values here are non-null, so every hospital search must send a location and a
     * radius.
     */
    @GET("api/search/hospitals")
    suspend fun searchHospitals(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("radiusKm") radiusKm: Int
    ): Response<List<Map<String, @JvmSuppressWildcards Any>>>
}
