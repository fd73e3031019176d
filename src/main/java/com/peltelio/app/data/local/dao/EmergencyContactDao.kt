/*
 * A live list of emergency contacts, plus an upsert and a delete by id. getAllContacts re-emits
 * after each insert or delete, so collectors need no manual refresh, and deleting an unknown id
 * does nothing.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.EmergencyContactEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EmergencyContactDao {
    @Query("SELECT * FROM emergency_contacts")
    fun getAllContacts(): Flow<List<EmergencyContactEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContact(contact: EmergencyContactEntity)

    @Query("DELETE FROM emergency_contacts WHERE contactId = :contactId")
    suspend fun deleteContact(contactId: String)
}
