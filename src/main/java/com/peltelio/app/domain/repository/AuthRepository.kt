package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.User

interface AuthRepository {
    suspend fun sendOtp(mobile: String): Resource<String>
    /**
     * userType may be null; sendOtp yields a String inside Resource, while verifyOtp yields the
     * signed-in User.
     */
    suspend fun verifyOtp(mobile: String, otp: String, userType: String?): Resource<User>
    /**
     * Nullable, so callers must handle having no current user.
     */
    suspend fun getCurrentUser(): User?
    suspend fun saveCurrentUser(user: User)
    suspend fun logout()
    /** Signs out and erases the account's records on this device. */
    suspend fun deleteAccount()
}
