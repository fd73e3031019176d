/*
 * Shows a full-width amber strip whose content depends on three fields of PatientHomeUiState.
 * isOnline picks the icon and decides whether the offline text appears. pendingSyncCount adds a
 * count line when it is positive. isSyncing replaces the sync button with a spinner. The
 * composable only draws; whether the strip appears at all and what onSyncNow does are left to the
 * caller.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.peltelio.app.R
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.WarningAmber
import com.peltelio.app.presentation.theme.WarningAmberLight

/**
 * Strip shown while offline or while actions wait in the sync queue, with a manual sync button.
 */
@Composable
internal fun OfflineSyncBanner(uiState: PatientHomeUiState, onSyncNow: () -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), color = WarningAmberLight) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // Online with work waiting shows the sync icon; offline shows the cloud-off icon,
            // whatever the pending count.
            Icon(if (uiState.isOnline) Icons.Filled.Sync else Icons.Filled.CloudOff, contentDescription = null, tint = WarningAmber)
            Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                if (!uiState.isOnline) {
                    Text(stringResource(R.string.offline_banner_text), style = MaterialTheme.typography.bodySmall, color = TextPrimary)
                }
                // A count of zero hides this line, so when online with nothing pending the text
                // column is empty while the icon and button still show.
                if (uiState.pendingSyncCount > 0) {
                    Text("${uiState.pendingSyncCount} pending to sync", style = MaterialTheme.typography.labelMedium, color = WarningAmber)
                }
            }
            // During a sync the button is replaced rather than disabled, so onSyncNow cannot be
            // tapped again until isSyncing becomes false.
            if (uiState.isSyncing) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                TextButton(onClick = onSyncNow) { Text("Sync now") }
            }
        }
    }
}
