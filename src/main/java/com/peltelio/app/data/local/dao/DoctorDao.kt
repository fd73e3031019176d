/*
 * Room access to the doctors table, with the saved-doctor list built by joining favourite_doctors.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.DoctorEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DoctorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDoctors(doctors: List<DoctorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDoctor(doctor: DoctorEntity)

    @Query("SELECT * FROM doctors")
    suspend fun getAllDoctors(): List<DoctorEntity>

    @Query("SELECT * FROM doctors WHERE doctorId = :doctorId LIMIT 1")
    suspend fun getDoctorById(doctorId: String): DoctorEntity?

    @Query("""
        SELECT * FROM doctors 
        WHERE (:query = '' OR name LIKE '%' || :query || '%' OR clinicName LIKE '%' || :query || '%')
        AND (:speciality IS NULL OR speciality = :speciality)
        AND (:area IS NULL OR clinicAddress LIKE '%' || :area || '%')
    """)
    /**
     * query matches name or clinicName as a substring, and an empty query means no text filter.
     * speciality must match exactly, and area is a substring of clinicAddress. A null filter is
     * skipped, so ("", "Cardiology", null) returns every stored cardiologist.
     */
    suspend fun searchDoctors(query: String, speciality: String?, area: String?): List<DoctorEntity>

    /**
     * Because this is an inner join, a favourite whose doctor row is not stored locally is left
     * out. The Flow re-emits when either table changes.
     */
    @Query("""
        SELECT d.* FROM doctors d
        INNER JOIN favourite_doctors f ON d.doctorId = f.doctorId
        ORDER BY f.savedDate DESC
    """)
    fun getSavedDoctors(): Flow<List<DoctorEntity>>
}
