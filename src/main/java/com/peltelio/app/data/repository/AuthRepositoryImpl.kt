/*
 * Handles sign-in with a fixed one-time code and keeps the signed-in user in encrypted preferences
 * and the local database. verifyOtp builds a role-specific demo user and hands it to
 * saveCurrentUser, getCurrentUser reads back only the preferences copy, and logout and
 * deleteAccount clear both stores to different depths. The injected auth API is not called.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.UserEntity
import com.peltelio.app.data.remote.api.AuthApi
import com.peltelio.app.data.security.EncryptedPreferenceManager
import com.peltelio.app.domain.model.User
import com.peltelio.app.domain.repository.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val db: PelteLioDatabase,
    private val prefs: EncryptedPreferenceManager
) : AuthRepository {

    /**
     * The mobile number is ignored; the returned code is the only one verifyOtp accepts.
     */
    override suspend fun sendOtp(mobile: String): Resource<String> = withContext(Dispatchers.IO) {
        // Return fixed OTP for development testing
        Resource.Success("123456")
    }

    /**
     * Only "DOCTOR" and "AMBULANCE" match exactly; null or any other value, including lowercase
     * spellings, yields the patient user.
     */
    override suspend fun verifyOtp(mobile: String, otp: String, userType: String?): Resource<User> = withContext(Dispatchers.IO) {
        // A wrong code returns an error before either store is written, so the previous session
        // stays in place.
        if (otp != "123456" || otp.length != 6) {
            return@withContext Resource.Error("Invalid OTP. Please check the code and try again.")
        }

        // Generate user based on requested role
        val user = when (userType) {
            "DOCTOR" -> User(
                userId = "doc_1",
                name = "Dr. Demo Doctor",
                mobile = mobile,
                email = "doctor@clinic.example",
                userType = "DOCTOR",
                token = "jwt_doctor_token_12345"
            )
            "AMBULANCE" -> User(
                userId = "amb_driver_01",
                name = "Demo Driver (ALS Pilot)",
                mobile = mobile,
                email = "ambulance@clinic.example",
                userType = "AMBULANCE",
                token = "jwt_ambulance_token_99120"
            )
            else -> User(
                userId = "pat_1",
                name = "Demo Patient",
                mobile = mobile,
                email = "patient@clinic.example",
                userType = "PATIENT",
                token = "jwt_patient_token_67890"
            )
        }

        // Persist securely
        saveCurrentUser(user)
        Resource.Success(user)
    }

    override suspend fun getCurrentUser(): User? = withContext(Dispatchers.IO) {
        prefs.getUser()
    }

    override suspend fun saveCurrentUser(user: User): Unit = withContext(Dispatchers.IO) {
        prefs.saveUser(user)
        // The row copies every User field, including status and token, so both stores hold the
        // same user.
        db.userDao().insertUser(
            UserEntity(
                userId = user.userId,
                name = user.name,
                mobile = user.mobile,
                email = user.email,
                userType = user.userType,
                status = user.status,
                token = user.token
            )
        )
    }

    override suspend fun logout(): Unit = withContext(Dispatchers.IO) {
        prefs.clearAuth()
        db.userDao().clearUsers()
    }

    override suspend fun deleteAccount(): Unit = withContext(Dispatchers.IO) {
        prefs.clearAuth()
        // Unlike logout, this empties every table, not only the users table.
        db.clearAllTables()
    }
}
