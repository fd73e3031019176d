/*
 * Shows one clinic's details in a single elevated card: name and address lines, hours and working
 * days, an optional strip of speciality tags, and a row of call buttons. The card never places a
 * call itself. Each button passes a phone number string to onCall, and the caller decides what to
 * do with it.
 */
package com.peltelio.app.presentation.patient.clinic_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * The clinic's name, address, timings, working days and specialities, with its call buttons
 * (PA only when the clinic has a PA number).
 */
@Composable
fun ClinicInfoCard(
    clinic: Clinic,
    onCall: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(clinic.clinicName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = TextPrimary)
            Text(clinic.address, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
            // Builds one line in the form "area, city - pincode". If a field is empty, its
            // separator still shows.
            Text("${clinic.area}, ${clinic.city} - ${clinic.pincode}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
            // The times are shown as given, with no parsing. For example, "09:00" and "18:00" show
            // as "09:00 – 18:00".
            Text("${clinic.openingTime} \u2013 ${clinic.closingTime}", fontWeight = FontWeight.SemiBold, color = TextPrimary)
            Text(clinic.workingDays, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            // An empty list skips both the spacer and the row, so no extra 8 dp gap appears.
            if (clinic.specialities.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                // The LazyRow scrolls sideways, so many specialities stay on one line instead of
                // wrapping and making the card taller.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tags are laid out by position, so a repeated speciality name shows as two
                    // separate tags.
                    items(clinic.specialities) { speciality ->
                        Surface(color = PrimaryBlueLight, shape = MaterialTheme.shapes.small) {
                            Text(
                                speciality,
                                color = PrimaryBlueDark,
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // Both buttons have weight 1f. With a PA number they split the width evenly around the
            // 8 dp gap; without one, Call takes the full width.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { onCall(clinic.contactNumber) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
                ) { Text("Call", color = SurfaceCard) }
                // The PA button shows only when paNumber is not blank; a value made of only spaces
                // counts as missing and hides it.
                if (clinic.paNumber.isNotBlank()) {
                    OutlinedButton(onClick = { onCall(clinic.paNumber) }, modifier = Modifier.weight(1f)) { Text("Call PA") }
                }
            }
        }
    }
}
