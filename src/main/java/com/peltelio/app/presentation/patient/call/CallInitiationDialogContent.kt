/*
 * Renders a dialog body that offers up to three ways to contact a doctor and, for each chosen
 * option, first records a call session through CallViewModel.initiateCall. Every option passes
 * doctorId, doctorName, a call type, a number and the source tag "CallInitiationDialog" to that
 * method. The clinic and paNumber options then open the system dialer with the number prefilled.
 * The in-app option only shows a toast. Each click handler keeps the same order: record the
 * session, act, then call onDismiss, so the dialog closes only after both the record and the
 * dialer or toast have been triggered.
 */
package com.peltelio.app.presentation.patient.call

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.TextSecondary

// Card content of the call initiation dialog: header plus the available calling options
@Composable
internal fun ColumnScope.CallInitiationDialogContent(
        doctorName: String,
        paNumber: String,
        onDismiss: () -> Unit,
        viewModel: CallViewModel,
        doctorId: String,
        clinicContactNumber: String,
        context: Context
) {
        // The inner Column fills the card's width with 20dp padding and centers every child
        // horizontally, so the icon, texts and full-width buttons stack in one centered column.
        Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
             // ── Header icon ───────────────────────────────────────────────
             Box(
                     modifier = Modifier.size(56.dp).clip(CircleShape).background(PrimaryBlueLight),
                     contentAlignment = Alignment.Center
             ) {
                 // contentDescription is null, so accessibility services treat the phone icon as
                 // decoration. The "Contact" title below is what tells the user what the dialog is
                 // for.
                 Icon(
                         Icons.Filled.Call,
                         contentDescription = null,
                         modifier = Modifier.size(30.dp),
                         tint = PrimaryBlue
                 )
             }
             // Spacers set the vertical rhythm: 16dp after the icon, 4dp between title and
             // subtitle, and 20dp before the first button.
             Spacer(Modifier.height(16.dp))
             // doctorName is inserted as given. For example, "Dr. Rao" shows as "Contact Dr. Rao",
             // and a blank name leaves only "Contact ".
             Text(
                     text = "Contact $doctorName",
                     style = MaterialTheme.typography.titleLarge,
                     fontWeight = FontWeight.Bold
             )
             Spacer(Modifier.height(4.dp))
             Text(
                     text = "Choose your preferred calling option:",
                     style = MaterialTheme.typography.bodySmall,
                     color = TextSecondary
             )
             // The clinic option below has no guard on clinicContactNumber, so it is shown for
             // every value. ACTION_DIAL only opens the dialer with "tel:" plus the number filled
             // in; the user still places the call.
             Spacer(Modifier.height(20.dp))
             
             // ── Option 1: Call Main Clinic ─────────────────────────────────
             OutlinedButton(
                     onClick = {
                         viewModel.initiateCall(
                                 doctorId, doctorName, "CLINIC", clinicContactNumber, "CallInitiationDialog"
                         )
                         context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$clinicContactNumber")))
                         onDismiss()
                     },
                     modifier = Modifier.fillMaxWidth(),
                     shape = MaterialTheme.shapes.medium
             ) {
                 Text("Call Main Clinic", color = Color.Black)
             }

             // ── Option 2: Call PA number (if provided) ─────────────────────
             if (paNumber.isNotBlank()) {
                 // This spacer sits inside the if, so the 10dp gap appears only together with the
                 // button. When paNumber is blank, the next spacer alone separates the clinic and
                 // in-app buttons.
                 Spacer(Modifier.height(10.dp))
                 // This option is shown only for a non-blank paNumber, so its dial intent never
                 // gets a bare "tel:" URI. The session is started as "PA" with paNumber as the
                 // number.
                 OutlinedButton(
                         onClick = {
                             viewModel.initiateCall(
                                     doctorId, doctorName, "PA", paNumber, "CallInitiationDialog"
                             )
                             context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$paNumber")))
                             onDismiss()
                         },
                         modifier = Modifier.fillMaxWidth(),
                         shape = MaterialTheme.shapes.medium
                 ) {
                     Text("Call Patient's Number", color = Color.Black)
                 }
             }

             // ── Option 3: In-App Call ──────────────────────────────────────
             Spacer(Modifier.height(10.dp))
             // The "APP" session is recorded with an empty number because no number is dialed
             // here. No activity is started, and context is used only for the
             // Toast.
             Button(
                     onClick = {
                         viewModel.initiateCall(doctorId, doctorName, "APP", "", "CallInitiationDialog")
                         Toast.makeText(
                                 context,
                                 "In-app calling coming soon",
                                 Toast.LENGTH_SHORT
                         )
                                 .show()
                         onDismiss()
                     },
                     modifier = Modifier.fillMaxWidth(),
                     shape = MaterialTheme.shapes.medium,
                     colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
             ) {
                 // This is the only filled Button, using PrimaryBlue as its container color. The
                 // clinic and number options above use OutlinedButton.
                 Text("Call via PelteLio App")
             }

             // A 16dp gap sets Cancel apart from the three calling options.
             Spacer(Modifier.height(16.dp))
             // Cancel passes onDismiss directly and never calls initiateCall, so closing the
             // dialog this way records no call session.
             TextButton(onClick = onDismiss) {
                 Text("Cancel", color = Color.Black)
             }
        }
}
