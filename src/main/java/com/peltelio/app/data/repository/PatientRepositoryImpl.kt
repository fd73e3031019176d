/*
 * Loads a patient profile and saves edits to it, keeping the user in two places: a local database
 * row and encrypted preferences. A read prefers the database row, then the stored preference user,
 * then a built-in placeholder, so it always returns success. An update saves to preferences first,
 * then to the database, and returns the input unchanged.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.UserEntity
import com.peltelio.app.data.remote.api.PatientApi
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import com.peltelio.app.domain.repository.PatientRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientRepositoryImpl(
    private val patientApi: PatientApi,
    private val db: PelteLioDatabase,
    private val prefs: EncryptedPreferenceManager
) : PatientRepository {

    override suspend fun getPatientProfile(patientId: String): Resource<User> = withContext(Dispatchers.IO) {
        val localUser = db.userDao().getUserById(patientId)
        if (localUser != null) {
            // This is a positional mapping, so the argument order must match User's constructor,
            // including status and token.
            Resource.Success(User(localUser.userId, localUser.name, localUser.mobile, localUser.email, localUser.userType, localUser.status, localUser.token))
        } else {
            // Falls back to the stored user, then to a placeholder profile
            val storedUser = prefs.getUser() ?: User(patientId, "Sample Person", "+91 00000 00000", "demo.user@peltelio.example", "PATIENT")
            Resource.Success(storedUser)
        }
    }

    override suspend fun updatePatientProfile(user: User): Resource<User> = withContext(Dispatchers.IO) {
        prefs.saveUser(user)
        db.userDao().insertUser(
            UserEntity(user.userId, user.name, user.mobile, user.email, user.userType, user.status, user.token)
        )
        Resource.Success(user)
    }
}
