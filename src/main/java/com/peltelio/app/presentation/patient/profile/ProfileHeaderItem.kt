/*
 * Renders the profile's header card from a State holding PatientProfileUiState. Reading
 * uiState.value inside the composable subscribes it to that state, so a new user value recomposes
 * the header. The card lays out the avatar and the text lines in one centred column. Optional
 * fields drop out instead of leaving blank lines.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** The signed-in user: avatar, name, mobile and e-mail. */
@Composable
fun ProfileHeaderItem(uiState: State<PatientProfileUiState>) {
    // user is nullable, and every use below goes through ?. so a null user still renders: the
    // avatar plus a single "Guest" name line.
    val user = uiState.value.user
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The avatar circle comes from drawing the CircleShape background on a 72dp box. The
            // 40dp icon is centred inside it, which leaves a 16dp ring on each side.
            Box(
                modifier = Modifier.size(72.dp).background(PrimaryBlueLight, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon; the name
                // line beside it carries the meaning.
                Icon(Icons.Filled.Person, contentDescription = null, tint = PrimaryBlue, modifier = Modifier.size(40.dp))
            }
            // The elvis gives "Guest" whenever user?.name is null, that is, when there is no user
            // or its name is null.
            Text(user?.name ?: "Guest", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = TextPrimary)
            // Mobile and e-mail lines are emitted only when non-null, so with both null the column
            // holds just the avatar and name, spaced 4dp apart. An empty string is not null and
            // still produces an empty Text line.
            user?.mobile?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = TextSecondary) }
            user?.email?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = TextSecondary) }
        }
    }
}
