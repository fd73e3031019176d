/*
 * Immutable pharmacy record holding identity, licensing, location, delivery and stock-feature
 * details; as a data class it gets value equality and copy for deriving changed instances.
 */
package com.peltelio.app.domain.model

/**
 * Only the ID, names, pharmacist and licence numbers, gstin, address, area, city and contact
 * number must be passed; every other field has a default, and whatsappNumber alone is nullable,
 * defaulting to null.
 */
data class Pharmacy(
    val pharmacyId: String,
    val name: String,
    val storeChain: String = "Independent Chemist",
    val registeredPharmacist: String,
    val pharmacistCouncilRegNo: String,
    val drugLicenseNumber: String,
    val gstin: String,
    val address: String,
    val area: String,
    val city: String,
    val pincode: String = "110001",
    val contactNumber: String,
    val whatsappNumber: String? = null,
    val latitude: Double = 28.6139,
    val longitude: Double = 77.2090,
    val rating: Double = 4.8,
    val reviewCount: Int = 120,
    val isOpen24x7: Boolean = true,
    val deliveryAvailable: Boolean = true,
    val deliveryRadiusKm: Int = 8,
    val estimatedDeliveryMins: Int = 25,
    val hasJanAushadhiGeneric: Boolean = true,
    val hasOxygenCylinders: Boolean = false,
    val hasColdChainStorage: Boolean = true,
    val verifiedStatus: Boolean = true,
    val popularMedicines: List<String> = listOf("Paracetamol 650", "Augmentin 625", "Pantocid DSR"),
    val distanceKm: Double = 2.4
)
