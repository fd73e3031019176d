/*
 * Declares clinic reads and writes: create and update take a whole Clinic and return it in a
 * Resource, and so do lookups by doctor or id.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Clinic

interface ClinicRepository {
    suspend fun getClinicsForDoctor(doctorId: String): Resource<List<Clinic>>
    suspend fun createClinic(clinic: Clinic): Resource<Clinic>
    suspend fun updateClinic(clinic: Clinic): Resource<Clinic>
    suspend fun getClinicById(clinicId: String): Resource<Clinic>
}
