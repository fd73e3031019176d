package com.peltelio.app.data.security

/**
 * Input checks for the sign-in screens.
 */
object SecurityHelper {
    private val INDIAN_MOBILE = Regex("^[6-9][0-9]{9}$")

    /** A 10-digit Indian mobile number, starting with 6, 7, 8 or 9. */
    fun isValidPhoneNumber(phone: String): Boolean = INDIAN_MOBILE.matches(phone)
}
