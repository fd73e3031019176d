/*
 * Renders a read-only doctor listing as one padded column: a name row with an optional verified
 * badge, the professional lines, a divider, then the clinic lines. Every value comes straight from
 * the Doctor passed in and is formatted by string templates. Nothing is stored or changed here, so
 * the card simply recomposes whenever the caller passes a new Doctor.
 */
package com.peltelio.app.presentation.doctor.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.DividerColor
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.StarGold
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * The doctor's public listing: professional details, clinic and contact numbers, rating.
 */
@Composable
internal fun DoctorProfileListingCardContent(doctor: Doctor) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(doctor.name, fontWeight = FontWeight.Bold, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
            // The 6dp gap and the badge appear only when verifiedStatus is true; otherwise the
            // name stands alone in the row.
            if (doctor.verifiedStatus) {
                Spacer(modifier = Modifier.size(6.dp))
                Icon(Icons.Filled.Verified, contentDescription = "Verified", tint = SecondaryGreen, modifier = Modifier.size(20.dp))
            }
        }
        Text(doctor.speciality, color = PrimaryBlue, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
        // Qualification and experience share one line, so a qualification of "MBBS" with
        // experience 12 reads "MBBS · 12 yrs experience". An empty qualification still leaves the
        // separator in place.
        Text("${doctor.qualification} · ${doctor.experience} yrs experience", color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        Text("Reg. No. ${doctor.registrationNumber}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        // The fee is printed exactly as stored after the rupee sign, with no number formatting, so
        // a fee of 500 shows as ₹500.
        Text("Consultation fee ₹${doctor.consultationFee}", color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
        // Rating and count are printed raw: a rating of 4.5 with 120 reviews shows "★ 4.5 (120
        // reviews)", and any decimals in the rating appear as they are.
        Text("★ ${doctor.rating} (${doctor.reviewCount} reviews)", color = StarGold, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        HorizontalDivider(modifier = Modifier.padding(vertical = 10.dp), color = DividerColor)
        Text(doctor.clinicName, fontWeight = FontWeight.Bold, color = TextPrimary, style = MaterialTheme.typography.titleSmall)
        Text(doctor.clinicAddress, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        Text("Timings: ${doctor.clinicTimings}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(4.dp))
        // Both phone numbers share one line joined by a middle dot. The 4dp spacer above separates
        // them from the timings.
        Text("Clinic: ${doctor.clinicContactNumber} · PA: ${doctor.paNumber}", color = TextPrimary, style = MaterialTheme.typography.bodySmall)
    }
}
