/*
 * Renders the current-plan block of the doctor profile: a heading, the plan name, an expiry line,
 * and a button that calls the caller's onNavigateToSubscriptions callback. All plan data comes
 * from uiState.value.subscription, and each shown field falls back to a fixed default when that
 * chain yields null.
 */
package com.peltelio.app.presentation.doctor.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.TextPrimary

/**
 * Card content describing the doctor's current listing plan, with placeholder
 * values while no subscription is loaded.
 */
@Composable
internal fun DoctorProfileCurrentPlanSection(
    onNavigateToSubscriptions: () -> Unit,
    uiState: State<DoctorProfileUiState>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Current Listing Plan",
            color = PrimaryBlueDark,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Reading uiState.value during composition makes this text recompose when the state
        // changes. If subscription is null, the elvis operator supplies the default plan name.
        Text(
            uiState.value.subscription?.planName ?: "Gold Listing Plan",
            color = PrimaryBlue,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        val expiryDate = uiState.value.subscription?.expiryDate ?: "2026-09-01"
        // The date and the day count each have their own elvis operator, so each one falls back
        // independently of the other.
        Text(
            "Expiry Date: $expiryDate (${uiState.value.subscription?.daysRemaining ?: 17} days remaining)",
            color = TextPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            onClick = onNavigateToSubscriptions,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
        ) {
            Text("Manage Premium Plans")
        }
    }
}
