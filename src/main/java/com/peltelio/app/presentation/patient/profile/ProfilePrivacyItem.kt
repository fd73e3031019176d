/*
 * Wraps a single ProfileOptionItem in a card and turns a tap into a write to a flag the caller
 * owns. The caller reads the same MutableState to decide whether the privacy dialog is shown.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard

/** The privacy row; a tap raises the flag that shows the privacy dialog. */
@Composable
fun ProfilePrivacyItem(showPrivacyDialog: MutableState<Boolean>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        // The click only ever sets the flag to true. Setting it back to false to close the dialog
        // is left to whoever shows the dialog.
        ProfileOptionItem(
            icon = Icons.Filled.PrivacyTip,
            title = "Privacy & Data Consent",
            subtitle = "How your health data is used (DPDPA 2023)",
            tint = SecondaryGreen,
            onClick = { showPrivacyDialog.value = true }
        )
    }
}
