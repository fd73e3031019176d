/*
 * Records outgoing calls in the local database and reads them back as domain objects. initiateCall
 * builds a CallLogEntity and a CallLog from one generated id and timestamp, so the stored row and
 * the returned value match field for field. getCallLogs maps stored rows back with the same
 * fields. Both methods run on Dispatchers.IO, so callers need not leave the main thread
 * themselves.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.CallLogEntity
import com.peltelio.app.data.remote.api.CallApi
import com.peltelio.app.domain.model.CallLog
import com.peltelio.app.domain.repository.CallRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of CallRepository
 * Handles call tracing (initiation and logging)
 */
class CallRepositoryImpl(
    private val callApi: CallApi,
    private val db: PelteLioDatabase
) : CallRepository {

    override suspend fun initiateCall(
        doctorId: String,
        doctorName: String,
        patientId: String?,
        callType: String,
        targetNumber: String,
        sourceScreen: String
    ): Resource<CallLog> = withContext(Dispatchers.IO) {
        // The whole random UUID is kept, so two logged calls do not share an id.
        val callId = "call_${UUID.randomUUID()}"
        // Read once and given to both the entity and the returned object, so both carry the same
        // epoch milliseconds.
        val timestamp = System.currentTimeMillis()

        // Record the call locally
        val entity = CallLogEntity(
            callId = callId,
            doctorId = doctorId,
            doctorName = doctorName,
            patientId = patientId,
            callType = callType,
            targetNumber = targetNumber,
            sourceScreen = sourceScreen,
            timestamp = timestamp
        )
        // The row is inserted before the result is built, so an exception from the DAO propagates
        // out of withContext and no Success is returned.
        db.callLogDao().insertCallLog(entity)

        // Return the domain layer object representation
        val callLog = CallLog(
            callId = callId,
            doctorId = doctorId,
            doctorName = doctorName,
            patientId = patientId,
            callType = callType,
            targetNumber = targetNumber,
            sourceScreen = sourceScreen,
            timestamp = timestamp
        )

        // No branch here returns an error Resource; a failure reaches the caller only as a thrown
        // exception.
        Resource.Success(callLog)
    }

    override suspend fun getCallLogs(): List<CallLog> = withContext(Dispatchers.IO) {
        // Rows come back in the order the DAO query gives them; an empty table yields an empty
        // list.
        val logs = db.callLogDao().getCallLogs()
        // Must stay in step with the fields set in initiateCall, or the objects read back will
        // differ from the ones first returned.
        logs.map { entity ->
            CallLog(
                callId = entity.callId,
                doctorId = entity.doctorId,
                doctorName = entity.doctorName,
                patientId = entity.patientId,
                callType = entity.callType,
                targetNumber = entity.targetNumber,
                sourceScreen = entity.sourceScreen,
                timestamp = entity.timestamp
            )
        }
    }
}
