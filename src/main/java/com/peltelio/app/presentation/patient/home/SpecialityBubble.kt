/*
 * Renders one Speciality as a column of fixed 84dp width: a 56dp light-blue circle holding a
 * medical icon, then the speciality name and its doctor count. Every speciality gets the same
 * icon, and only the name and count come from the data. The whole column, including its vertical
 * padding, is the tap target.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Speciality
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * One speciality in the home row: round icon, name and doctor count.
 */
@Composable
internal fun SpecialityBubble(speciality: Speciality, onClick: () -> Unit) {
    Column(
        modifier = Modifier.width(84.dp).clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(56.dp).background(PrimaryBlueLight, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.MedicalServices, contentDescription = null, tint = PrimaryBlue)
        }
        // Names are held to two centred lines ending in an ellipsis, which together with the fixed
        // width keeps every bubble's height bounded.
        Text(
            speciality.name,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp)
        )
        // The count is inserted as it is, so 12 shows as "12 doctors".
        Text("${speciality.doctorCount} doctors", style = MaterialTheme.typography.labelSmall, color = TextSecondary)
    }
}
