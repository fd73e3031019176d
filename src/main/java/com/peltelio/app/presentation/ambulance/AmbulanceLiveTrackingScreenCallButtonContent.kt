/*
 * Draws the inside of a call button as row content: a 16 dp phone icon, a 6 dp gap and a bold
 * label naming the hotline held in shared state.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implements the RowScope content lambda type, so an instance can be passed directly wherever row
 * content is expected.
 */
internal class AmbulanceLiveTrackingScreenCallButtonContent(
	private val selectedFacilityHotline: MutableState<String>,
) : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(scope: RowScope) {
		Icon(
			imageVector = Icons.Filled.PhoneInTalk,
			contentDescription = null,
			modifier = Modifier.size(16.dp))

		Spacer(Modifier.width(6.dp))

		// Reading value here subscribes this composition to the state, so the label redraws when
		// the hotline changes; an empty hotline shows just "Call ".
		Text(
			text = "Call " + selectedFacilityHotline.value,
			fontSize = 11.sp,
			fontWeight = FontWeight.Bold)
	}
}
