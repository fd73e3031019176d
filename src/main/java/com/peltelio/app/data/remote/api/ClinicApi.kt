/*
 * Clinic create, read and update. The same ClinicDto shape is sent and returned.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.ClinicDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ClinicApi {
    @POST("api/clinic")
    suspend fun createClinic(@Body clinic: ClinicDto): Response<ClinicDto>

    @GET("api/clinic/{clinicId}")
    suspend fun getClinicById(@Path("clinicId") clinicId: String): Response<ClinicDto>

    /**
     * The path id picks the clinic, and the whole ClinicDto is sent as the body.
     */
    @PUT("api/clinic/{clinicId}")
    suspend fun updateClinic(
        @Path("clinicId") clinicId: String,
        @Body clinic: ClinicDto
    ): Response<ClinicDto>
}
