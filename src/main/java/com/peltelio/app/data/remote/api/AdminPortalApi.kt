/*
 * Admin moderation calls: each one PUTs an AdminModerationDto for the doctor, clinic or review
 * whose id fills the path, and reads the reply as a string-to-string map. A non-2xx reply comes
 * back inside Response rather than as an exception, so callers must check isSuccessful.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.AdminModerationDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface AdminPortalApi {
    @PUT("api/admin/doctor/{doctorId}/status")
    suspend fun updateDoctorVerification(
        @Path("doctorId") doctorId: String,
        @Body moderation: AdminModerationDto
    ): Response<Map<String, String>>

    @PUT("api/admin/clinic/{clinicId}/status")
    suspend fun updateClinicApproval(
        @Path("clinicId") clinicId: String,
        @Body moderation: AdminModerationDto
    ): Response<Map<String, String>>

    @PUT("api/admin/review/{reviewId}/moderate")
    suspend fun moderateReview(
        @Path("reviewId") reviewId: String,
        @Body moderation: AdminModerationDto
    ): Response<Map<String, String>>
}
