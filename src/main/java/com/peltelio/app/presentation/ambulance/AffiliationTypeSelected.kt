/*
 * Click handler that records an affiliation type and, in the same call, resets the selected
 * facility's name, hotline and trauma level to a default for that type. This way the three
 * facility states never keep a facility picked under the previous type.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.runtime.MutableState

internal class AffiliationTypeSelected(
    private val typeKey: String,
    private val hospitalOptions: List<Triple<String, String, String>>,
    private val clinicOptions: List<Triple<String, String, String>>,
    private val affiliationType: MutableState<String>,
    private val selectedFacilityName: MutableState<String>,
    private val selectedFacilityHotline: MutableState<String>,
    private val selectedFacilityTraumaLevel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        affiliationType.value = typeKey
        // Each Triple is read as name, hotline, trauma level. The matching list's first entry
        // becomes the default, so that list must be non-empty or indexing throws
        // IndexOutOfBoundsException.
        if (typeKey == "EMERGENCY_HOSPITAL") {
            selectedFacilityName.value = hospitalOptions[0].first
            selectedFacilityHotline.value = hospitalOptions[0].second
            selectedFacilityTraumaLevel.value = hospitalOptions[0].third
        } else if (typeKey == "SPECIALITY_CLINIC") {
            selectedFacilityName.value = clinicOptions[0].first
            selectedFacilityHotline.value = clinicOptions[0].second
            selectedFacilityTraumaLevel.value = clinicOptions[0].third
        } else {
            selectedFacilityName.value = "National 112 ERSS Central Dispatch Hub"
            selectedFacilityHotline.value = "112"
            selectedFacilityTraumaLevel.value = "National Emergency Response Support System"
        }
    }
}
