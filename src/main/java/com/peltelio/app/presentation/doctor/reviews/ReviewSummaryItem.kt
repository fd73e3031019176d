package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.peltelio.app.presentation.theme.SurfaceCard


/**
 * A lazy list item's content, drawn by calling invoke inside the item (like RatingSummaryContent,
 * an instance cannot be passed as the item lambda itself). The State itself is forwarded, so the
 * summary reads the current value whenever it recomposes.
 */
internal class ReviewSummaryItem(
    private val uiState: State<DoctorReviewsUiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = SurfaceCard),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            content = { RatingSummaryContent(uiState).invoke(this) }
        )
    }
}
