/*
 * Bulk upsert and one-shot reads of the hospitals table.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.HospitalEntity

@Dao
interface HospitalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHospitals(hospitals: List<HospitalEntity>)

    /**
     * The flag is stored as an integer, so 1 means true. Only hospitals open around the clock
     * count as emergency hospitals.
     */
    @Query("SELECT * FROM hospitals WHERE is_open_24_hours = 1")
    suspend fun getEmergencyHospitals(): List<HospitalEntity>

    @Query("SELECT * FROM hospitals")
    suspend fun getAllHospitals(): List<HospitalEntity>
}
