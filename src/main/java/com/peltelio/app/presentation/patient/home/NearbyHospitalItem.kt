/*
 * Renders a Hospital in the home screen's nearby list as a lightly elevated card showing the name,
 * a location line, a rating line and two outlined buttons. The buttons pass the context and the
 * hospital to callHospital and openDirections. These two functions are used here from this package
 * without an import, and HospitalCard imports the same two, so both screens share one call path
 * and one directions path. The Context is used only to pass on to them.
 */
package com.peltelio.app.presentation.patient.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * One 24x7 hospital on the home screen, with call and directions.
 */
@Composable
internal fun NearbyHospitalItem(hospital: Hospital, context: Context) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(hospital.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Example: area "Rohini", city "Delhi" and distanceKm 3.2 give "Rohini, Delhi • 3.2
            // km".
            Text("${hospital.area}, ${hospital.city} • ${hospital.distanceKm} km", style = MaterialTheme.typography.bodySmall, color = TextSecondary)
            // The + takes the whole if expression as its right operand, so the suffix is added
            // only when isOpen24Hours is true. With rating 4.5 and 120 reviews the line reads "★
            // 4.5 (120) • Open 24x7" or just "★ 4.5 (120)".
            Text(
                "★ ${hospital.rating} (${hospital.reviewCount})" + if (hospital.isOpen24Hours) " • Open 24x7" else "",
                style = MaterialTheme.typography.bodySmall,
                color = SecondaryGreen
            )
            // The buttons have no weight, so each wraps its content and both sit at the start of
            // the row, 8dp apart.
            Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { callHospital(context, hospital) }) {
                    // The icons have no content description because the text beside each one
                    // already names the button.
                    Icon(Icons.Filled.Call, contentDescription = null, tint = ErrorRed)
                    Text("Call", modifier = Modifier.padding(start = 6.dp))
                }
                OutlinedButton(onClick = { openDirections(context, hospital) }) {
                    Icon(Icons.Filled.Directions, contentDescription = null)
                    Text("Directions", modifier = Modifier.padding(start = 6.dp))
                }
            }
        }
    }
}
