/*
 * Click handler bound to one facility's fixed name, phone and trauma values. Invoking it copies
 * all three into the shared selected-facility states, replacing whatever AffiliationTypeSelected
 * last set.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

internal class FacilitySelected(
    private val facName: String,
    private val facPhone: String,
    private val facTrauma: String,
    private val selectedFacilityName: MutableState<String>,
    private val selectedFacilityHotline: MutableState<String>,
    private val selectedFacilityTraumaLevel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedFacilityName.value = facName
        selectedFacilityHotline.value = facPhone
        selectedFacilityTraumaLevel.value = facTrauma
    }
}
