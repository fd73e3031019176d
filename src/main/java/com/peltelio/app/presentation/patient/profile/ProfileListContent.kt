/*
 * Fills a lazy list with the patient profile screen: a header built from the UI state, a privacy
 * entry, a card with logout and delete-account options, and a centered footer line. The three
 * MutableState flags are shared with whatever draws the matching dialogs. Here the privacy row and
 * the two option rows receive those flags, and the header gets the UI state. Because the class is
 * itself a function of LazyListScope, an instance can be passed straight in as the content builder
 * of a lazy list.
 */
package com.peltelio.app.presentation.patient.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.DividerColor
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextMuted

/**
 * State references are held rather than values, so the header reads the current profile state when
 * its item composes.
 */
class ProfileListContent (
    private val uiState: State<PatientProfileUiState>,
    private val showPrivacyDialog: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
    private val showDeleteAccountDialog: MutableState<Boolean>
        ): (LazyListScope) -> Unit {
    /**
     * Runs in the list-building phase, not in composition; it only registers four items, whose
     * content lambdas compose later when they are shown.
     */
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // With null keys the lazy list identifies items by position, so the order of these four
        // calls fixes both what is shown and each item's identity.
        lazyListScope.item(
            contentType = null,
            key = null
        ) {
            ProfileHeaderItem(uiState)
        }

        lazyListScope.item(contentType = null, key = null) {
            ProfilePrivacyItem(showPrivacyDialog)
        }

        lazyListScope.item(contentType = null, key = null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(containerColor = SurfaceCard)
            ) {
                Column(
                    modifier = Modifier.padding(8.dp)
                ) {
                    ProfileOptionItem(
                        icon = Icons.Filled.Logout,
                        title = "Log Out",
                        subtitle = "Sign out from this device",
                        tint = PrimaryBlue,
                        onClick = remember { OpenLogoutDialogAction(showLogoutDialog) }
                    )
                    HorizontalDivider(color = DividerColor)
                    ProfileOptionItem(
                        icon = Icons.Outlined.DeleteForever,
                        title = "Delete Account & Data",
                        subtitle = "Erase offline cache and account records",
                        tint = ErrorRed,
                        onClick = remember { OpenDeleteAccountDialogAction(showDeleteAccountDialog) }
                    )
                }
            }
        }


        // fillMaxWidth together with TextAlign.Center centers the footer across the whole list
        // width.
        lazyListScope.item(
            contentType = null,
            key = null,
            content = {
                Text(
                    "PelteLio v1.0.0 · Your data is handled under DPDPA 2023",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = TextMuted,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
