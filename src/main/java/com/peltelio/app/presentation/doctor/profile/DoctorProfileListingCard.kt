/*
 * Adds one lazy-list item: an elevated, full-width card whose body is drawn by
 * DoctorProfileListingCardContent for the given doctor. As a LazyListScope extension, it must be
 * called inside a lazy list's content block, and each call adds exactly one item.
 */
package com.peltelio.app.presentation.doctor.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * Lazy list item showing the doctor's listing details in an elevated card.
 */
internal fun LazyListScope.DoctorProfileListingCard(doctor: Doctor) {
    // No key is passed, so the list tracks this item by its position.
    item {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            colors = CardDefaults.cardColors(containerColor = SurfaceCard),
            shape = MaterialTheme.shapes.large,
            modifier = Modifier.fillMaxWidth()
        ) {
            DoctorProfileListingCardContent(doctor)
        }
    }
}
