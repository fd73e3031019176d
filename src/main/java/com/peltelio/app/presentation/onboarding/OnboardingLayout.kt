/*
 * Lays out one role's onboarding page as a centred, vertically scrolling column inside a Scaffold.
 * The page shows an accent-filled circle holding the icon, then the title and subtitle, then one
 * ticked row per benefit line, then a full-width filled button. An outlined button follows only
 * when a secondary label is given. The single accent colour tints the circle, the filled button's
 * container and the outlined button's content, so each role screen sets its colour in one place.
 * The composable keeps no state of its own, and every tap goes straight to the caller's lambdas.
 */
package com.peltelio.app.presentation.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Shared body of the onboarding screens: role icon, title, subtitle, a few benefit lines, a
 * primary button and an optional outlined secondary button.
 */
@Composable
internal fun OnboardingLayout(
    icon: ImageVector,
    accent: Color,
    title: String,
    subtitle: String,
    points: List<String>,
    primaryLabel: String,
    onPrimary: () -> Unit,
    secondaryLabel: String? = null,
    onSecondary: () -> Unit = {}
) {
    // The Scaffold's paddingValues are applied before verticalScroll, so the scroll viewport
    // itself is inset. The 24 dp padding comes after the scroll, so it belongs to the content and
    // scrolls with it.
    Scaffold(containerColor = SurfaceLight) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order matters here: clip(CircleShape) runs before background, so the accent
            // fill is drawn as an 88 dp circle rather than a square.
            Box(
                modifier = Modifier.size(88.dp).clip(CircleShape).background(accent),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative, so contentDescription is null and screen readers skip
                // it. It is drawn at 48 dp in SurfaceCard on top of the accent fill.
                Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = SurfaceCard)
            }
            Spacer(Modifier.height(24.dp))
            Text(
                title,
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
                color = TextPrimary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                subtitle,
                style = MaterialTheme.typography.bodyLarge,
                color = TextSecondary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // Each entry in points becomes its own row. An empty list renders no rows and leaves
            // only the 24 dp and 32 dp spacers between the subtitle and the button.
            points.forEach { point ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tick always uses SecondaryGreen, not the accent, so benefit rows look
                    // the same on every role screen.
                    Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = SecondaryGreen, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(point, style = MaterialTheme.typography.bodyMedium, color = TextPrimary)
                }
            }
            Spacer(Modifier.height(32.dp))
            // Both buttons share the 52 dp height, 14 dp corners and full width, so they stack as
            // a matched pair.
            Button(
                onClick = onPrimary,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accent)
            ) {
                Text(primaryLabel, fontWeight = FontWeight.SemiBold)
            }
            // When the label is null, neither the 12 dp gap nor the outlined button is composed,
            // so onSecondary, with its empty default, is never wired to anything.
            if (secondaryLabel != null) {
                Spacer(Modifier.height(12.dp))
                OutlinedButton(
                    onClick = onSecondary,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = accent)
                ) {
                    // Inside the null check, secondaryLabel is smart-cast to a non-null String.
                    Text(secondaryLabel, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
