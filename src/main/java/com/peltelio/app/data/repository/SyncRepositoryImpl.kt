/*
 * Pulls doctor, clinic and hospital lists from the Firestore service into the local database, then
 * pushes the offline action queue through OfflineSyncManager, and reports the counts as a
 * SyncResult. The full sync runs on the IO dispatcher and checks the connectivity monitor first,
 * so an offline device gets an immediate success without touching either store. Each remote list
 * is mapped to its entity, with list fields turned into JSON strings by Gson, and written through
 * its DAO before the next list is fetched. The other methods pass queue work and connectivity
 * straight to the sync manager and the monitor.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.NetworkConnectivityMonitor
import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.ClinicEntity
import com.peltelio.app.data.local.entity.DoctorEntity
import com.peltelio.app.data.local.entity.HospitalEntity
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.sync.OfflineSyncManager
import com.peltelio.app.domain.model.SyncResult
import com.peltelio.app.domain.repository.SyncRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * Holds no state of its own; every call goes to one of the four injected collaborators.
 */
class SyncRepositoryImpl(
    private val db: PelteLioDatabase,
    private val syncManager: OfflineSyncManager,
    private val firestoreService: FirebaseFirestoreService,
    private val connectivityMonitor: NetworkConnectivityMonitor
) : SyncRepository {

    override suspend fun performFullDatabaseSync(): Resource<SyncResult> = withContext(Dispatchers.IO) {
        // Being offline is not treated as an error: the result is Success with zero counts and
        // false as the fourth argument, so callers must read that flag, not the Resource type, to
        // tell whether a sync happened.
        if (!connectivityMonitor.isCurrentlyConnected()) {
            return@withContext Resource.Success(
                SyncResult(0, 0, System.currentTimeMillis(), false, "Offline: Using local cached healthcare database.")
            )
        }

        // The steps run in order inside one try, so if a later fetch or insert throws, earlier
        // lists are already written locally, but the caller gets only Resource.Error and the
        // running counts are lost.
        try {
            var synced = 0
            var failed = 0

            // 1. Sync Doctors from Firestore
            val remoteDoctors = firestoreService.getDoctors()
            // An empty remote list skips the insert, so the local rows stay as they were rather
            // than being cleared; clinics and hospitals follow the same rule.
            if (remoteDoctors.isNotEmpty()) {
                val entities = remoteDoctors.map { d ->
                    val slotsJson = Gson().toJson(d.availableSlots)
                    DoctorEntity(
                        doctorId = d.doctorId,
                        name = d.name,
                        speciality = d.speciality,
                        qualification = d.qualification,
                        experience = d.experience,
                        registrationNumber = d.registrationNumber,
                        rating = d.rating,
                        reviewCount = d.reviewCount,
                        verifiedStatus = d.verifiedStatus,
                        consultationFee = d.consultationFee,
                        photoUrl = d.photoUrl,
                        about = d.about,
                        clinicId = d.clinicId,
                        clinicName = d.clinicName,
                        clinicAddress = d.clinicAddress,
                        clinicTimings = d.clinicTimings,
                        clinicContactNumber = d.clinicContactNumber,
                        paNumber = d.paNumber,
                        distanceKm = d.distanceKm,
                        latitude = d.latitude,
                        longitude = d.longitude,
                        availableSlotsJson = slotsJson
                    )
                }
                db.doctorDao().insertDoctors(entities)
                // synced counts rows handed to the DAO, not rows that changed; for example, 12
                // doctors, 5 clinics and 3 hospitals add 20 before the queue step.
                synced += entities.size
            }

            // 2. Sync Clinics from Firestore
            val remoteClinics = firestoreService.getClinics()
            if (remoteClinics.isNotEmpty()) {
                val entities = remoteClinics.map { c ->
                    val photosJson = Gson().toJson(c.photos)
                    val specialitiesJson = Gson().toJson(c.specialities)
                    ClinicEntity(
                        clinicId = c.clinicId,
                        doctorId = c.doctorId,
                        clinicName = c.clinicName,
                        address = c.address,
                        area = c.area,
                        city = c.city,
                        state = c.state,
                        pincode = c.pincode,
                        latitude = c.latitude,
                        longitude = c.longitude,
                        contactNumber = c.contactNumber,
                        paNumber = c.paNumber,
                        openingTime = c.openingTime,
                        closingTime = c.closingTime,
                        workingDays = c.workingDays,
                        photosJson = photosJson,
                        specialitiesJson = specialitiesJson
                    )
                }
                db.clinicDao().insertClinics(entities)
                synced += entities.size
            }

            // 3. Sync Hospitals from Firestore
            val remoteHospitals = firestoreService.getHospitals()
            if (remoteHospitals.isNotEmpty()) {
                val entities = remoteHospitals.map { h ->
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
                synced += entities.size
            }

            // 4. Sync Pending Offline Queue
            val queueSyncResult = syncManager.syncPendingQueue()
            synced += queueSyncResult.totalSynced
            failed += queueSyncResult.failedCount

            Resource.Success(
                SyncResult(
                    synced,
                    failed,
                    System.currentTimeMillis(),
                    true,
                    "Complete database synchronized with cloud backend."
                )
            )
        } catch (e: Exception) {
            // If localizedMessage is null, the message reads "Sync error: null".
            Resource.Error("Sync error: ${e.localizedMessage}")
        }
    }

    /**
     * Unlike the full sync, this skips the connectivity check and has no try, so whatever the
     * manager returns is wrapped as Success and any exception reaches the caller.
     */
    override suspend fun syncPendingOfflineQueue(): Resource<SyncResult> = withContext(Dispatchers.IO) {
        val result = syncManager.syncPendingQueue()
        Resource.Success(result)
    }

    override fun getPendingQueueCount(): Flow<Int> {
        return syncManager.getPendingQueueCount()
    }

    /**
     * The payload is parsed with org.json first, so malformed JSON throws JSONException here
     * before anything is queued; the returned Long comes from the manager.
     */
    override suspend fun enqueueOfflineAction(actionType: String, payloadJson: String): Long {
        return syncManager.queueAction(actionType, JSONObject(payloadJson))
    }

    /**
     * Passes the monitor's flow through unchanged, whereas the full sync uses the one-shot
     * isCurrentlyConnected check.
     */
    override fun isOnline(): Flow<Boolean> {
        return connectivityMonitor.isOnline()
    }
}
