/*
 * Stores the signed-in session as seven string keys in one preference file and reads them back as
 * a User. The SharedPreferences instance is chosen once, at construction. It is encrypted when the
 * MasterKey and EncryptedSharedPreferences can be created, and otherwise it is the plain private
 * file of the same name. Every method in the class then reads and writes whichever was picked.
 */
package com.peltelio.app.data.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.peltelio.app.domain.model.User

/**
 * Keeps the signed-in user's session in EncryptedSharedPreferences. Where the Android key store
 * is missing (no AndroidKeyStore provider), the same data goes to the app's private preferences.
 */
class EncryptedPreferenceManager(context: Context) {

    /**
     * Any exception while creating the key or the file selects the plain, unencrypted file for the
     * life of this object.
     */
    private val prefs: SharedPreferences = try {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names use AES256_SIV, which is deterministic, so the same name always maps to the
        // same stored entry and lookups work. Values use AES256_GCM.
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun saveUser(user: User) {
        // apply() updates memory at once and writes to disk asynchronously. A null email or token
        // passed to putString removes that key.
        prefs.edit()
            .putString(KEY_USER_ID, user.userId)
            .putString(KEY_NAME, user.name)
            .putString(KEY_MOBILE, user.mobile)
            .putString(KEY_EMAIL, user.email)
            .putString(KEY_USER_TYPE, user.userType)
            .putString(KEY_STATUS, user.status)
            .putString(KEY_TOKEN, user.token)
            .apply()
    }

    /** The saved session, or null when nobody is signed in. */
    fun getUser(): User? {
        // The user id marks a session. Without it the other keys are ignored and null is returned.
        val userId = prefs.getString(KEY_USER_ID, null) ?: return null
        // A missing name, mobile or userType reads as an empty string, a missing status as ACTIVE,
        // and a missing email or token as null.
        return User(
            userId = userId,
            name = prefs.getString(KEY_NAME, "") ?: "",
            mobile = prefs.getString(KEY_MOBILE, "") ?: "",
            email = prefs.getString(KEY_EMAIL, null),
            userType = prefs.getString(KEY_USER_TYPE, "") ?: "",
            status = prefs.getString(KEY_STATUS, "ACTIVE") ?: "ACTIVE",
            token = prefs.getString(KEY_TOKEN, null)
        )
    }

    /**
     * AuthInterceptor calls this on every request, and a null result sends the request without an
     * Authorization header.
     */
    fun getAuthToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Removes only the session keys, so the privacy flag survives sign-out.
     */
    fun clearAuth() {
        prefs.edit()
            .remove(KEY_USER_ID).remove(KEY_NAME).remove(KEY_MOBILE).remove(KEY_EMAIL)
            .remove(KEY_USER_TYPE).remove(KEY_STATUS).remove(KEY_TOKEN)
            .apply()
    }

    /**
     * Returns true when the flag has never been stored.
     */
    fun isPrivacyAccepted(): Boolean = prefs.getBoolean(KEY_PRIVACY_ACCEPTED, true)

    private companion object {
        // Renaming the file or any key hides values already stored, so a signed-in user would read
        // as signed out.
        const val PREFS_NAME = "peltelio_secure_prefs"
        const val KEY_USER_ID = "user_id"
        const val KEY_NAME = "user_name"
        const val KEY_MOBILE = "user_mobile"
        const val KEY_EMAIL = "user_email"
        const val KEY_USER_TYPE = "user_type"
        const val KEY_STATUS = "user_status"
        const val KEY_TOKEN = "auth_token"
        const val KEY_PRIVACY_ACCEPTED = "privacy_accepted"
    }
}
