/*
 * Declares doctor lookup, registration, profile updates and saved-doctor bookmarks. Saved doctors
 * arrive as a Flow. The two bookmark calls return bare Booleans rather than a Resource, so they
 * carry no error state.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Doctor
import kotlinx.coroutines.flow.Flow

interface DoctorRepository {
    fun getSavedDoctors(): Flow<List<Doctor>>
    suspend fun getDoctorById(doctorId: String): Resource<Doctor>
    suspend fun getAllDoctors(): Resource<List<Doctor>>
    suspend fun registerDoctor(doctor: Doctor, documents: List<String>): Resource<Doctor>
    suspend fun updateDoctorProfile(doctor: Doctor): Resource<Doctor>
    suspend fun toggleSaveDoctor(doctor: Doctor): Boolean
    suspend fun isDoctorSaved(doctorId: String): Boolean
}
