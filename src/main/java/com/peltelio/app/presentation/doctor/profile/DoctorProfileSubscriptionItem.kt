/*
 * Adds one lazy-list item: a full-width card tinted PrimaryBlueLight that hosts
 * DoctorProfileCurrentPlanSection. The callback and the State holder are passed on unchanged, so
 * the section reads uiState.value itself during its own composition.
 */
package com.peltelio.app.presentation.doctor.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.peltelio.app.presentation.theme.PrimaryBlueLight

/**
 * Lazy list item wrapping the current plan section in a highlighted card.
 */
internal fun LazyListScope.DoctorProfileSubscriptionItem(
    onNavigateToSubscriptions: () -> Unit,
    uiState: State<DoctorProfileUiState>
) {
    // No key is given, so the list tracks this item by position.
    item {
        Card(
            colors = CardDefaults.cardColors(containerColor = PrimaryBlueLight),
            shape = MaterialTheme.shapes.large,
            modifier = Modifier.fillMaxWidth()
        ) {
            DoctorProfileCurrentPlanSection(onNavigateToSubscriptions, uiState)
        }
    }
}
