package com.peltelio.app.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Locally stored notification with its status, timestamps
 * and an optional action deep link.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = "notification_id")
    val notificationId: String,
    
    @ColumnInfo(name = "user_type")
    val userType: String,
    
    val channel: String,
    
    val title: String,
    
    val message: String,
    
    val status: String = "UNREAD",
    
    @ColumnInfo(name = "created_date")
    val createdDate: String,
    
    @ColumnInfo(name = "action_deep_link")
    val actionDeepLink: String? = null,
    
    val timestamp: Long = System.currentTimeMillis()
)
