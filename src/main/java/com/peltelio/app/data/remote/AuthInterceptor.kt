package com.peltelio.app.data.remote

import com.peltelio.app.data.security.EncryptedPreferenceManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session's bearer token to every request when one is saved. header() replaces any
 * Authorization header a call already set, so it is never sent twice.
 */
class AuthInterceptor(private val prefs: EncryptedPreferenceManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefs.getAuthToken() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
