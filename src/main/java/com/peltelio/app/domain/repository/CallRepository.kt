/*
 * Declares call logging: initiateCall accepts a null patientId and returns a Resource-wrapped
 * CallLog, while getCallLogs returns a bare list with no error wrapper.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.CallLog

interface CallRepository {
    suspend fun initiateCall(
        doctorId: String,
        doctorName: String,
        patientId: String?,
        callType: String,
        targetNumber: String,
        sourceScreen: String
    ): Resource<CallLog>

    suspend fun getCallLogs(): List<CallLog>
}
