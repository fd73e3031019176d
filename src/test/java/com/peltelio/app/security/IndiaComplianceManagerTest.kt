/*
 * A plain JUnit test: a fourteen-digit ABHA number with hyphens passes and keeps its format, while
 * letters in place of digits fail.
 */
package com.peltelio.app.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IndiaComplianceManagerTest {

    @Test
    fun abhaNumberMustBeFourteenDigits() {
        val valid = IndiaComplianceManager.validateAbhaNumber("12-3456-7890-1234")
        assertTrue(valid.isValid)
        assertEquals("12-3456-7890-1234", valid.formattedAbhaNumber)

        assertFalse(IndiaComplianceManager.validateAbhaNumber("12-3456-7890-12AB").isValid)
    }
}
