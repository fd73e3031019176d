/*
 * Declares emergency support: contacts arrive as a Flow, adding or removing one reports through a
 * Resource, hospitals can be fetched as the nearest to a point or as a full list, and an SOS can
 * be raised.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.EmergencyContact
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.SosAlertResult
import kotlinx.coroutines.flow.Flow

interface EmergencyRepository {
    fun getEmergencyContacts(): Flow<List<EmergencyContact>>
    suspend fun addEmergencyContact(contact: EmergencyContact): Resource<Boolean>
    suspend fun removeEmergencyContact(contactId: String): Resource<Boolean>

    suspend fun getNearestEmergencyFacility(latitude: Double, longitude: Double): Resource<Hospital>
    suspend fun getAllEmergencyHospitals(): Resource<List<Hospital>>

    /**
     * The SOS call needs a non-null Hospital, so callers must resolve a facility first, for
     * example through getNearestEmergencyFacility with the same coordinates.
     */
    suspend fun triggerEmergencySos(
        patientId: String,
        patientName: String,
        latitude: Double,
        longitude: Double,
        nearestHospital: Hospital
    ): Resource<SosAlertResult>
}
