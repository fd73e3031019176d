package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.StarGold
import com.peltelio.app.presentation.theme.TextSecondary


/**
 * Drawn by calling invoke from Card content (an instance passed as the lambda itself fails at run
 * time: the compiler does not turn a class's composable supertype into a composable lambda). It
 * holds the State rather than a copied value, so reads below happen during composition and any
 * state change recomposes it.
 */
internal class RatingSummaryContent(
    private val uiState: State<DoctorReviewsUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // averageRating is interpolated unformatted, so its own toString decides how many
                // digits appear.
                Text(
                    "★ ${uiState.value.averageRating}",
                    style = MaterialTheme.typography.headlineLarge,
                    color = StarGold,
                    fontWeight = FontWeight.ExtraBold
                )
                Text(
                    "Average Rating",
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Counts the entries in reviews; an empty list shows 0.
                Text(
                    uiState.value.reviews.size.toString(),
                    style = MaterialTheme.typography.headlineLarge,
                    color = PrimaryBlue,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "Total Reviews",
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary
                )
            }
        }
    }
}
