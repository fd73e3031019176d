/*
 * Adds one lazy-list item for each popular speciality in the current UI state, and
 * PatientHomeSpecialityItem draws each item. The content type of every item comes from
 * PatientHomeSpecialityTypeAt, and here it is always null.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal class PatientHomeSpecialitiesContent(
    private val uiState: State<PatientHomeUiState>,
    private val onNavigateToSearch: (
        query: String,
        specialityName: String,
        area: String,
        radius: Int,
    ) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count and the list that PatientHomeSpecialityItem indexes into both come from
        // this one read, so they always match.
        val specialities = uiState.value.popularSpecialities
        val specialityItem = PatientHomeSpecialityItem(specialities, onNavigateToSearch)
        scope.items(
            count = specialities.size,
            key = null,
            contentType = PatientHomeSpecialityTypeAt(PatientHomeSpecialityContentType, specialities),
            itemContent = { index -> specialityItem.invoke(this, index) },
        )
    }
}
