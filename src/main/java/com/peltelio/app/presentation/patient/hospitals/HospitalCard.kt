/*
 * Renders a Hospital as an elevated card in the hospitals list: the name, the address with its
 * area, a distance and rating line, a facilities line and two equal-width buttons. The facilities
 * text is built from three boolean flags and the bed count. The buttons use the same callHospital
 * and openDirections functions as the home screen's nearby list, imported from the home package.
 * The context is used only to pass on to those two functions.
 */
package com.peltelio.app.presentation.patient.hospitals

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.presentation.patient.home.callHospital
import com.peltelio.app.presentation.patient.home.openDirections
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * One hospital: name, address, distance, rating and facilities, with call and directions.
 */
@Composable
fun HospitalCard(hospital: Hospital, context: Context) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(hospital.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = TextPrimary)
            Text("${hospital.address}, ${hospital.area}", style = MaterialTheme.typography.bodySmall, color = TextSecondary)
            // Example: distanceKm 2.4, rating 4.3 and reviewCount 210 give "2.4 km • ★ 4.3 (210)".
            Text(
                "${hospital.distanceKm} km \u2022 \u2605 ${hospital.rating} (${hospital.reviewCount})",
                style = MaterialTheme.typography.bodySmall,
                color = TextSecondary
            )
            // listOfNotNull drops the null entries left by false flags, so the joined text never
            // has empty segments or doubled separators. The bed count is always included, so the
            // list is never empty.
            val facilities = listOfNotNull(
                if (hospital.isOpen24Hours) "24x7" else null,
                "${hospital.bedCount} beds",
                if (hospital.hasBloodBank) "Blood bank" else null,
                if (hospital.hasTraumaCentre) "Trauma centre" else null
            )
            // Example: a hospital open 24 hours, with 150 beds and a blood bank but no trauma
            // centre, gives "24x7 • 150 beds • Blood bank".
            Text(facilities.joinToString(" \u2022 "), style = MaterialTheme.typography.labelSmall, color = SecondaryGreen)
            Spacer(Modifier.height(10.dp))
            // Both buttons get weight(1f), so they split the row evenly after the 8dp gap, unlike
            // the content-wrapping buttons in the home list item.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The call button is filled red while the directions button is outlined, so
                // calling stands out as the main action.
                Button(
                    onClick = { callHospital(context, hospital) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = ErrorRed)
                ) { Text("Call", color = SurfaceCard) }
                OutlinedButton(onClick = { openDirections(context, hospital) }, modifier = Modifier.weight(1f)) {
                    Text("Directions")
                }
            }
        }
    }
}
