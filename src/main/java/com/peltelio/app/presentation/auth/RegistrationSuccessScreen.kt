/*
 * Shows a single confirmation page after sign-up, where the colours, icon, heading, body text and
 * button label all depend on one role string. Two flags are derived once from userType and drive
 * every branch. Any value other than the two recognised ones falls through to the default
 * patient-style content. The screen holds no state of its own, and its only way out is the button,
 * which returns control to the caller through onContinue.
 */
package com.peltelio.app.presentation.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * userType is compared case-sensitively against exact literals, so "doctor", "Ambulance" or an
 * empty string all show the default content.
 */
@Composable
fun RegistrationSuccessScreen(
    userType: String,
    onContinue: () -> Unit
) {
    // The two flags test equality against different literals, so at most one is true. Every when
    // below checks isAmbulance first, then isDoctor, then falls back to the default.
    val isDoctor = userType == "DOCTOR"
    val isAmbulance = userType == "AMBULANCE"
    // The Scaffold's padding is applied before the extra 24.dp, so the content stays clear of
    // whatever space the Scaffold reserves and is then inset further.
    Scaffold(containerColor = SurfaceLight) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Success icon
            Box(
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
                    .background(
                        when {
                            // The same literal colour is repeated for the ambulance button's
                            // container, so changing one without the other splits the ambulance
                            // styling.
                            isAmbulance -> Color(0xFFDC2626)
                            isDoctor    -> SecondaryGreen
                            else        -> PrimaryBlue
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Only the ambulance role gets a different glyph. Doctor and default both show the
                // check and differ only by circle colour, and the contentDescription is the same
                // for every role.
                Icon(
                    if (isAmbulance) Icons.Filled.LocalShipping
                    else Icons.Filled.Check,
                    contentDescription = "Success",
                    modifier = Modifier.size(50.dp),
                    tint = SurfaceCard
                )
            }

            // The 24, 12 and 36 dp gaps separate icon, heading, body and button. Because the
            // column is centred vertically, the whole group shifts as the body text wraps to more
            // or fewer lines.
            Spacer(Modifier.height(24.dp))

            Text(
                when {
                    isAmbulance -> "Ambulance Unit Connected!"
                    isDoctor    -> "Doctor Profile Verified!"
                    else        -> "Welcome to ChikaClinic!"
                },
                style = MaterialTheme.typography.headlineLarge,
                color = TextPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(12.dp))

            // Body strings differ greatly in length per role, and lineHeight 22.sp keeps the
            // wrapped lines evenly spaced whichever one is shown.
            Text(
                when {
                    isAmbulance -> "Your vehicle is successfully linked to the ChikaClinic Pan-India Geolocation Grid. You can now receive live P1 trauma dispatches and stream clinical telemetry."
                    isDoctor    -> "Your doctor account has been set up successfully. You can now configure your clinic details, manage appointments and view analytics."
                    else        -> "Your account has been verified. You can now discover nearby doctors, book consultations and navigate to clinics."
                },
                style = MaterialTheme.typography.bodyLarge,
                color = TextSecondary,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )

            Spacer(Modifier.height(36.dp))

            // Each tap calls onContinue directly, so where the user goes next is decided entirely
            // by the caller.
            Button(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = when {
                        isAmbulance -> Color(0xFFDC2626)
                        // Doctor and default share `PrimaryBlue` here, even though their icon
                        // circles differ (green vs blue).
                        isDoctor    -> PrimaryBlue
                        else        -> PrimaryBlue
                    }
                )
            ) {
                // The label follows the same ambulance, doctor, default precedence as the heading
                // above it.
                Text(
                    when {
                        isAmbulance -> "Activate Live Telemetry Grid"
                        isDoctor    -> "Go to Doctor Dashboard"
                        else        -> "Explore Healthcare Providers"
                    }
                )
            }
        }
    }
}
