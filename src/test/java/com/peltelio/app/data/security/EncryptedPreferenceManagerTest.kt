/*
 * Checks that a saved user, token included, reads back equal and that clearing auth removes both,
 * plus the phone-number length rule.
 */
package com.peltelio.app.data.security

import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.domain.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferenceManagerTest {

    private val prefs = EncryptedPreferenceManager(ApplicationProvider.getApplicationContext())

    @Test
    fun savedUserComesBackWholeAndIsGoneAfterClearAuth() {
        val user = User("doc_9", "Dr. Asha Rao", "9000000102", null, "DOCTOR", "ACTIVE", "tok-1")
        prefs.saveUser(user)
        assertEquals(user, prefs.getUser())
        assertEquals("tok-1", prefs.getAuthToken())

        prefs.clearAuth()
        assertNull(prefs.getUser())
        assertNull(prefs.getAuthToken())
    }

    @Test
    fun phoneNumberRule() {
        // Empty and nine-digit input fail; ten digits pass.
        assertFalse(SecurityHelper.isValidPhoneNumber(""))
        assertFalse(SecurityHelper.isValidPhoneNumber("900000010"))
        assertTrue(SecurityHelper.isValidPhoneNumber("9000000101"))
    }
}
