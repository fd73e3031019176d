/*
 * Immutable notification record; status starts as UNREAD, and actionDeepLink stays null unless a
 * target is given.
 */
package com.peltelio.app.domain.model

data class NotificationItem(
    val notificationId: String,
    val userType: String,
    val channel: String,
    val title: String,
    val message: String,
    val status: String = "UNREAD",
    val createdDate: String,
    val actionDeepLink: String? = null
)
