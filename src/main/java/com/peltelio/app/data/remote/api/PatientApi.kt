/*
 * Reads and updates the patient profile.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.UserDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface PatientApi {
    /**
     * The Authorization value is passed per call, so the caller must give the full header value
     * the server expects.
     */
    @GET("api/patient/profile")
    suspend fun getProfile(@Header("Authorization") token: String): Response<UserDto>

    @PUT("api/patient/profile")
    suspend fun updateProfile(@Header("Authorization") token: String, @Body user: UserDto): Response<UserDto>
}
