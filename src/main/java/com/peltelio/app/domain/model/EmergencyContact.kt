/*
 * Holds one emergency contact; each new instance is primary unless isPrimary is passed.
 */
package com.peltelio.app.domain.model

data class EmergencyContact(
    val contactId: String,
    val name: String,
    val relationship: String,
    val phoneNumber: String,
    val isPrimary: Boolean = true
)
