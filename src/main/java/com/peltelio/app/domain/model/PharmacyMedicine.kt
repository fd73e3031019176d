/*
 * Holds one medicine's catalogue details, whole-rupee prices and stock as an immutable value.
 */
package com.peltelio.app.domain.model

/**
 * Defaults give an undiscounted, non-generic item in stock with 100 units.
 */
data class PharmacyMedicine(
    val medicineId: String,
    val name: String,
    val genericFormula: String,
    val dosage: String,
    val manufacturer: String,
    val isPrescriptionRequired: Boolean,
    val priceInr: Int,
    val discountedPriceInr: Int? = null,
    val isJanAushadhiGeneric: Boolean = false,
    val inStock: Boolean = true,
    val stockCount: Int = 100
)
