/*
 * Collects an ambulance operator's details over two steps inside one composable. Every field lives
 * in a remembered MutableState declared above the step branch, so moving between steps keeps what
 * was typed. Step 1 gates Next on three non-blank text fields. Step 2 edits the equipment flags,
 * the affiliation type and the chosen facility, and gates going live on both consents. Facility
 * choices come from MockDataProvider's hospital and clinic lists, reshaped once into name, phone
 * and label triples. Change and click handlers come from calls such as GoToStepTwo(step) that
 * receive the states involved.
 */
package com.peltelio.app.presentation.ambulance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.presentation.theme.DividerColor
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Two-step ambulance signup. Step 1: driver, licence, vehicle, city and tier. Step 2: on-board
 * equipment, affiliation and facility, and the GPS and DPDPA consents, which both gate going live.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmbulanceSignupScreen(onBack: () -> Unit, onNavigateToLiveTracking: (String) -> Unit) {
    // Holds 1 or 2; the title, the branch below, goBack and the BackHandler all read it.
    val step = remember { mutableStateOf(1) }
    val driverName = remember { mutableStateOf("") }
    val driverLicenseNo = remember { mutableStateOf("") }
    val vehicleNumber = remember { mutableStateOf("") }
    // City and tier start filled in, which is why the Next button checks only name, licence and
    // vehicle.
    val city = remember { mutableStateOf("New Delhi") }
    val ambulanceTier = remember { mutableStateOf("BLS") }

    // Computed once per entry into composition, since this remember has no keys. Each hospital
    // becomes (name, emergency contact, label): hasTraumaCentre true gives "Level 1 Trauma
    // Centre", false gives "Emergency Care". Every clinic gets "Speciality Clinic".
    val hospitalOptions = remember {
        MockDataProvider.hospitals.map {
            Triple(it.name, it.emergencyContact, if (it.hasTraumaCentre) "Level 1 Trauma Centre" else "Emergency Care")
        }
    }
    val clinicOptions = remember {
        MockDataProvider.clinics.map { Triple(it.clinicName, it.contactNumber, "Speciality Clinic") }
    }
    val affiliationType = remember { mutableStateOf("EMERGENCY_HOSPITAL") }
    // Starts on the first hospital, matching the default EMERGENCY_HOSPITAL affiliation. This
    // needs at least one hospital, because indexing an empty list throws on first composition.
    val selectedFacilityName = remember { mutableStateOf(hospitalOptions[0].first) }
    val selectedFacilityHotline = remember { mutableStateOf(hospitalOptions[0].second) }
    val selectedFacilityTraumaLevel = remember { mutableStateOf(hospitalOptions[0].third) }

    // Oxygen and stretcher start ticked and the other three start unticked. Both consents start
    // false, so Go Live starts disabled.
    val hasOxygenCylinders = remember { mutableStateOf(true) }
    val hasDefibrillatorAed = remember { mutableStateOf(false) }
    val hasMultiparaMonitor = remember { mutableStateOf(false) }
    val hasStretcherSpinalBoard = remember { mutableStateOf(true) }
    val hasSuctionUnit = remember { mutableStateOf(false) }
    val acceptsGpsTracking = remember { mutableStateOf(false) }
    val acceptsDpdpaPrivacy = remember { mutableStateOf(false) }

    // The toolbar arrow mirrors the BackHandler below: on step 2 it only steps back, and on step 1
    // it leaves through onBack.
    val goBack = { if (step.value == 2) step.value = 1 else onBack() }
    // System back on step 2 returns to step 1; on step 1 the nav graph pops as usual.
    BackHandler(enabled = step.value == 2) { step.value = 1 }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Ambulance Signup \u2022 Step ${step.value} of 2", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = goBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = SurfaceLight)
            )
        },
        containerColor = SurfaceLight
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only one step is composed at a time, but because the states sit above this if,
            // hiding a step does not reset its fields.
            if (step.value == 1) {
                SectionTitle("Driver & Vehicle")
                OutlinedTextField(
                    value = driverName.value, onValueChange = DriverNameUpdater(driverName),
                    label = { Text("Driver Full Name") }, singleLine = true, modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = driverLicenseNo.value, onValueChange = DriverLicenseNoUpdater(driverLicenseNo),
                    label = { Text("Driving Licence No.") }, singleLine = true, modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = vehicleNumber.value, onValueChange = VehicleNumberChange(vehicleNumber),
                    label = { Text("Vehicle Registration No.") }, singleLine = true, modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = city.value, onValueChange = CityChange(city),
                    label = { Text("Operating City") }, singleLine = true, modifier = Modifier.fillMaxWidth()
                )
                SectionTitle("Ambulance Tier")
                // The key is what ambulanceTier stores and compares; the label is display text
                // only. A label can be renamed freely, but the keys must still include the default
                // "BLS".
                listOf(
                    "BLS" to "Basic Life Support (BLS)",
                    "ALS" to "Advanced Life Support (ALS)",
                    "ICU" to "Mobile ICU / Cardiac Care"
                ).forEach { (key, label) ->
                    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = SelectAmbulanceTier(key, ambulanceTier))) {
                        AmbulanceTierOption(ambulanceTier.value == key, key, label, ambulanceTier)
                    }
                }
                // Because the check is isNotBlank, a field holding only spaces keeps Next
                // disabled.
                Button(
                    onClick = GoToStepTwo(step),
                    enabled = driverName.value.isNotBlank() && driverLicenseNo.value.isNotBlank() &&
                        vehicleNumber.value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFDC2626)),
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                ) {
                    Text("Next", fontWeight = FontWeight.Bold)
                }
            } else {
                SectionTitle("On-board Equipment")
                // This list must stay in the same order as the labels below, because the label at
                // index idx is shown with equipmentFlags[idx]. For example, idx 0 pairs "Oxygen
                // cylinders" with hasOxygenCylinders. Each item also receives all five states
                // along with idx.
                val equipmentFlags = listOf(
                    hasOxygenCylinders, hasDefibrillatorAed, hasMultiparaMonitor, hasStretcherSpinalBoard, hasSuctionUnit
                )
                listOf(
                    "Oxygen cylinders", "Defibrillator / AED", "Multipara monitor",
                    "Stretcher & spinal board", "Suction unit"
                ).forEachIndexed { idx, label ->
                    AmbulanceChecklistItemContent(
                        equipmentFlags[idx].value, idx, label, hasOxygenCylinders, hasDefibrillatorAed,
                        hasMultiparaMonitor, hasStretcherSpinalBoard, hasSuctionUnit
                    ).Content()
                }

                SectionTitle("Affiliation")
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(DividerColor)
                ) {
                    // The keys are stored in affiliationType and choose the facility list below.
                    // Each click handler also gets both option lists and the three
                    // selected-facility states.
                    listOf(
                        "EMERGENCY_HOSPITAL" to "Hospital",
                        "SPECIALITY_CLINIC" to "Clinic",
                        "ERSS_112" to "112 ERSS"
                    ).forEach { (key, label) ->
                        val isSelected = affiliationType.value == key
                        // weight(1f) splits the row into three equal segments, and the selected
                        // one is filled red.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(if (isSelected) Color(0xFFDC2626) else Color.Transparent)
                                .clickable(
                                    onClick = AffiliationTypeSelected(
                                        key, hospitalOptions, clinicOptions, affiliationType,
                                        selectedFacilityName, selectedFacilityHotline, selectedFacilityTraumaLevel
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            AffiliationTypeLabel(isSelected, label)
                        }
                    }
                }
                // ERSS_112 matches neither named branch, so no facility rows are shown. The hub
                // line below still shows whatever the facility states hold.
                val facilityOptions = when (affiliationType.value) {
                    "EMERGENCY_HOSPITAL" -> hospitalOptions
                    "SPECIALITY_CLINIC" -> clinicOptions
                    else -> emptyList()
                }
                // Selection is matched on name alone, so two facilities with the same name would
                // both show as selected.
                facilityOptions.forEach { (name, phone, trauma) ->
                    FacilityRow(
                        name, "$phone \u2022 $trauma", name == selectedFacilityName.value,
                        FacilitySelected(name, phone, trauma, selectedFacilityName, selectedFacilityHotline, selectedFacilityTraumaLevel)
                    )
                }
                // Reads the three selected-facility states directly, so it updates as soon as any
                // of them is written.
                Text(
                    "Dispatch hub: ${selectedFacilityName.value} (${selectedFacilityHotline.value}) \u2022 ${selectedFacilityTraumaLevel.value}",
                    fontSize = 11.sp, color = TextSecondary
                )

                ConsentCheckboxes(acceptsGpsTracking, acceptsDpdpaPrivacy)
                // Enabled only when both consents are true. The navigation handler gets the
                // vehicle number state as well as the callback.
                Button(
                    onClick = LiveTrackingNavigation(onNavigateToLiveTracking, vehicleNumber),
                    enabled = acceptsGpsTracking.value && acceptsDpdpaPrivacy.value,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF16A34A)),
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                ) {
                    Text("Go Live on Emergency Grid", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Shared header style for both steps.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
}

/**
 * clip comes before background and clickable, so the tint and the press ripple keep the rounded
 * corners. padding comes last, so the padded area is clickable too. Selected rows use a pale red
 * fill with dark red name text.
 */
@Composable
private fun FacilityRow(name: String, detail: String, isSelected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (isSelected) Color(0xFFFEE2E2) else SurfaceCard)
            .clickable(onClick = onClick)
            .padding(10.dp)
    ) {
        Text(name, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = if (isSelected) Color(0xFF991B1B) else TextPrimary)
        Text(detail, fontSize = 10.sp, color = TextSecondary)
    }
}
