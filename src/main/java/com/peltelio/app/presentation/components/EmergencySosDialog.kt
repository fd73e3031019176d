/*
 * Builds the emergency dialog from the caller's data. The nearest hospital (which may be null),
 * the saved contacts and the online flag all arrive as parameters. The only state held here is
 * whether an SOS has been dispatched. That flag is created once per dialog and passed both to the
 * SOS button's click action and to its label, so the two share it. Every other button gets its
 * click handler from a small factory called with the context. onTriggerSosBroadcast is only passed
 * on to the SOS action; the dialog itself sends nothing.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.domain.model.EmergencyContact
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.maps.MapsHelper
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Emergency help in one dialog: broadcast an SOS to the nearest 24x7 hospital, call it or get
 * directions to it, or dial the public helplines and the saved emergency contacts.
 */
@Composable
fun EmergencySosDialog(
    nearestHospital: Hospital?,
    emergencyContacts: List<EmergencyContact>,
    isOnline: Boolean,
    onDismiss: () -> Unit,
    onTriggerSosBroadcast: (Hospital) -> Unit
) {
    // The context is read from the composition so it can be handed to the action factories and to
    // MapsHelper.makePhoneCall below.
    val context = LocalContext.current
    // Kept with remember, so it starts false each time the dialog enters the composition and is
    // lost when it leaves or the activity is recreated. It is not saved across configuration
    // changes.
    val isSosDispatched = remember { mutableStateOf(false) }

    // Back press, a tap outside and the Close button all call onDismiss, and no separate dismiss
    // button is set. The text area is a scrolling Column, so a long contact list is reached by
    // scrolling instead of being cut off.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null, tint = ErrorRed) },
        title = { Text("Emergency SOS", fontWeight = FontWeight.Bold, color = ErrorRed) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The SOS button is always shown and always enabled, even when nearestHospital is
                // null or the device is offline. A null hospital is handed to
                // NearestHospitalSosAction as is.
                Button(
                    onClick = NearestHospitalSosAction(nearestHospital, onTriggerSosBroadcast, isSosDispatched),
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = ErrorRed, contentColor = SurfaceCard)
                ) { SosButtonLabel(isSosDispatched) }
                // The offline note appears only while isOnline is false and does not change the
                // SOS button.
                if (!isOnline) {
                    Text(
                        "You are offline: the alert is kept on this phone and sent as soon as you are back online.",
                        fontSize = 12.sp, color = TextSecondary
                    )
                }
                // With no nearest hospital, the heading, name, address and both hospital buttons
                // are left out, and the list goes straight from the SOS button to the helplines.
                nearestHospital?.let { hospital ->
                    Text("Nearest 24x7 hospital", fontSize = 12.sp, color = TextSecondary)
                    Text(hospital.name, fontWeight = FontWeight.SemiBold, color = TextPrimary)
                    // The distance is rounded to one decimal in the device's default locale. For
                    // example, distanceKm 3.06 shows as "3.1 km", and a locale with a decimal
                    // comma shows "3,1 km".
                    Text("${hospital.address} • ${"%.1f".format(hospital.distanceKm)} km", fontSize = 12.sp, color = TextSecondary)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both hospital click handlers are built from the same hospital captured
                        // by let, so they refer to the hospital whose name is shown above.
                        OutlinedButton(onClick = EmergencySosDialogCallHospital(context, hospital)) {
                            // The icons carry no content description; the text beside them is what
                            // accessibility services read.
                            Icon(Icons.Filled.Phone, contentDescription = null)
                            Text(" Call hospital")
                        }
                        OutlinedButton(onClick = EmergencySosDialogOpenDirections(context, hospital)) {
                            Icon(Icons.Filled.Directions, contentDescription = null)
                            Text(" Directions")
                        }
                    }
                }
                Text("Helplines", fontSize = 12.sp, color = TextSecondary)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each helpline button takes its click handler from its own factory, built
                    // with the context. The button text is the only place the number appears in
                    // this composable.
                    OutlinedButton(onClick = Call112Action(context)) { Text("112") }
                    OutlinedButton(onClick = Call108Action(context)) { Text("108") }
                    OutlinedButton(onClick = Call102Action(context)) { Text("102") }
                }
                // One row per saved contact, in list order. An empty list adds no rows, and
                // contacts have no heading of their own.
                emergencyContacts.forEach { contact ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // weight(1f) gives the name column all the width the Call button does not
                        // need, which keeps the button at the row's end even for short names.
                        Column(modifier = Modifier.weight(1f).padding(top = 4.dp)) {
                            Text(contact.name, fontWeight = FontWeight.Medium, color = TextPrimary)
                            Text("${contact.relationship} • ${contact.phoneNumber}", fontSize = 12.sp, color = TextSecondary)
                        }
                        // Each Call button captures its own contact, so a tap passes that
                        // contact's phoneNumber, unchanged, to MapsHelper.makePhoneCall with the
                        // dialog's context.
                        TextButton(onClick = { MapsHelper.makePhoneCall(context, contact.phoneNumber) }) { Text("Call") }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } }
    )
}
