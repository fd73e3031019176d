package com.peltelio.app.data.local.entity

// ── SEARCH HISTORY ──
data class SearchHistoryEntity(
    val searchId: Long = 0,
    val query: String,
    val area: String? = null,
    val speciality: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val createdDate: Long = System.currentTimeMillis()
)
