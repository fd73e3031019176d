/*
 * Records favourite doctors. isFavourite is true when any row has that doctorId, and
 * removeFavourite deletes all such rows. Changes here also make DoctorDao's saved-doctor Flow
 * re-emit.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.FavouriteDoctorEntity

@Dao
interface FavouriteDoctorDao {
    @Query("SELECT EXISTS(SELECT 1 FROM favourite_doctors WHERE doctorId = :doctorId)")
    suspend fun isFavourite(doctorId: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavourite(favourite: FavouriteDoctorEntity)

    @Query("DELETE FROM favourite_doctors WHERE doctorId = :doctorId")
    suspend fun removeFavourite(doctorId: String)
}
