/*
 * OTP sign-in endpoints: sendOtp posts a SendOtpRequest and gets a SendOtpResponse. verifyOtp
 * posts a VerifyOtpRequest and returns an AuthResponse.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.AuthResponse
import com.peltelio.app.data.remote.dto.SendOtpRequest
import com.peltelio.app.data.remote.dto.SendOtpResponse
import com.peltelio.app.data.remote.dto.VerifyOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/auth/send-otp")
    suspend fun sendOtp(@Body request: SendOtpRequest): Response<SendOtpResponse>

    @POST("api/auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<AuthResponse>
}
