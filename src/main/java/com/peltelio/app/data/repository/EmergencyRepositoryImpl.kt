/*
 * Serves emergency data: nearest and listed hospitals from the local database, SOS alerts sent to
 * Firestore with an optional offline queue, and the user's emergency contacts. When the local
 * hospital query comes back empty, hospital reads fall back to MockDataProvider's list and write
 * it into the database so later calls can read it locally. Distances for the nearest-facility
 * lookup are great-circle values computed here from stored coordinates, not read from the
 * database. Each suspending method runs its work on Dispatchers.IO, while getEmergencyContacts
 * returns a Flow that re-maps every database emission.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.EmergencyContactEntity
import com.peltelio.app.data.local.entity.HospitalEntity
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.data.sync.OfflineSyncManager
import com.peltelio.app.domain.model.EmergencyContact
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.SosAlertResult
import com.peltelio.app.domain.repository.EmergencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * firestoreService is built fresh when not injected; syncManager defaults to null, which turns off
 * queuing and changes how triggerEmergencySos reports a failed save.
 */
class EmergencyRepositoryImpl(
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService(),
    private val syncManager: OfflineSyncManager? = null
) : EmergencyRepository {

    /**
     * Haversine great-circle distance between two points given in degrees, rounded to one decimal
     * place. A value of exactly 0.0 in any of the four coordinates is treated as missing and
     * yields a fixed 1.5 km instead of a computed distance.
     */
    private fun calculateDistanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        if (lat1 == 0.0 || lon1 == 0.0 || lat2 == 0.0 || lon2 == 0.0) return 1.5
        val radius = 6371.0 // Earth radius in km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0)
        val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
        // Rounds to tenths: a raw 2.347 km becomes 23.47, Math.round gives 23, and dividing by
        // 10.0 gives 2.3.
        return Math.round(radius * c * 10.0) / 10.0
    }

    override suspend fun getNearestEmergencyFacility(latitude: Double, longitude: Double): Resource<Hospital> = withContext(Dispatchers.IO) {
        // Default Delhi coordinate if no location passed
        val userLat = if (latitude == 0.0) 28.6139 else latitude
        val userLng = if (longitude == 0.0) 77.2090 else longitude

        // Candidates come from getEmergencyHospitals, not from getAllHospitals as in
        // getAllEmergencyHospitals.
        val localHospitals = db.hospitalDao().getEmergencyHospitals()
        if (localHospitals.isNotEmpty()) {
            // Calculate distances and return the nearest
            val nearestLocal = localHospitals.map { h ->
                val calculatedDist = calculateDistanceKm(userLat, userLng, h.latitude, h.longitude)
                // Each hospital's stored distanceKm is replaced by one computed from the user's
                // position; minByOrNull then keeps the first of any tied entries.
                Hospital(
                    hospitalId = h.hospitalId,
                    name = h.name,
                    address = h.address,
                    area = h.area,
                    city = h.city,
                    latitude = h.latitude,
                    longitude = h.longitude,
                    distanceKm = calculatedDist,
                    rating = h.rating,
                    reviewCount = h.reviewCount,
                    isOpen24Hours = h.isOpen24Hours,
                    emergencyContact = h.emergencyContact,
                    photoUrl = h.photoUrl,
                    bedCount = h.bedCount,
                    hasBloodBank = h.hasBloodBank,
                    hasTraumaCentre = h.hasTraumaCentre
                )
            }.minByOrNull { it.distanceKm }
            // nearestLocal is non-null whenever the list is non-empty, so any cached emergency
            // hospital ends the call here.
            if (nearestLocal != null) return@withContext Resource.Success(nearestLocal)
        }

        // Reached only when the emergency query is empty. The mock list is written to the
        // database, and every seeded row gets 350 beds, a blood bank and a trauma centre.
        val mockHospitals = MockDataProvider.hospitals
        val entities = mockHospitals.map { h ->
            HospitalEntity(
                hospitalId = h.hospitalId,
                name = h.name,
                address = h.address,
                area = h.area,
                city = h.city,
                latitude = h.latitude,
                longitude = h.longitude,
                distanceKm = h.distanceKm,
                rating = h.rating,
                reviewCount = h.reviewCount,
                isOpen24Hours = h.isOpen24Hours,
                emergencyContact = h.emergencyContact,
                photoUrl = h.photoUrl,
                bedCount = 350,
                hasBloodBank = true,
                hasTraumaCentre = true
            )
        }
        db.hospitalDao().insertHospitals(entities)

        // The answer is picked from the in-memory mock list with freshly computed distances, not
        // re-read from the rows just inserted.
        val nearest = mockHospitals.map { h ->
            h.copy(distanceKm = calculateDistanceKm(userLat, userLng, h.latitude, h.longitude))
        }.minByOrNull { it.distanceKm } ?: mockHospitals.first()

        Resource.Success(nearest)
    }

    override suspend fun getAllEmergencyHospitals(): Resource<List<Hospital>> = withContext(Dispatchers.IO) {
        // Unlike the nearest-facility lookup, this returns stored distanceKm values unchanged
        // rather than recomputing them from any position.
        val cached = db.hospitalDao().getAllHospitals()
        if (cached.isEmpty()) {
            val mockHospitals = MockDataProvider.hospitals
            // bedCount, hasBloodBank and hasTraumaCentre are omitted, so these rows take the
            // entity's defaults rather than the 350/true values seeded by
            // getNearestEmergencyFacility.
            val entities = mockHospitals.map { h ->
                HospitalEntity(
                    hospitalId = h.hospitalId,
                    name = h.name,
                    address = h.address,
                    area = h.area,
                    city = h.city,
                    latitude = h.latitude,
                    longitude = h.longitude,
                    distanceKm = h.distanceKm,
                    rating = h.rating,
                    reviewCount = h.reviewCount,
                    isOpen24Hours = h.isOpen24Hours,
                    emergencyContact = h.emergencyContact,
                    photoUrl = h.photoUrl
                )
            }
            db.hospitalDao().insertHospitals(entities)
            // The first call returns the mock Hospital objects themselves, so their fields can
            // differ from what later calls map back from the seeded rows.
            Resource.Success(mockHospitals)
        } else {
            val mapped = cached.map { h ->
                Hospital(
                    hospitalId = h.hospitalId,
                    name = h.name,
                    address = h.address,
                    area = h.area,
                    city = h.city,
                    latitude = h.latitude,
                    longitude = h.longitude,
                    distanceKm = h.distanceKm,
                    rating = h.rating,
                    reviewCount = h.reviewCount,
                    isOpen24Hours = h.isOpen24Hours,
                    emergencyContact = h.emergencyContact,
                    photoUrl = h.photoUrl,
                    bedCount = h.bedCount,
                    hasBloodBank = h.hasBloodBank,
                    hasTraumaCentre = h.hasTraumaCentre
                )
            }
            Resource.Success(mapped)
        }
    }

    override suspend fun triggerEmergencySos(
        patientId: String,
        patientName: String,
        latitude: Double,
        longitude: Double,
        nearestHospital: Hospital
    ): Resource<SosAlertResult> = withContext(Dispatchers.IO) {
        // alertId is "sos_" plus the first 8 characters of a random UUID, so it is short but not
        // guaranteed unique.
        val alertId = "sos_${UUID.randomUUID().toString().take(8)}"
        // One timestamp is shared by the queued payload, the Firestore document and the returned
        // result, so all three match.
        val triggeredAt = System.currentTimeMillis()
        // Same fallback as getNearestEmergencyFacility, applied to each axis on its own: a 0.0
        // latitude is replaced even when the longitude is real.
        val lat = if (latitude == 0.0) 28.6139 else latitude
        val lng = if (longitude == 0.0) 77.2090 else longitude

        val payload = JSONObject().apply {
            put("alertId", alertId)
            put("patientId", patientId)
            put("patientName", patientName)
            put("latitude", lat)
            put("longitude", lng)
            put("nearestHospital", nearestHospital.name)
            put("nearestContact", nearestHospital.emergencyContact)
            put("timestamp", triggeredAt)
        }

        // Queued before the Firestore attempt, so the payload is enqueued whether or not the
        // direct save later succeeds.
        syncManager?.queueAction("SOS_ALERT", payload)

        // Any exception from the save is folded into false, so a thrown error and a false return
        // are handled the same way below.
        val sent = try {
            // Beside the queued payload's fields, these carry a status.
            val sosFields = hashMapOf<String, Any>(
                "alertId" to alertId,
                "patientId" to patientId,
                "patientName" to patientName,
                "latitude" to lat,
                "longitude" to lng,
                "nearestHospital" to nearestHospital.name,
                "nearestContact" to nearestHospital.emergencyContact,
                "timestamp" to triggeredAt,
                "status" to "DISPATCHED"
            )
            
            firestoreService.saveSosAlert(alertId, sosFields)
        } catch (e: Exception) { false }
        // Without a sync manager nothing is queued, so a failed save is reported as a failure.
        if (!sent && syncManager == null) {
            return@withContext Resource.Error("SOS alert could not be sent. Call ${nearestHospital.emergencyContact} directly.")
        }

        // Once queued or saved, Success is returned, and the route distance is the one already on
        // the passed hospital, not recomputed from lat and lng.
        Resource.Success(
            SosAlertResult(
                alertId = alertId,
                timestamp = triggeredAt,
                nearestHospitalName = nearestHospital.name,
                nearestHospitalContact = nearestHospital.emergencyContact,
                distanceKm = nearestHospital.distanceKm,
                patientLat = lat,
                patientLng = lng,
                status = "DISPATCHED",
                message = "Emergency SOS Alert dispatched to ${nearestHospital.name}. Hotline ${nearestHospital.emergencyContact} is ready."
            )
        )
    }

    /**
     * Defaults are substituted per emission: while the table is empty the three fixed helplines
     * are shown but never stored. They disappear as soon as one contact is saved and come back if
     * all are removed.
     */
    override fun getEmergencyContacts(): Flow<List<EmergencyContact>> {
        return db.emergencyContactDao().getAllContacts().map { cached ->
            if (cached.isEmpty()) {
                // The ids ec_1 to ec_3 exist only in these emissions, so passing one to
                // removeEmergencyContact deletes no stored row.
                listOf(
                    EmergencyContact("ec_1", "National Emergency Service", "Government", "112", true),
                    EmergencyContact("ec_2", "Delhi Ambulance Helpline", "Ambulance", "102", false),
                    EmergencyContact("ec_3", "Disaster Emergency Helpline", "Emergency", "108", false)
                )
            } else {
                // Entity fields are passed by position, so their order must match
                // EmergencyContact's constructor parameters.
                cached.map { EmergencyContact(it.contactId, it.name, it.relationship, it.phoneNumber, it.isPrimary) }
            }
        }
    }

    /**
     * Reports true once insertContact returns; an exception from it reaches the caller instead of
     * becoming Resource.Error.
     */
    override suspend fun addEmergencyContact(contact: EmergencyContact): Resource<Boolean> = withContext(Dispatchers.IO) {
        db.emergencyContactDao().insertContact(
            EmergencyContactEntity(
                contactId = contact.contactId,
                name = contact.name,
                relationship = contact.relationship,
                phoneNumber = contact.phoneNumber,
                isPrimary = contact.isPrimary
            )
        )
        Resource.Success(true)
    }

    /**
     * The DAO call's outcome is not inspected, so an unknown contactId still yields Success(true).
     */
    override suspend fun removeEmergencyContact(contactId: String): Resource<Boolean> = withContext(Dispatchers.IO) {
        db.emergencyContactDao().deleteContact(contactId)
        Resource.Success(true)
    }
}
