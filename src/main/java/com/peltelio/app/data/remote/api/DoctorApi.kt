/*
 * Doctor registration, lookup and update by id, plus a multipart document upload. Registration
 * sends a DoctorRegisterRequest, while update sends a full DoctorDto; both return a DoctorDto.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.DoctorDto
import com.peltelio.app.data.remote.dto.DoctorRegisterRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface DoctorApi {
    @POST("api/doctor/register")
    suspend fun registerDoctor(@Body request: DoctorRegisterRequest): Response<DoctorDto>

    @GET("api/doctor/{doctorId}")
    suspend fun getDoctorById(@Path("doctorId") doctorId: String): Response<DoctorDto>

    @PUT("api/doctor/{doctorId}")
    suspend fun updateDoctor(
        @Path("doctorId") doctorId: String,
        @Body doctor: DoctorDto
    ): Response<DoctorDto>

    @Multipart
    @POST("api/doctor/upload-document")
    suspend fun uploadDocument(
        @Part document: MultipartBody.Part,
        @Part("documentType") docType: RequestBody
    ): Response<Map<String, String>>
}
