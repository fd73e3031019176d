/*
 * Renders a read-only doctor profile summary from one Doctor model, with no state or callbacks. A
 * header row puts a circular placeholder avatar beside the name, an optional verified badge and
 * three credential lines. A divider follows, then a row of four label/value stats. Every value
 * comes straight from a Doctor field and is formatted into a string here. As a ColumnScope
 * extension, it can only be called from inside a Column.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.DividerColor
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.TextMuted
import com.peltelio.app.presentation.theme.TextSecondary

// Content of the doctor profile card: avatar, name, credentials and stats row.
@Composable
internal fun ColumnScope.DoctorDetailCardContent(
    doctor: Doctor
) {
    // The 16dp padding wraps all content, so the spacing sits inside whatever container hosts this
    // card.
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Clip is applied before background, so the light fill is drawn inside the 72dp circle
            // rather than as a square.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(PrimaryBlueLight),
                contentAlignment = Alignment.Center
            ) {
                // A generic person icon stands in for a photo; the null description marks it
                // decorative for accessibility services.
                Icon(
                    Icons.Filled.Person, contentDescription = null,
                    modifier = Modifier.size(42.dp), tint = PrimaryBlue
                )
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(doctor.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    // The badge and its 4dp gap appear only when verifiedStatus is true; otherwise
                    // the name stands alone with no reserved space.
                    if (doctor.verifiedStatus) {
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            Icons.Filled.Verified,
                            contentDescription = "Verified",
                            modifier = Modifier.size(20.dp),
                            tint = PrimaryBlue
                        )
                    }
                }
                // Speciality, qualification and registration number stack under the name, with
                // color and weight giving decreasing emphasis.
                Text(
                    doctor.speciality,
                    color = SecondaryGreen,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    doctor.qualification,
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    "Reg No: ${doctor.registrationNumber}",
                    color = TextMuted,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The 16dp space above the divider and 12dp below separate the header from the stats row.
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = DividerColor)
        Spacer(Modifier.height(12.dp))
        // SpaceAround spreads the four stats evenly, and Top alignment keeps their labels level if
        // values differ in height.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Experience gets a unit suffix, so 8 is shown as "8 Yrs".
            StatItem("Experience", "${doctor.experience} Yrs")
            // The rating is shown in its default string form after a fixed symbol, with no
            // rounding here.
            StatItem("Rating", "\u2605 ${doctor.rating}")
            StatItem("Reviews", "${doctor.reviewCount}")
            // The fee has a currency symbol prefix with no space or number formatting, so 500 is
            // shown as the symbol followed by "500".
            StatItem("Fee", "\u20b9${doctor.consultationFee}")
        }
    }
}
