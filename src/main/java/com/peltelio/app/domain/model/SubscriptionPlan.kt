/*
 * Value type for one subscription plan, holding the monthly price both as an Int and as display
 * text.
 */
package com.peltelio.app.domain.model

data class SubscriptionPlan(
    val planId: String,
    val name: String,
    val priceMonthly: Int,
    val priceFormatted: String,
    val features: List<String>,
    val isPopular: Boolean = false,
    val badge: String = ""
)
