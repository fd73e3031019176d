package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.TextPrimary

/**
 * "Recent Searches" section: a horizontal row of chips built from
 * `uiState.recentSearches`. Tapping a chip opens the search screen for
 * that query.
 */
@Composable
fun LazyItemScope.RecentSearchesItem(
    uiState: State<PatientHomeUiState>,
    onNavigateToSearch: (query: String, speciality: String, area: String, radius: Int) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Recent Searches",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = TextPrimary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Reading uiState.value here makes this row recompose when the list changes. An empty
            // list leaves only the header and spacer. No key is given, so chips are tracked by
            // position and a repeated query gets its own chip. A tap passes only the query, with
            // empty speciality and area and radius 5, matching SearchCard.
            items(uiState.value.recentSearches) { query ->
                SuggestionChip(
                    onClick = {
                        onNavigateToSearch(query, "", "", 5)
                    },
                    label = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // contentDescription is null because the query text beside the icon
                            // already labels the chip.
                            Icon(
                                Icons.Filled.History,
                                contentDescription = null,
                                tint = TextPrimary,
                                modifier = Modifier.size(14.dp),
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            // One line with an ellipsis keeps a long query from growing the chip's
                            // height.
                            Text(
                                query,
                                color = TextPrimary,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    },
                    shape = RoundedCornerShape(16.dp),
                )
            }
        }
    }
}
