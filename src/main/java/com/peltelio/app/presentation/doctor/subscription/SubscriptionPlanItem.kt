/*
 * Draws the subscription plans list: a fixed header item and one selectable card for each plan. A
 * card counts as selected when its planId matches that of uiState.selectedPlan. Tapping the card
 * and tapping its radio button both call viewModel.selectPlan, so selection lives only in the view
 * model and reaches the cards through the next uiState. Selection and the isPopular flag together
 * choose the card's background, border width, border colour and badge colour.
 */
package com.peltelio.app.presentation.doctor.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.SubscriptionPlan
import com.peltelio.app.presentation.theme.GoldAccent
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceBorder
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * First item of the plans list: what the plans are for.
 */
@Composable
internal fun SubscriptionPlansHeader() {
    Column(modifier = Modifier.padding(bottom = 4.dp)) {
        Text(
            text = "Choose your listing plan",
            fontWeight = FontWeight.Bold,
            color = TextPrimary,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = "A listing plan keeps your practice visible to patients searching nearby.",
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * One selectable plan card; tapping it makes it the plan that checkout will buy.
 */
@Composable
internal fun SubscriptionPlanItem(
    plan: SubscriptionPlan,
    uiState: SubscriptionUiState,
    viewModel: SubscriptionViewModel
) {
    // Matching is by planId rather than by object identity, so a separately built SubscriptionPlan
    // with the same id still shows as selected.
    val isSelected = uiState.selectedPlan?.planId == plan.planId
    // Selection wins over popularity in the styling. A selected card gets a 2dp PrimaryBlue border
    // on PrimaryBlueLight. An unselected popular card gets a 2dp GoldAccent border on SurfaceCard.
    // Any other card gets a 1dp SurfaceBorder border on SurfaceCard.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { viewModel.selectPlan(plan) },
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = if (isSelected) PrimaryBlueLight else SurfaceCard),
        border = BorderStroke(
            width = if (isSelected || plan.isPopular) 2.dp else 1.dp,
            color = if (isSelected) PrimaryBlue else if (plan.isPopular) GoldAccent else SurfaceBorder
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The radio button has its own onClick that calls the same selectPlan, so
                    // tapping it acts exactly like tapping the card.
                    RadioButton(selected = isSelected, onClick = { viewModel.selectPlan(plan) })
                    Column {
                        Text(plan.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Text(plan.priceFormatted, color = PrimaryBlue, fontWeight = FontWeight.SemiBold)
                    }
                }
                // A blank badge string hides the pill entirely. When shown, the pill is gold for a
                // popular plan and light blue otherwise.
                if (plan.badge.isNotBlank()) {
                    // Modifier order matters here. Clip comes before background so the fill is
                    // rounded, and padding comes after background so the inner space sits inside
                    // the coloured pill.
                    Text(
                        text = plan.badge,
                        color = TextPrimary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.small)
                            .background(if (plan.isPopular) GoldAccent else PrimaryBlueLight)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // One check-marked row is drawn for each feature, in list order. An empty list leaves
            // only the spacer below the header row.
            plan.features.forEach { feature ->
                Row(
                    modifier = Modifier.padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the icon only decorates the feature text
                    // next to it and carries no meaning of its own.
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        tint = SecondaryGreen,
                        modifier = Modifier.size(16.dp)
                    )
                    // The 8dp gap separates the 16dp icon from its text.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(feature, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
                }
            }
        }
    }
}
