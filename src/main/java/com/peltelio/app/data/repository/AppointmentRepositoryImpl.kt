/*
 * Serves appointment data to the domain layer from the Room appointment table. It turns stored
 * entities into Appointment models and substitutes MockDataProvider entries when a lookup finds
 * nothing. The two list readers return flows that re-map on every Room emission, while the suspend
 * operations run on Dispatchers.IO. Each status or schedule change first writes the local row
 * through the DAO and then reads it back through getAppointmentById, so these operations share
 * that method's mock fallback. Only bookAppointment also sends data to Firestore.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.AppointmentEntity
import com.peltelio.app.data.remote.api.AppointmentApi
import com.peltelio.app.data.remote.dto.AppointmentDto
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.domain.repository.AppointmentRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of [AppointmentRepository] following the local-first pattern:
 * 1. Read/write locally via Room first.
 * 2. Mirror new bookings to Firestore.
 * 3. Use MockDataProvider as fallback when database is empty.
 */
class AppointmentRepositoryImpl(
    private val appointmentApi: AppointmentApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService()
) : AppointmentRepository {

    /**
     * The returned flow follows the DAO query, so each change to the patient's rows yields a new
     * list. While that list is empty, the flow emits mock appointments whose patientId equals the
     * argument or the literal "pat_1", and the first stored row replaces them on the next
     * emission.
     */
    override fun getPatientAppointments(patientId: String): Flow<List<Appointment>> {
        return db.appointmentDao().getAppointmentsForPatient(patientId).map { entities ->
            if (entities.isEmpty()) {
                // Fall back to mock data when nothing is stored locally
                MockDataProvider.appointments.filter { it.patientId == patientId || it.patientId == "pat_1" }
            } else {
                // Copies the entity field by field, including isReviewed, so a field added to
                // either type must also be added here and in the other entity-to-model conversions
                // below.
                entities.map {
                    Appointment(
                        appointmentId = it.appointmentId,
                        patientId = it.patientId,
                        patientName = it.patientName,
                        patientPhone = it.patientPhone,
                        doctorId = it.doctorId,
                        doctorName = it.doctorName,
                        doctorSpeciality = it.doctorSpeciality,
                        clinicId = it.clinicId,
                        clinicName = it.clinicName,
                        clinicAddress = it.clinicAddress,
                        date = it.date,
                        time = it.time,
                        status = it.status,
                        notes = it.notes,
                        isReviewed = it.isReviewed
                    )
                }
            }
        }
    }

    /**
     * Works like getPatientAppointments but is keyed on doctorId. The mock fallback keeps entries
     * for the given doctor or the literal "doc_1", so an unknown doctor still sees the "doc_1"
     * entries.
     */
    override fun getDoctorAppointments(doctorId: String): Flow<List<Appointment>> {
        return db.appointmentDao().getAppointmentsForDoctor(doctorId).map { entities ->
            if (entities.isEmpty()) {
                // Fall back to mock data when nothing is stored locally
                MockDataProvider.appointments.filter { it.doctorId == doctorId || it.doctorId == "doc_1" }
            } else {
                // Same mapping as in the patient list, so the two blocks have to change together.
                entities.map {
                    Appointment(
                        appointmentId = it.appointmentId,
                        patientId = it.patientId,
                        patientName = it.patientName,
                        patientPhone = it.patientPhone,
                        doctorId = it.doctorId,
                        doctorName = it.doctorName,
                        doctorSpeciality = it.doctorSpeciality,
                        clinicId = it.clinicId,
                        clinicName = it.clinicName,
                        clinicAddress = it.clinicAddress,
                        date = it.date,
                        time = it.time,
                        status = it.status,
                        notes = it.notes,
                        isReviewed = it.isReviewed
                    )
                }
            }
        }
    }

    /**
     * Builds one entity and one DTO from the same arguments, so both copies share the generated
     * id, the "Confirmed" status and the empty string used for a null phone.
     */
    override suspend fun bookAppointment(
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
    ): Resource<Appointment> = withContext(Dispatchers.IO) {
        // Generate a unique ID for this local booking
        val newId = "apt_${UUID.randomUUID().toString().take(8)}"
        // The id is "apt_" plus the first eight characters of a random UUID string, which are the
        // hex digits before its first dash; for example "3f2a9c1e-..." gives "apt_3f2a9c1e".
        val localAppointment = AppointmentEntity(
            appointmentId = newId,
            patientId = patientId,
            patientName = patientName,
            patientPhone = patientPhone ?: "",
            doctorId = doctorId,
            doctorName = doctorName,
            doctorSpeciality = doctorSpeciality,
            clinicId = clinicId,
            clinicName = clinicName,
            clinicAddress = clinicAddress,
            date = date,
            time = time,
            notes = notes,
            status = "Confirmed"
        )
        
        // Local First Approach
        db.appointmentDao().insertAppointment(localAppointment)
        
        // Mirror the booking to Firestore
        val firestoreDto = AppointmentDto(
            appointmentId = newId,
            patientId = patientId,
            patientName = patientName,
            patientPhone = patientPhone ?: "",
            doctorId = doctorId,
            doctorName = doctorName,
            doctorSpeciality = doctorSpeciality,
            clinicId = clinicId,
            clinicName = clinicName,
            clinicAddress = clinicAddress,
            date = date,
            time = time,
            status = "Confirmed",
            notes = notes
        )
        // The Room insert has already finished when this runs, so the local row exists whatever
        // this call does; its return value is not used.
        firestoreService.createAppointment(firestoreDto)
        
        // Builds the result from the stored entity by position with fourteen arguments, so
        // isReviewed takes the Appointment default. Reordering the constructor parameters would
        // shift values between same-typed fields here.
        Resource.Success(localAppointment.let { 
             Appointment(it.appointmentId, it.patientId, it.patientName, it.patientPhone, it.doctorId, it.doctorName, it.doctorSpeciality, it.clinicId, it.clinicName, it.clinicAddress, it.date, it.time, it.status, it.notes) 
        })
    }

    /**
     * Both branches wrap their value in Resource.Success, so a missing id does not produce an
     * error result.
     */
    override suspend fun getAppointmentById(appointmentId: String): Resource<Appointment> = withContext(Dispatchers.IO) {
        val e = db.appointmentDao().getAppointmentById(appointmentId)
        // When Room has no row, a mock with the same id is returned if one exists; otherwise the
        // first mock entry is returned, so an unknown id such as "apt_x" yields an appointment
        // with a different id.
        if (e == null) {
            // dummy mock lookup if mock data has it, else first
             Resource.Success(MockDataProvider.appointments.find { it.appointmentId == appointmentId } ?: MockDataProvider.appointments.first())
        } else {
             Resource.Success(Appointment(
                appointmentId = e.appointmentId, patientId = e.patientId, patientName = e.patientName, patientPhone = e.patientPhone,
                doctorId = e.doctorId, doctorName = e.doctorName, doctorSpeciality = e.doctorSpeciality,
                clinicId = e.clinicId, clinicName = e.clinicName, clinicAddress = e.clinicAddress,
                date = e.date, time = e.time, status = e.status, notes = e.notes, isReviewed = e.isReviewed
             ))
        }
    }

    /**
     * The status is written before the read-back, so a stored row comes back already cancelled.
     * For an id absent from Room, the read falls back to mock data and the copy still sets
     * "Cancelled".
     */
    override suspend fun cancelAppointment(appointmentId: String, reason: String): Resource<Appointment> = withContext(Dispatchers.IO) {
        db.appointmentDao().updateAppointmentStatus(appointmentId, "Cancelled")
        val apt = getAppointmentById(appointmentId)
        if (apt is Resource.Success) Resource.Success(apt.data.copy(status = "Cancelled")) else Resource.Success(MockDataProvider.appointments.first().copy(status = "Cancelled"))
    }

    override suspend fun rescheduleAppointment(appointmentId: String, newDate: String, newTime: String): Resource<Appointment> = withContext(Dispatchers.IO) {
        db.appointmentDao().rescheduleAppointment(appointmentId, newDate, newTime)
        // The DAO sets the new date, time and the "Rescheduled" status.
        val apt = getAppointmentById(appointmentId)
        // The returned copy sets newDate, newTime and "Rescheduled" itself, so the result shows
        // the new schedule even when the read-back came from mock data.
        if (apt is Resource.Success) Resource.Success(apt.data.copy(date = newDate, time = newTime, status = "Rescheduled")) else Resource.Success(MockDataProvider.appointments.first().copy(date = newDate, time = newTime, status = "Rescheduled"))
    }

    /**
     * Stores the given status string as is and follows the same write-then-read-back order as
     * cancelAppointment. The copy makes the result carry the requested status even after a mock
     * fallback.
     */
    override suspend fun updateAppointmentStatus(appointmentId: String, status: String): Resource<Appointment> = withContext(Dispatchers.IO) {
        db.appointmentDao().updateAppointmentStatus(appointmentId, status)
        val apt = getAppointmentById(appointmentId)
        if (apt is Resource.Success) Resource.Success(apt.data.copy(status = status)) else Resource.Success(MockDataProvider.appointments.first().copy(status = status))
    }
}
