/*
 * Room queries on the appointments table: two live lists, newest createdTimestamp first, for a
 * patient or for a doctor, plus an upsert, a lookup by id and in-place updates.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.AppointmentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AppointmentDao {
    /**
     * The Flow runs the query again and emits whenever the appointments table changes, including
     * after the UPDATE statements below.
     */
    @Query("SELECT * FROM appointments WHERE patientId = :patientId ORDER BY createdTimestamp DESC")
    fun getAppointmentsForPatient(patientId: String): Flow<List<AppointmentEntity>>

    @Query("SELECT * FROM appointments WHERE doctorId = :doctorId ORDER BY createdTimestamp DESC")
    fun getAppointmentsForDoctor(doctorId: String): Flow<List<AppointmentEntity>>

    /**
     * REPLACE overwrites a stored row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppointment(appointment: AppointmentEntity)

    @Query("SELECT * FROM appointments WHERE appointmentId = :appointmentId LIMIT 1")
    suspend fun getAppointmentById(appointmentId: String): AppointmentEntity?

    @Query("UPDATE appointments SET status = :status WHERE appointmentId = :appointmentId")
    suspend fun updateAppointmentStatus(appointmentId: String, status: String)

    /**
     * The status is set to the literal 'Rescheduled' in the same statement. An unknown
     * appointmentId changes no rows and raises no error.
     */
    @Query("UPDATE appointments SET date = :newDate, time = :newTime, status = 'Rescheduled' WHERE appointmentId = :appointmentId")
    suspend fun rescheduleAppointment(appointmentId: String, newDate: String, newTime: String)
}
