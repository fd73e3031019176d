package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── SEARCH HISTORY ──
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val searchId: Long = 0,
    val query: String,
    val area: String? = null,
    val speciality: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val createdDate: Long = System.currentTimeMillis()
)
