/*
 * Registers an FCM token and lists a user's notifications.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.RegisterFcmTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {
    @POST("api/notifications/register-token")
    suspend fun registerFcmToken(@Body request: RegisterFcmTokenRequest): Response<Map<String, Boolean>>

    /**
     * Each notification comes back as an untyped map, so callers read fields by key and cast them.
     */
    @GET("api/notifications/user/{userId}")
    suspend fun getNotifications(@Path("userId") userId: String): Response<List<Map<String, @JvmSuppressWildcards Any>>>
}
