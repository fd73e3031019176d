/*
 * Declares the appointment contract. Per-patient and per-doctor lists come back as Flows that
 * callers collect instead of suspending on. Booking, cancelling, rescheduling, status changes and
 * lookup by id are suspend calls, and each returns a Resource-wrapped Appointment. Dates, times
 * and status all pass as plain strings, so this interface fixes no format for them.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.Appointment
import kotlinx.coroutines.flow.Flow

interface AppointmentRepository {
    fun getPatientAppointments(patientId: String): Flow<List<Appointment>>
    fun getDoctorAppointments(doctorId: String): Flow<List<Appointment>>
    /**
     * Booking takes patient, doctor and clinic names and the clinic address alongside their ids.
     * Of all these parameters, only patientPhone may be null.
     */
    suspend fun bookAppointment(
        patientId: String,
        patientName: String,
        patientPhone: String?,
        doctorId: String,
        doctorName: String,
        doctorSpeciality: String,
        clinicId: String,
        clinicName: String,
        clinicAddress: String,
        date: String,
        time: String,
        notes: String
    ): Resource<Appointment>

    suspend fun cancelAppointment(appointmentId: String, reason: String): Resource<Appointment>
    suspend fun rescheduleAppointment(appointmentId: String, newDate: String, newTime: String): Resource<Appointment>
    suspend fun updateAppointmentStatus(appointmentId: String, status: String): Resource<Appointment>
    suspend fun getAppointmentById(appointmentId: String): Resource<Appointment>
}
