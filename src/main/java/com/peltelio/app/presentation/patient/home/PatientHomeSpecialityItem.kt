/*
 * Draws the speciality at a given index as a SpecialityBubble, and tapping it starts a search
 * filtered by that speciality.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.peltelio.app.domain.model.Speciality

class PatientHomeSpecialityItem(
    private val items: List<Speciality>,
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val speciality = items[index]
        // Keyed on the callback and the speciality, so recompositions reuse the same handler until
        // either of them changes.
        val onClick = remember(onNavigateToSearch, speciality) { PatientHomeSearchSpecialityAction(onNavigateToSearch, speciality) }
        SpecialityBubble(speciality, onClick)
    }
}
