/*
 * Draws one card per doctor in the clinic's doctor list. A weighted column on the left holds the
 * name, speciality, experience and rating, and the consultation fee sits at the right end. The
 * whole card is clickable and reports taps through onClick.
 */
package com.peltelio.app.presentation.patient.clinic_detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * A doctor who practises at the clinic; tapping the row opens the doctor's profile.
 */
@Composable
fun ClinicDoctorItem(doctor: Doctor, onClick: () -> Unit) {
    // Padding comes before clickable in the modifier chain, so taps in the outer 16/4 dp margin
    // between cards do nothing.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 1f weight gives this column all the width left after the fee. The fee stays at
            // the right edge, and a long name wraps inside the column.
            Column(modifier = Modifier.weight(1f)) {
                Text(doctor.name, fontWeight = FontWeight.SemiBold, color = TextPrimary)
                Text(doctor.speciality, color = SecondaryGreen, style = MaterialTheme.typography.bodySmall)
                // The values are joined by string templates. For example, experience 12 and rating
                // 4.5 show as "12 Yrs • ★ 4.5".
                Text("${doctor.experience} Yrs \u2022 \u2605 ${doctor.rating}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
            // The fee gets a rupee sign in front and no other formatting. For example, 500 shows
            // as "₹500".
            Text("\u20b9${doctor.consultationFee}", color = PrimaryBlue, fontWeight = FontWeight.Bold)
        }
    }
}
