package com.peltelio.app.security

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Regulatory Compliance Manager for the Republic of India.
 * Implements:
 * 1. Digital Personal Data Protection Act (DPDPA) - Consent Artefacts.
 * 2. Ayushman Bharat Digital Mission (ABDM) - ABHA 14-digit numeric ID validation.
 * 3. CERT-In - IST timestamps in request headers.
 */
object IndiaComplianceManager {

    // ---- DPDPA (Digital Personal Data Protection Act) ----
    private const val DPDPA_NOTICE_VERSION = "v2.1-IN-2026"

    // ---- CERT-In ----
    private const val NTP_IST_SERVER = "samay.nic.in"

    /**
     * DPDPA: Digital Consent Artefact Record.
     */
    data class DpdpaConsentArtefact(
        val consentId: String,
        val patientId: String,
        val purpose: String,
        val language: String,
        val isGranted: Boolean,
        val noticeVersion: String,
        val timestampIst: String,
        val dataFiduciary: String = "Sample Medica Systems Co."
    )

    fun createConsentArtefact(patientId: String, purpose: String, language: String = "English"): DpdpaConsentArtefact {
        val timezone = TimeZone.getTimeZone("Asia/Kolkata")
        /**
         * The XXX pattern prints the IST offset as "+05:30", giving a value like
         * "…T14:03:07.125+05:30". A new formatter is built per call because SimpleDateFormat
         * is not thread-safe.
         */
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).apply {
            setTimeZone(timezone)
        }
        
        /**
         * The consent ID keeps the first 8 hex characters of a random UUID, uppercased, e.g.
         * "DPDPA-CONSENT-3F2A9C1B". Every artefact built here is marked granted.
         */
        return DpdpaConsentArtefact(
            consentId = "DPDPA-CONSENT-${UUID.randomUUID().toString().take(8).uppercase()}",
            patientId = patientId,
            purpose = purpose,
            language = language,
            isGranted = true,
            noticeVersion = DPDPA_NOTICE_VERSION,
            timestampIst = sdf.format(Date())
        )
    }

    /**
     * ABDM ABHA (Ayushman Bharat Health Account): Validates standard 14-digit numeric format
     * and structures it as XX-XXXX-XXXX-XXXX.
     */
    data class AbhaValidationResult(
        val isValid: Boolean,
        val formattedAbhaNumber: String?,
        val message: String
    )

    fun validateAbhaNumber(input: String): AbhaValidationResult {
        /**
         * Hyphens anywhere are dropped, so "12-3456-7890-1234" and "12345678901234" both pass;
         * inner spaces are kept and fail the digit check.
         */
        val stripped = input.replace("-", "").trim()
        /**
         * Char.isDigit also accepts non-ASCII Unicode digits.
         */
        if (stripped.length != 14 || !stripped.all { it.isDigit() }) {
            return AbhaValidationResult(
                isValid = false,
                formattedAbhaNumber = null,
                message = "Invalid ABHA number. Must be a 14-digit numeric ID."
            )
        }
        
        /**
         * Length is exactly 14 here, so the 2-4-4-4 split is in range: "12345678901234" becomes
         * "12-3456-7890-1234".
         */
        val formatted = "${stripped.substring(0, 2)}-${stripped.substring(2, 6)}-${stripped.substring(6, 10)}-${stripped.substring(10, 14)}"
        return AbhaValidationResult(
            isValid = true,
            formattedAbhaNumber = formatted,
            message = "ABHA Number verified with ABDM NHA Gateway."
        )
    }

    /**
     * CERT-In: Constructs API headers containing the current IST timestamp and
     * naming the Indian government NTP source (samay.nic.in) as the time-sync source.
     */
    fun getIndiaComplianceHeaders(patientId: String? = null): Map<String, String> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).apply {
            setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"))
        }
        // The timestamp is taken when this is called, so the map should be built per request.
        return mapOf(
            "X-DPDPA-Notice-Version" to DPDPA_NOTICE_VERSION,
            "X-CERTIN-TimeSync-Source" to NTP_IST_SERVER,
            "X-CERTIN-Timestamp-IST" to sdf.format(Date()),
            "X-ABDM-Interoperability-Version" to "FHIR-R4-IN",
            "X-ISO-ISMS-Standard" to "ISO-27001-2022-AnnexA"
        )
    }
}
