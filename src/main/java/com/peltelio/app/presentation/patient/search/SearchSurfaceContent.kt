/*
 * A stateless search header. It only displays uiState.query and uiState.selectedRadiusKm and
 * forwards every keystroke or chip tap to SearchViewModel. Because the field's value comes from
 * uiState, typed text appears only once the view model publishes a state with the new query.
 */
package com.peltelio.app.presentation.patient.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Search field and radius chips at the top of the search screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchSurfaceContent(uiState: SearchUiState, viewModel: SearchViewModel) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // A controlled field: onValueChange hands each edit to onQueryChange, and the next uiState
        // supplies what is shown. singleLine stops Enter from inserting a newline.
        OutlinedTextField(
            value = uiState.query,
            onValueChange = viewModel::onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search doctor, speciality, clinic or area") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        // The four radii are fixed here. A chip is selected only when selectedRadiusKm equals its
        // value exactly, so a radius outside 2, 5, 10 and 20 (for example 15) leaves every chip
        // unselected. Tapping an already selected chip calls onRadiusSelected again with the same
        // value.
        Row(modifier = Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(2, 5, 10, 20).forEach { km ->
                FilterChip(
                    selected = uiState.selectedRadiusKm == km,
                    onClick = { viewModel.onRadiusSelected(km) },
                    label = { Text("$km km") }
                )
            }
        }
    }
}
