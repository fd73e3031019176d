/*
 * Renders a vitals testing pad: a small caption above two equal-width buttons, one wired to a
 * deterioration action and one to a stabilising action. Both actions receive the same four
 * vital-sign state holders. The caller creates and owns those states, and this class only passes
 * them on, so the actions and any other holder of these states share one source of values.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AmbulanceLiveTrackingScreenVitalsContent(
	private val heartRate: MutableState<Int>,
	private val spo2: MutableState<Int>,
	private val oxygenPercent: MutableState<Int>,
	private val ecgStatus: MutableState<String>,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
			modifier = Modifier.padding(14.dp)) {
			Text(
				text = "Vitals & Buzzer Deterioration Testing Pad",
				color = Color(0xFF94A3B8),
				fontSize = 11.sp,
				fontWeight = FontWeight.Bold)

			Spacer(Modifier.height(8.dp))

			// Both buttons use weight 1f, so they split the row's width evenly after the 8 dp gap.
			Row(
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.Top,
				modifier = Modifier.fillMaxWidth()) {
				Button(
					onClick = remember {
						// Because remember has no keys, the action is built once for this call
						// site. The click handler keeps the state objects captured on first
						// composition, even if this class is later rebuilt with different ones.
						SimulateDeteriorationAction(
							heartRate,
							spo2,
							oxygenPercent,
							ecgStatus)
					},
					shape = RoundedCornerShape(10.dp),
					colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFDC2626)),
					modifier = Modifier
						.weight(1f)
						.height(38.dp),
					content = { Text("Simulate Deterioration", fontSize = 10.sp, fontWeight = FontWeight.Bold) })

				Button(
					onClick = remember {
						// Uses the same keyless remember pattern as the deterioration button, with
						// the same four states.
						StabiliseVitalsAction(
							heartRate,
							spo2,
							oxygenPercent,
							ecgStatus)
					},
					shape = RoundedCornerShape(10.dp),
					colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF16A34A)),
					modifier = Modifier
						.weight(1f)
						.height(38.dp),
					content = { Text("Stabilise Vitals", fontSize = 10.sp, fontWeight = FontWeight.Bold) })
			}
		}
	}
}
