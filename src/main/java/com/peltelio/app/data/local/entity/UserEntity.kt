package com.peltelio.app.data.local.entity

// ── USERS ──
data class UserEntity(
    val userId: String,
    val name: String,
    val mobile: String,
    val email: String? = null,
    val userType: String,
    val status: String = "ACTIVE",
    val token: String? = null
)
