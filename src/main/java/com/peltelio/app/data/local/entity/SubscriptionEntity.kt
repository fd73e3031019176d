/*
 * Room table of doctor subscription plans, one row per subscriptionId.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Dates and status are kept as strings, and daysRemaining defaults to 30.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
    @PrimaryKey val subscriptionId: String,
    val doctorId: String,
    val planName: String,
    val amount: Int,
    val startDate: String,
    val expiryDate: String,
    val status: String,
    val daysRemaining: Int = 30
)
