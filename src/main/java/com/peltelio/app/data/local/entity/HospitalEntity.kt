package com.peltelio.app.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached hospital metadata.
 */
@Entity(tableName = "hospitals")
data class HospitalEntity(
    @PrimaryKey
    @ColumnInfo(name = "hospital_id")
    val hospitalId: String,
    
    val name: String,
    val address: String,
    val area: String = "",
    val city: String = "New Delhi",
    val latitude: Double,
    val longitude: Double,
    
    @ColumnInfo(name = "distance_km")
    val distanceKm: Double = 0.0,
    
    val rating: Double = 4.8,
    
    @ColumnInfo(name = "review_count")
    val reviewCount: Int = 100,
    
    @ColumnInfo(name = "is_open_24_hours")
    val isOpen24Hours: Boolean = true,
    
    @ColumnInfo(name = "emergency_contact")
    val emergencyContact: String,
    
    @ColumnInfo(name = "photo_url")
    val photoUrl: String = "",
    
    @ColumnInfo(name = "bed_count")
    val bedCount: Int = 200,
    
    @ColumnInfo(name = "has_blood_bank")
    val hasBloodBank: Boolean = true,
    
    @ColumnInfo(name = "has_trauma_centre")
    val hasTraumaCentre: Boolean = true,
    
    @ColumnInfo(name = "last_updated")
    val lastUpdated: Long = System.currentTimeMillis()
)
