/*
 * Search banner item: a full-width PrimaryBlue Surface that holds PatientHomeSearchBarContent.
 * That content gets the navigation callback unchanged, with the arguments query, speciality name,
 * area and radius.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.peltelio.app.presentation.theme.PrimaryBlue

internal class PatientHomeSearchItem(
    private val onNavigateToSearch: (String, String, String, Int) -> Unit,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        Surface(modifier = Modifier.fillMaxWidth(), color = PrimaryBlue) {
            PatientHomeSearchBarContent(onNavigateToSearch)
        }
    }
}
