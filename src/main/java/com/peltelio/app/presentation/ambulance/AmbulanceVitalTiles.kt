package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** SpO2 tile of the telemetry row; below 90 reads as hypoxia, the same cut-off as its border. */
@Composable
internal fun Spo2VitalTile(spo2: MutableState<Int>) {
    VitalTile(
        label = "SPO2",
        value = "${spo2.value}%",
        isAlarm = spo2.value < 90,
        status = if (spo2.value < 90) "Hypoxia" else "Saturation OK"
    )
}

/** Blood pressure tile; the reading is free text, so it never alarms. */
@Composable
internal fun BloodPressureVitalTile(bloodPressure: MutableState<String>) {
    VitalTile(label = "BLOOD PRESSURE", value = bloodPressure.value, isAlarm = false, status = "mmHg")
}

/** Oxygen cylinder tile; below 25 percent asks for a refill, the same cut-off as its border. */
@Composable
internal fun OxygenSupplyVitalTile(oxygenPercent: MutableState<Int>) {
    VitalTile(
        label = "O2 SUPPLY",
        value = "${oxygenPercent.value}%",
        isAlarm = oxygenPercent.value < 25,
        status = if (oxygenPercent.value < 25) "Refill Now" else "Cylinder OK"
    )
}

@Composable
private fun VitalTile(label: String, value: String, isAlarm: Boolean, status: String) {
    Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.Top) {
        Text(label, color = Color(0xFF64748B), fontSize = 8.sp, fontWeight = FontWeight.Bold)
        Text(
            text = value,
            color = if (isAlarm) Color(0xFFF87171) else Color.White,
            fontSize = 18.sp, fontWeight = FontWeight.Black
        )
        Text(
            text = status,
            color = if (isAlarm) Color(0xFFEF4444) else Color(0xFF22C55E),
            fontSize = 8.sp, fontWeight = FontWeight.Bold
        )
    }
}
