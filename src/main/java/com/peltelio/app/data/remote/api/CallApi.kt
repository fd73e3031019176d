/*
 * Starts a call from an InitiateCallRequest and returns the server's CallResponse.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.CallResponse
import com.peltelio.app.data.remote.dto.InitiateCallRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CallApi {
    @POST("api/calls/initiate")
    suspend fun initiateCall(@Body request: InitiateCallRequest): Response<CallResponse>
}
