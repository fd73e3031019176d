/*
 * Keeps a local database queue of user actions made while offline and replays them to Firestore.
 * queueAction stores each action as a PENDING row holding its JSON payload as a string, and starts
 * a sync pass if the device is connected. The init block also starts a pass on every online
 * emission from the connectivity monitor. Each pass runs under one mutex, reads the pending rows,
 * and turns each row into the Firestore write for its action type. A row is deleted when the write
 * succeeds and kept with a higher retry count when it fails; the pass then publishes its outcome
 * through syncStatus and lastSyncedTime.
 */
package com.peltelio.app.data.sync

import android.content.Context
import com.peltelio.app.common.NetworkConnectivityMonitor
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.OfflineSyncQueueEntity
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.domain.model.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Manages the queue of offline actions and auto-synchs when internet goes ON.
 */
class OfflineSyncManager(
    private val context: Context,
    private val database: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService,
    private val connectivityMonitor: NetworkConnectivityMonitor
) {
    /**
     * SupervisorJob keeps the connectivity collector alive when a sync launched on the same scope
     * fails, because one failing child does not cancel its siblings.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** One pass at a time: a pass that starts while another runs waits, then reads what is left. */
    private val syncMutex = Mutex()

    /**
     * Only the initial value is IDLE. Each pass that finds the device online sets SYNCING and then
     * SYNCED or SYNC_PARTIAL, while an offline early return leaves the value unchanged.
     */
    private val _syncStatus = MutableStateFlow("IDLE") // IDLE, SYNCING, SYNCED, SYNC_PARTIAL
    val syncStatus: StateFlow<String> = _syncStatus.asStateFlow()

    /**
     * Starts at construction time rather than at a real sync, and only moves forward when a pass
     * gets past the offline check.
     */
    private val _lastSyncedTime = MutableStateFlow(System.currentTimeMillis())
    val lastSyncedTime: StateFlow<Long> = _lastSyncedTime.asStateFlow()

    init {
        // Automatically observe network changes and trigger synchronization
        scope.launch {
            // The pass runs inside collect, so the collector handles the next connectivity
            // emission only after that pass finishes.
            connectivityMonitor.isOnline().collect { isOnline ->
                if (isOnline) {
                    syncPendingQueue()
                }
            }
        }
    }

    fun getPendingQueueCount(): Flow<Int> {
        return database.offlineSyncQueueDao().getPendingCount()
    }

    /**
     * Queues an action offline to be synced later
     */
    suspend fun queueAction(actionType: String, payload: JSONObject): Long {
        // The payload is stored as a JSON string, and the sync pass parses it again by key for
        // each action type.
        val entity = OfflineSyncQueueEntity(
            actionType = actionType,
            payloadJson = payload.toString(),
            createdAt = System.currentTimeMillis(),
            syncStatus = "PENDING"
        )
        val id = database.offlineSyncQueueDao().insertQueueItem(entity)
        
        // Attempt sync immediately if online
        if (connectivityMonitor.isCurrentlyConnected()) {
            // The pass is launched and not awaited, so the caller gets the id right after the
            // insert. If a pass already holds the mutex, this one waits and then picks up the new
            // row.
            scope.launch { syncPendingQueue() }
        }
        return id
    }

    /**
     * Synchronizes all queued pending actions to Firestore cloud database
     */
    suspend fun syncPendingQueue(): SyncResult = syncMutex.withLock { withContext(Dispatchers.IO) {
        // The check runs inside the lock, so a pass that waited sees the connectivity at the
        // moment it starts. When offline, it reports zero counts with success false.
        if (!connectivityMonitor.isCurrentlyConnected()) {
            return@withContext SyncResult(0, 0, System.currentTimeMillis(), false, "Device is offline. Changes queued in local database.")
        }

        _syncStatus.value = "SYNCING"
        // This is a snapshot: rows inserted after this read wait for a later pass.
        val pendingItems = database.offlineSyncQueueDao().getPendingQueue()

        var successCount = 0
        var failCount = 0

        for (item in pendingItems) {
            // Each row has its own try, so one failing row only moves failCount and the remaining
            // rows are still sent.
            try {
                // Each handler yields whether Firestore took the write.
                val written = when (item.actionType) {
                    "RESCHEDULE_APPOINTMENT" -> {
                        val json = JSONObject(item.payloadJson)
                        // optString returns an empty string for a missing key; likewise optDouble
                        // gives NaN and optInt gives 0, so incomplete payloads still produce a
                        // write.
                        val aptId = json.optString("appointmentId")
                        val newDate = json.optString("date")
                        val newTime = json.optString("time")
                        // The status is always Rescheduled here, whatever the payload contains.
                        val update = mapOf(
                            "date" to newDate,
                            "time" to newTime,
                            "status" to "Rescheduled"
                        )
                        firestoreService.updateAppointment(aptId, update)
                    }
                    "CANCEL_APPOINTMENT" -> {
                        val json = JSONObject(item.payloadJson)
                        val aptId = json.optString("appointmentId")
                        val reason = json.optString("reason")
                        val update = mapOf(
                            "status" to "Cancelled",
                            "cancellationReason" to reason
                        )
                        firestoreService.updateAppointment(aptId, update)
                    }
                    "SOS_ALERT" -> {
                        val json = JSONObject(item.payloadJson)
                        val alertId = json.optString("alertId")
                        // The status is always DISPATCHED, and a missing timestamp falls back to
                        // the time of the sync pass, not the time the alert was queued.
                        firestoreService.saveSosAlert(alertId, hashMapOf(
                            "alertId" to alertId,
                            "patientId" to json.optString("patientId"),
                            "patientName" to json.optString("patientName"),
                            "latitude" to json.optDouble("latitude"),
                            "longitude" to json.optDouble("longitude"),
                            "nearestHospital" to json.optString("nearestHospital"),
                            "nearestContact" to json.optString("nearestContact"),
                            "timestamp" to json.optLong("timestamp", System.currentTimeMillis()),
                            "status" to "DISPATCHED"
                        ))
                    }
                    "SUBMIT_REVIEW" -> {
                        val json = JSONObject(item.payloadJson)
                        val reviewId = json.optString("reviewId")
                        firestoreService.submitReview(reviewId, hashMapOf(
                            "reviewId" to reviewId,
                            "patientId" to json.optString("patientId"),
                            "patientName" to json.optString("patientName"),
                            "doctorId" to json.optString("doctorId"),
                            "rating" to json.optInt("rating"),
                            "reviewText" to json.optString("reviewText"),
                            "createdDate" to json.optString("createdDate")
                        ))
                    }
                    "CREATE_APPOINTMENT" -> {
                        val json = JSONObject(item.payloadJson)
                        val aptId = json.optString("appointmentId")
                        // A missing status becomes Confirmed and a missing createdTimestamp
                        // becomes the sync time.
                        firestoreService.saveAppointment(aptId, hashMapOf(
                            "appointmentId" to aptId,
                            "patientId" to json.optString("patientId"),
                            "patientName" to json.optString("patientName"),
                            "patientPhone" to json.optString("patientPhone"),
                            "doctorId" to json.optString("doctorId"),
                            "doctorName" to json.optString("doctorName"),
                            "doctorSpeciality" to json.optString("doctorSpeciality"),
                            "clinicId" to json.optString("clinicId"),
                            "clinicName" to json.optString("clinicName"),
                            "clinicAddress" to json.optString("clinicAddress"),
                            "date" to json.optString("date"),
                            "time" to json.optString("time"),
                            "status" to json.optString("status", "Confirmed"),
                            "notes" to json.optString("notes"),
                            "createdTimestamp" to json.optLong("createdTimestamp", System.currentTimeMillis())
                        ))
                    }
                    else -> true
                }
                // A write that Firestore refused stays queued, like one that threw
                check(written) { "Cloud write failed" }
                // Remove from local queue if successful
                database.offlineSyncQueueDao().deleteQueueItem(item.queueId)
                // Unknown action types fall into the else branch, which yields true, so they are
                // deleted and counted as synced.
                successCount++
            } catch (e: Exception) {
                // A malformed payload, a refused write or a failing delete all land here. The row
                // stays queued with retryCount plus one, for example 2 becomes 3, and it is tried
                // again on the next pass.
                failCount++
                // Update retry count
                database.offlineSyncQueueDao().updateQueueItem(item.copy(
                    retryCount = item.retryCount + 1,
                    errorMessage = e.localizedMessage
                ))
            }
        }
        _lastSyncedTime.value = System.currentTimeMillis()
        // For example, three rows with one failure give SYNC_PARTIAL and a result of totalSynced
        // 2, failedCount 1 and success false. An empty queue gives SYNCED with zero counts.
        _syncStatus.value = if (failCount > 0) "SYNC_PARTIAL" else "SYNCED"

        // success is true only when nothing failed. message carries the count text even on
        // success.
        return@withContext SyncResult(
            totalSynced = successCount,
            failedCount = failCount,
            timestamp = System.currentTimeMillis(),
            success = failCount == 0,
            message = "Synced $successCount offline actions successfully."
        )
    } }
}
