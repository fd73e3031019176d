/*
 * Renders a padded column with a bold heading and five labelled checkboxes, each bound to one of
 * the Boolean states passed into the class. Reading each state's value during composition
 * subscribes this UI to it, so outside writes redraw the boxes. Ticking a box writes the new
 * Boolean straight back into that same state, so the caller keeps ownership of the values and can
 * read them later.
 */
package com.peltelio.app.presentation.pharmacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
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

/**
 * Holds no state of its own: the caller creates the five states, typically remembered in a parent,
 * and passes them in.
 */
internal class ServicesCheckboxes(
    val isOpen24x7: MutableState<Boolean>,
    val hasJanAushadhi: MutableState<Boolean>,
    val hasHomeDelivery: MutableState<Boolean>,
    val hasOxygen: MutableState<Boolean>,
    val hasColdChain: MutableState<Boolean>,
) {
    /**
     * Being an operator invoke, an instance is drawn by calling it like a function from inside
     * another composable.
     */
    @Composable
    operator fun invoke() {
        // Spacing of 8dp separates the heading and each of the five rows.
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text("Store Services & Inventory Capabilities:", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFF1E293B))
            // Callbacks are remembered without keys, so each call site must keep passing the same
            // state objects. For example, ticking the first box sets isOpen24x7 to true, which
            // recomposes that row with checked set to true.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Checkbox(checked = isOpen24x7.value, onCheckedChange = remember { { isOpen24x7.value = it } }); Spacer(modifier = Modifier.width(6.dp)); Text("24x7 Emergency Night Chemist", fontSize = 11.sp, color = Color(0xFF334155)) }; Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Checkbox(checked = hasJanAushadhi.value, onCheckedChange = remember { { hasJanAushadhi.value = it } }); Spacer(modifier = Modifier.width(6.dp)); Text("Jan Aushadhi Generic Medicine Hub (PMBJP)", fontSize = 11.sp, color = Color(0xFF334155)) }; Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Checkbox(checked = hasHomeDelivery.value, onCheckedChange = remember { { hasHomeDelivery.value = it } }); Spacer(modifier = Modifier.width(6.dp)); Text("Doorstep Home Delivery (8-12 km SLA)", fontSize = 11.sp, color = Color(0xFF334155)) }; Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Checkbox(checked = hasOxygen.value, onCheckedChange = remember { { hasOxygen.value = it } }); Spacer(modifier = Modifier.width(6.dp)); Text("Emergency Oxygen Cylinder Supply Depot", fontSize = 11.sp, color = Color(0xFF334155)) }; Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Checkbox(checked = hasColdChain.value, onCheckedChange = remember { { hasColdChain.value = it } }); Spacer(modifier = Modifier.width(6.dp)); Text("Cold Chain Storage (Insulin & Vaccines 2-8°C)", fontSize = 11.sp, color = Color(0xFF334155)) }
        }
    }
}
