/*
 * Room access to the clinics table: bulk and single upserts, lookups by id or by doctor, and a
 * filtered search.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.ClinicEntity

@Dao
interface ClinicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClinics(clinics: List<ClinicEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClinic(clinic: ClinicEntity)

    @Query("SELECT * FROM clinics")
    suspend fun getAllClinics(): List<ClinicEntity>

    @Query("SELECT * FROM clinics WHERE clinicId = :clinicId LIMIT 1")
    suspend fun getClinicById(clinicId: String): ClinicEntity?

    @Query("SELECT * FROM clinics WHERE doctorId = :doctorId")
    suspend fun getClinicsForDoctor(doctorId: String): List<ClinicEntity>

    /**
     * An empty query skips the name filter and a null area skips the area filter, so ("", null)
     * returns every clinic. With area "Park", a clinic matches when its area or its address
     * contains that text. Any % or _ the user types acts as a wildcard.
     */
    @Query("""
        SELECT * FROM clinics 
        WHERE (:query = '' OR clinicName LIKE '%' || :query || '%')
        AND (:area IS NULL OR area LIKE '%' || :area || '%' OR address LIKE '%' || :area || '%')
    """)
    suspend fun searchClinics(query: String, area: String?): List<ClinicEntity>
}
