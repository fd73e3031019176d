/*
 * Reads one doctor's analytics and posts free-form analytics events.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.DoctorAnalyticsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnalyticsApi {
    @GET("api/analytics/doctor/{doctorId}")
    suspend fun getDoctorAnalytics(@Path("doctorId") doctorId: String): Response<DoctorAnalyticsDto>

    @POST("api/analytics/events")
    suspend fun recordEvent(@Body event: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Boolean>>
}
