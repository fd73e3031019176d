/*
 * Renders the doctor detail screen's direct-contact block as one lazy-list item: a bold heading, a
 * row of contact buttons and a tinted support card. The class keeps the doctor, view model and
 * Android context given at construction and passes them into each button's click action and into
 * the support card content. Content must therefore be called from a LazyItemScope inside a
 * composition.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.TextPrimary

class DoctorConnectOptions(
    private val doctor: Doctor,
    private val viewModel: DoctorDetailViewModel,
    private val context: Context
) {
    /**
     * Being an extension on LazyItemScope, Content can only be called from within a lazy list item
     * block. The class itself holds no Compose state.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Direct Connect Options",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = TextPrimary
            )

            Spacer(Modifier.height(10.dp))

            // Connect buttons; the PA button only shows when the doctor has a PA number
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each click builds the action from the stored view model, doctor and context and
                // invokes the result at once, so nothing is kept between clicks. Weight 1f on
                // every button splits the row equally. With all three buttons shown, each gets a
                // third of the width left after two 8 dp gaps. Without the PA button, the two
                // share what remains after one gap.
                OutlinedButton(
                    onClick = { DirectCallAction(viewModel, doctor, context)() },
                    shape = MaterialTheme.shapes.small,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 6.dp),
                    content = { ConnectButtonLabel(Icons.Filled.Call, "Clinic") },
                )

                // isNotBlank also hides the button when the number holds only whitespace, not just
                // when it is empty.
                if (doctor.paNumber.isNotBlank()) {
                    OutlinedButton(
                        onClick = { PaCallAction(viewModel, doctor, context)() },
                        shape = MaterialTheme.shapes.small,
                        modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 6.dp),
                        content = { ConnectButtonLabel(Icons.Filled.Call, "PA") }
                    )
                }

                // Unlike the outlined call buttons, this is a filled button with the green
                // container, and its action receives context and doctor but not the view model.
                Button(
                    onClick = { WhatsAppAction(context, doctor)() },
                    shape = MaterialTheme.shapes.small,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = SecondaryGreen),
                    content = { ConnectButtonLabel(Icons.AutoMirrored.Filled.Chat, "WhatsApp") }
                )
            }

            Spacer(Modifier.height(8.dp))

            // Spans the full width under the button row; its content receives only the view model
            // and context, not the doctor.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = PrimaryBlueLight),
                content = { SupportLineContent(viewModel, context) }
            )
        }
    }

}
