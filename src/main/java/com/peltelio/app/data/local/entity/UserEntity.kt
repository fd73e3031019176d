package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── USERS ──
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val userId: String,
    val name: String,
    val mobile: String,
    val email: String? = null,
    val userType: String,
    val status: String = "ACTIVE",
    val token: String? = null
)
