/*
 * Draws a full-width card with rounded corners and a border as one lazy-list item. Tapping
 * anywhere on it calls PatientHomeOpenSosAction, which asks the view model to open the SOS dialog.
 * The body is drawn by PatientHomeCardContent from the shared UI state.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class PatientHomeCardItem(private val viewModel: PatientHomeViewModel, private val uiState: State<PatientHomeUiState>) {
        @Composable
        fun invoke(itemScope: LazyItemScope) {
            // The clickable modifier comes after padding, so the touch area is the card itself and
            // not the 16 dp side and 10 dp vertical margins around it.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .clickable(onClick = PatientHomeOpenSosAction(viewModel)),
                shape = RoundedCornerShape(16.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color(0xFFFEF2F2),
                    ),
                border = BorderStroke(1.dp, Color(0xFFFCA5A5)),
            ) {
                // The State holder is passed down, not its current value, so this function never
                // reads the UI state itself.
                PatientHomeCardContent(uiState)
            }
        }
    }
