/*
 * Builds a Retrofit instance whose OkHttp client runs AuthInterceptor, then header logging, with
 * 15-second connect, read and write timeouts. It targets one base URL and uses Gson for JSON. Each
 * call builds a new client and Retrofit, and nothing is cached in this object.
 */
package com.peltelio.app.data.remote

import android.content.Context
import com.peltelio.app.data.security.EncryptedPreferenceManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    private const val BASE_URL = "http://10.0.2.2:8080/"

    fun createRetrofit(context: Context, prefs: EncryptedPreferenceManager): Retrofit {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            redactHeader("Authorization")
        }
        // Interceptors run in the order they are added, so logging sees the request after
        // AuthInterceptor has run; any Authorization header is then shown redacted, never in plain
        // text.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(prefs))
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
