/*
 * Value type for a user; email and token are nullable, and status defaults to "ACTIVE".
 */
package com.peltelio.app.domain.model

data class User(
    val userId: String,
    val name: String,
    val mobile: String,
    val email: String? = null,
    val userType: String,
    val status: String = "ACTIVE",
    val token: String? = null
)
