/*
 * Declares fetching and updating a patient profile, both modelled as a User wrapped in a Resource.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.User

interface PatientRepository {
    suspend fun getPatientProfile(patientId: String): Resource<User>
    suspend fun updatePatientProfile(user: User): Resource<User>
}
