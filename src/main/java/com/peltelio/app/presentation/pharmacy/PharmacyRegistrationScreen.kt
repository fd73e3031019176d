/*
 * Shows a pharmacy sign-up form whose every value lives in remembered MutableState: eight text
 * fields through StoreField and five service flags through ServicesCheckboxes. None of the entered
 * values is passed anywhere. Register only calls onRegisterSuccess, and it is enabled once three
 * required fields are non-blank. Because the state exists only in this composition, leaving the
 * screen through onBack drops everything typed.
 */
package com.peltelio.app.presentation.pharmacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight

/**
 * Store details and the five service flags of a new pharmacy; registering opens its dashboard.
 * Store name, drug licence and contact number are required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PharmacyRegistrationScreen(onBack: () -> Unit, onRegisterSuccess: () -> Unit) {
    // Fields are MutableState objects rather than delegated vars so each one can be handed to
    // StoreField, which both reads and writes it.
    val storeName = remember { mutableStateOf("") }
    val registeredPharmacist = remember { mutableStateOf("") }
    val pharmacistCouncilRegNo = remember { mutableStateOf("") }
    val drugLicenseNumber = remember { mutableStateOf("") }
    val gstin = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    // City starts prefilled; every other text field starts empty.
    val city = remember { mutableStateOf("New Delhi") }
    val contactNumber = remember { mutableStateOf("") }
    // Defaults follow the Pharmacy model's.
    val servicesCheckboxes = ServicesCheckboxes(
        isOpen24x7 = remember { mutableStateOf(true) },
        hasJanAushadhi = remember { mutableStateOf(true) },
        hasHomeDelivery = remember { mutableStateOf(true) },
        hasOxygen = remember { mutableStateOf(false) },
        hasColdChain = remember { mutableStateOf(true) },
    )

    // The Scaffold's padding is applied before verticalScroll, and the 20/12dp inner padding after
    // it, so the form scrolls beneath the top bar with its margins scrolling along.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Register Your Pharmacy", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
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
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // These calls run top to bottom in on-screen order. Only storeName, drugLicenseNumber
            // and contactNumber feed the Register enable check.
            StoreField(storeName, "Store Name")
            StoreField(registeredPharmacist, "Registered Pharmacist")
            StoreField(pharmacistCouncilRegNo, "Pharmacy Council Reg. No.")
            StoreField(drugLicenseNumber, "Drug Licence No. (Form 20/21)")
            StoreField(gstin, "GSTIN")
            StoreField(address, "Store Address")
            StoreField(city, "City")
            StoreField(contactNumber, "Store Contact Number")
            // servicesCheckboxes() calls the class's composable invoke operator inside the card's
            // content scope.
            Card(colors = CardDefaults.cardColors(containerColor = SurfaceCard), modifier = Modifier.fillMaxWidth()) {
                servicesCheckboxes()
            }
            // isNotBlank counts whitespace-only input as empty, so "   " in any of the three
            // required fields keeps the button disabled. No format check is made on the licence or
            // phone, and onRegisterSuccess receives none of the values.
            Button(
                onClick = onRegisterSuccess,
                enabled = storeName.value.isNotBlank() && drugLicenseNumber.value.isNotBlank() &&
                    contactNumber.value.isNotBlank(),
                colors = ButtonDefaults.buttonColors(containerColor = SecondaryGreenDark),
                modifier = Modifier.fillMaxWidth().height(50.dp)
            ) {
                Text("Register Pharmacy", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Binds a single-line text field two-way to the given state: it shows state.value and writes every
 * edit back. Because it is single-line, the address field cannot hold line breaks either.
 */
@Composable
private fun StoreField(state: MutableState<String>, label: String) {
    OutlinedTextField(
        value = state.value, onValueChange = { state.value = it },
        label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth()
    )
}
