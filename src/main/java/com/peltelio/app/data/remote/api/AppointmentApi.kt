/*
 * Appointment calls: booking returns the created AppointmentDto, a list query is keyed by user id,
 * and three state changes are keyed by appointment id. Each state-change call returns the updated
 * appointment.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.AppointmentDto
import com.peltelio.app.data.remote.dto.BookAppointmentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AppointmentApi {
    @POST("api/appointments")
    suspend fun bookAppointment(@Body request: BookAppointmentRequest): Response<AppointmentDto>

    @GET("api/appointments/user/{userId}")
    suspend fun getAppointmentsByUser(@Path("userId") userId: String): Response<List<AppointmentDto>>

    /**
     * The body is a free string map; this interface does not fix its keys, so the caller and
     * server must agree on them.
     */
    @PUT("api/appointments/{appointmentId}/cancel")
    suspend fun cancelAppointment(
        @Path("appointmentId") appointmentId: String,
        @Body body: Map<String, String>
    ): Response<AppointmentDto>

    @PUT("api/appointments/{appointmentId}/reschedule")
    suspend fun rescheduleAppointment(
        @Path("appointmentId") appointmentId: String,
        @Body body: Map<String, String>
    ): Response<AppointmentDto>

    /**
     * This call sends no body; the appointment id in the path is the whole request.
     */
    @PUT("api/appointments/{appointmentId}/complete")
    suspend fun completeAppointment(@Path("appointmentId") appointmentId: String): Response<AppointmentDto>
}
