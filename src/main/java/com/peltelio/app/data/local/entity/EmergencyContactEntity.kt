package com.peltelio.app.data.local.entity

/**
 * isPrimary defaults to true, so contacts built without it count as primary.
 */
data class EmergencyContactEntity(
    val contactId: String,
    val name: String,
    val relationship: String,
    val phoneNumber: String,
    val isPrimary: Boolean = true
)
