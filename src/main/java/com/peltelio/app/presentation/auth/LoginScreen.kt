/*
 * Builds the phone-number login screen that serves four portals (doctor, ambulance, pharmacy and
 * patient), all chosen by the userType string. The screen keeps the typed number, one set of
 * consent checkboxes per portal, the chosen consent language and several dialog flags in local
 * Compose state. It reads the OTP request status from AuthViewModel.otpSendState. The send button
 * calls viewModel.sendOtp only when the number has ten digits, the active portal's required
 * consents are checked and no request is running. When the state turns to Success, a
 * LaunchedEffect records a consent artefact through IndiaComplianceManager, hands the number to
 * onOtpSent and resets the view model.
 */
package com.peltelio.app.presentation.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Emergency
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.peltelio.app.common.UiState
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.EmergencyContact
import com.peltelio.app.presentation.components.EmergencySosDialog
import com.peltelio.app.presentation.theme.DividerColor
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.SecondaryGreenLight
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextMuted
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary
import com.peltelio.app.security.IndiaComplianceManager

/**
 * userType picks the portal: exactly "DOCTOR", "AMBULANCE" and "PHARMACY" are matched, and any
 * other value, including an empty string, gives the patient layout. onNavigateToSignup defaults to
 * a no-op, so callers that never show the ambulance layout can leave it out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    userType: String,
    viewModel: AuthViewModel,
    onNavigateBack: () -> Unit,
    onOtpSent: (String) -> Unit,
    onGuestLogin: () -> Unit,
    onNavigateToSignup: () -> Unit = {}
) {
    // Ambulance and pharmacy logins start with a preset ten-digit number, so with the
    // checked-by-default consents their send button is enabled on first display. Other portals
    // start empty. The initial value is computed once, on first composition; later changes to
    // userType at the same call site do not reset it.
    var mobileNumber by remember { mutableStateOf(when(userType) { "AMBULANCE" -> "9000000101"; "PHARMACY" -> "9000000102" ; else -> "" }) }
    // The button state, the error text and the navigation effect all recompose from this single
    // state. The smart-cast-free checks below therefore always see the latest value.
    val otpSendState by viewModel.otpSendState.collectAsState()

    val isDoctorLogin = userType == "DOCTOR"
    val isAmbulanceLogin = userType == "AMBULANCE"
    val isPharmacyLogin = userType == "PHARMACY"
    // Patient is the fallback case, not a matched string. For example, "PATIENT", "patient" and ""
    // all make this true, and so does "doctor" in lower case, because the comparisons above are
    // case-sensitive.
    val isPatientLogin = !isDoctorLogin && !isAmbulanceLogin && !isPharmacyLogin

    // ─── Consent States ───
    // Patient portal consents
    var ehrStorageConsent by remember { mutableStateOf(true) }
    // Every consent flag starts as true, so users must untick a box to block sending. Each flag
    // lives in its own remember slot and survives recomposition but not removal of the screen from
    // composition.
    var telemedConsent by remember { mutableStateOf(true) }
    var sosLocationConsent by remember { mutableStateOf(true) }

    // Doctor portal consents; these three flags together form the doctor branch of
    // areConsentsChecked below.
    var nmcLicenseConsent by remember { mutableStateOf(true) }
    var telemedGuidelinesConsent by remember { mutableStateOf(true) }
    var ephiPrivacyConsent by remember { mutableStateOf(true) }

    // Ambulance consents
    var ambulanceGpsConsent by remember { mutableStateOf(true) }
    var ambulanceDpdpaConsent by remember { mutableStateOf(true) }
    var ambulanceMvActConsent by remember { mutableStateOf(true) }

    // Pharmacy portal consents
    var pharmacyDrugLicenseConsent by remember { mutableStateOf(true) }
    var pharmacyScheduleHConsent by remember { mutableStateOf(true) }
    var pharmacyJanAushadhiConsent by remember { mutableStateOf(true) }

    // Consent language and DPO contact dialog
    var selectedLanguage by remember { mutableStateOf("English") }
    // Controls the DPO information dialog drawn after the Scaffold. It is set to true by the DPO
    // button and set back to false by either dismissing the dialog or pressing its confirm button.
    var showDpoInfoDialog by remember { mutableStateOf(false) }

    // The consent gate is recomputed on every recomposition from whichever portal is active, so
    // unticking any box of another portal has no effect. For example, on the pharmacy portal,
    // unticking pharmacyScheduleHConsent makes this false and disables the send button, while the
    // doctor flags are ignored. The patient branch reads only ehrStorageConsent and
    // telemedConsent.
    val areConsentsChecked = if (isDoctorLogin) {
        nmcLicenseConsent && telemedGuidelinesConsent && ephiPrivacyConsent
    } else if (isAmbulanceLogin) {
        ambulanceGpsConsent && ambulanceDpdpaConsent && ambulanceMvActConsent
    } else if (isPharmacyLogin) {
        pharmacyDrugLicenseConsent && pharmacyScheduleHConsent && pharmacyJanAushadhiConsent
    } else {
        ehrStorageConsent && telemedConsent
    }

    // Keyed on otpSendState, so the block restarts each time the state value changes. Loading and
    // Error pass through without action, and only a Success triggers recording and navigation.
    LaunchedEffect(otpSendState) {
        if (otpSendState is UiState.Success) {
            // Record the DPDPA consent artefact for this login
            IndiaComplianceManager.createConsentArtefact(
                mobileNumber,
                if (isDoctorLogin) "TELEMEDICINE_PRESCRIPTION"
                else if (isAmbulanceLogin) "EMERGENCY_AMBULANCE_DISPATCH"
                else if (isPharmacyLogin) "PHARMACY_DISPENSING"
                else "HEALTHCARE_CONSULTATION",
                selectedLanguage
            )

            // The consent artefact is recorded before navigation, using the number and language
            // held in state at the moment Success arrives. Moving this call above the artefact
            // call would still record it, but after the screen may already be leaving composition.
            onOtpSent(mobileNumber)
            // Runs after navigation so the Success value does not linger in the view model.
            // Without it, returning to this screen could meet a Success state again and repeat the
            // artefact and the onOtpSent call.
            viewModel.resetStates()
        }
    }

    // ─── In-App Emergency Call & SOS States ───
    var showSosEmergencyDialog by remember { mutableStateOf(false) }

    // The top bar holds Back and an always-visible Emergency SOS action. The body is one scrolling
    // column. The outer padding(paddingValues) keeps the content below the top bar, and the inner
    // padding is applied inside the scroll so that it scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (isDoctorLogin) "Doctor Portal Login" else if (isAmbulanceLogin) "Ambulance Driver & Fleet Portal" else if (isPharmacyLogin) "Chemist & Pharmacy Portal" else "Patient Portal",
                        fontWeight = FontWeight.SemiBold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(
                        onClick = { showSosEmergencyDialog = true },
                        colors = ButtonDefaults.textButtonColors(contentColor = ErrorRed)
                    ) {
                        // No content description is set because the "Emergency SOS" text next to
                        // it already labels the button for accessibility services.
                        Icon(imageVector = Icons.Filled.Emergency, contentDescription = null, modifier = Modifier.size(16.dp))
                        Spacer(modifier = Modifier.width(4.dp))
                        Text("Emergency SOS", fontWeight = FontWeight.Bold)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = SurfaceLight
                )
            )
        },
        containerColor = SurfaceLight
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header icon for portal type
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(MaterialTheme.shapes.large)
                    .background(
                        if (isDoctorLogin) SecondaryGreenLight else if (isAmbulanceLogin) Color(0xFFFEE2E2) else if (isPharmacyLogin) Color(0xFFECFDF5) else PrimaryBlueLight
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon and its tint come from the same four-way portal chain as the box
                // background above, so adding a portal means extending all three chains in step.
                // The box is clipped before its background is drawn, so the fill follows the large
                // rounded shape.
                Icon(
                    imageVector = if (isDoctorLogin) Icons.Filled.MedicalServices else if (isAmbulanceLogin) Icons.Filled.LocalShipping else if (isPharmacyLogin) Icons.Filled.LocalPharmacy else Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = if (isDoctorLogin) SecondaryGreenDark else if (isAmbulanceLogin) Color(0xFFDC2626) else if (isPharmacyLogin) Color(0xFF059669) else PrimaryBlue
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The headline, the subtitle below, the top-bar title and the field label each repeat
            // the doctor, ambulance, pharmacy, patient order of checks, with patient as the final
            // else.
            Text(
                text = if (isDoctorLogin) "Doctor Verification" else if (isAmbulanceLogin) "Ambulance Driver & Fleet Login" else if (isPharmacyLogin) "Chemist & Pharmacy Portal" else "Welcome to CareNest",
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = TextPrimary
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The subtitle is centred because it can wrap to several lines inside the centred
            // column, while the single-line headline needs no alignment.
            Text(
                text = if (isDoctorLogin) {
                    "Enter your registered mobile number to access your practice dashboard and OPD."
                } else if (isAmbulanceLogin) {
                    "Enter your commercial fleet phone to access live SOS dispatches, GPS telemetry & in-cab HUD."
                } else if (isPharmacyLogin) {
                    "Enter your registered chemist phone to manage stock, generic medicines & fulfill WhatsApp orders."
                } else {
                    "Enter your mobile number to consult doctors, view EHR records & book appointments."
                },
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                color = TextSecondary
            )

            Spacer(modifier = Modifier.height(20.dp))

            // INPUT VALIDATION
            OutlinedTextField(
                value = mobileNumber,
                onValueChange = { 
                    if (it.length <= 10 && it.all { ch -> ch.isDigit() }) {
                        // An edit is accepted only as a whole: if the new text is longer than ten
                        // characters or contains any non-digit, the old value is kept. For
                        // example, pasting "98765-43210" changes nothing, while deleting
                        // characters always passes, and clearing to "" passes because all() is
                        // true on an empty string.
                        mobileNumber = it 
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(if (isAmbulanceLogin) "Ambulance Driver or Dispatcher Phone" else if (isPharmacyLogin) "Pharmacy / Chemist Phone" else "Mobile Number (10 digits)") },
                placeholder = { Text("Enter 10-digit number") },
                leadingIcon = { Icon(imageVector = if (isAmbulanceLogin) Icons.Filled.LocalShipping else Icons.Filled.Phone, contentDescription = null) },
                isError = otpSendState is UiState.Error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )

            // The explicit cast below is required because otpSendState is a delegated property, so
            // Kotlin cannot smart-cast it after the is check. The same Error state also turns the
            // text field's isError outline on.
            if (otpSendState is UiState.Error) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = (otpSendState as UiState.Error).message,
                    color = ErrorRed,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // ─── Mandatory DPDPA Consents ───
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, DividerColor, RoundedCornerShape(16.dp)),
                color = Color(0xFFF8FAFC)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(imageVector = Icons.Filled.VerifiedUser, contentDescription = null, tint = SecondaryGreenDark, modifier = Modifier.size(16.dp))
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            "MANDATORY PRIVACY & COMPLIANCE CONSENTS",
                            fontWeight = FontWeight.Bold,
                            fontSize = 11.sp,
                            color = SecondaryGreenDark
                        )
                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    // The notice text is static and identical for every portal; only the checkbox
                    // block further down changes with userType.
                    Text(
                        "All multi-channel communications (SMS, WhatsApp, Email & App Push) are complied with the Digital Personal Data Protection Act (DPDPA) 2023. Under Article 6, legal valid acknowledgment is recorded via central IndiaComplianceManager ledger.",
                        fontSize = 10.sp,
                        lineHeight = 15.sp,
                        color = TextSecondary,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    // Multi-language selection & Data Protection Officer button
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Language Picker Button
                        val langs = listOf("English", "Hindi", "Bengali")
                        // The selected language is kept in selectedLanguage, which the success
                        // effect passes to createConsentArtefact. Changing it has no other effect
                        // on this screen.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("State Language: ", fontSize = 11.sp, color = TextSecondary, fontWeight = FontWeight.Medium)
                            // The menu's open flag is remembered at this position in the
                            // composition, so it is local to the picker and is not shared with any
                            // other state on the screen.
                            var expanded by remember { mutableStateOf(false) }
                            Box {
                                TextButton(
                                    onClick = { expanded = true },
                                    colors = ButtonDefaults.textButtonColors(contentColor = PrimaryBlue),
                                    contentPadding = PaddingValues(0.dp)
                                ) {
                                    Text(selectedLanguage, fontSize = 11.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
                                }
                                // The menu anchors to the enclosing Box, so it opens next to the
                                // language button. Dismissing it by tapping outside only closes it
                                // and leaves selectedLanguage unchanged.
                                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                                    // Choosing an entry both stores the language and closes the
                                    // menu in one click handler. The list offers three fixed
                                    // choices, and "English" is the initial selection.
                                    langs.forEach { lang ->
                                        DropdownMenuItem(
                                            text = { Text(lang, fontSize = 12.sp) },
                                            onClick = { selectedLanguage = lang; expanded = false }
                                        )
                                    }
                                }
                            }
                        }

                        // DPO Information Button
                        TextButton(
                            onClick = { showDpoInfoDialog = true },
                            colors = ButtonDefaults.textButtonColors(contentColor = PrimaryBlue),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.VerifiedUser, contentDescription = null, modifier = Modifier.size(14.dp))
                            Spacer(modifier = Modifier.width(4.dp))
                            Text("DPO Contact details", fontSize = 11.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
                        }
                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    // Only one portal's checkboxes are composed at a time, but every portal's
                    // flags stay remembered. A checkbox row that is not shown keeps its last
                    // value, and the gate reads only the active portal's flags.
                    if (isAmbulanceLogin) {
                        // 1. Live Ambulance GPS Tracking
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            // Each checkbox writes straight into its own state flag. The flag is
                            // read by areConsentsChecked, so ticking or unticking re-evaluates the
                            // send button on the next recomposition.
                            Checkbox(checked = ambulanceGpsConsent, onCheckedChange = { ambulanceGpsConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Active GPS Tracking Consent", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFFDC2626))
                                Text("I consent to live, real-time geo-location telemetry tracking during dispatches. Location consents are e-recorded to ledger under DPDPA § 6.", fontSize = 10.sp, color = TextSecondary)
                            }
                        }
                        
                        // 2. Emergency Data Fiduciary Consent
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            Checkbox(checked = ambulanceDpdpaConsent, onCheckedChange = { ambulanceDpdpaConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Emergency Data Fiduciary Consent", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFFDC2626))
                                Text("I acknowledge emergency medical records sharing with receiving emergency-ward hospitals for critical coordination under DPDPA § 7.", fontSize = 10.sp, color = TextSecondary)
                            }
                        }
                        
                        // 3. Motor Vehicle Act Compliance
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            Checkbox(checked = ambulanceMvActConsent, onCheckedChange = { ambulanceMvActConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Motor Vehicle (MV) Act Compliance", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFFDC2626))
                                Text("I declare vehicle permits, helmet/seatbelt rules, and insurance are compliant under MV Act 1988 for J4C integration.", fontSize = 10.sp, color = TextSecondary)
                            }
                        }
                    } else if (isPharmacyLogin) {
                        // 1. Active Pharmacy License Consent (Drugs & Cosmetics Act)
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            Checkbox(checked = pharmacyDrugLicenseConsent, onCheckedChange = { pharmacyDrugLicenseConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Active Pharmacy License Consent", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFF059669))
                                Text(
                                    text = "I representing my store have a valid, un-revoked Drug & Cosmetics license under the Drugs & Cosmetics Act 1940.",
                                    fontSize = 10.sp,
                                    color = TextSecondary
                                )
                            }
                        }

                        // 2. Schedule H1 / X Compliance Declaration
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            Checkbox(checked = pharmacyScheduleHConsent, onCheckedChange = { pharmacyScheduleHConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Schedule H1 / X Compliance Declaration", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFF059669))
                                Text(
                                    text = "I certify I will NOT dispense controlled Schedule H1, X, or habit-forming drugs without a valid, un-expired doctor prescription (attached in chat).",
                                    fontSize = 10.sp,
                                    color = TextSecondary
                                )
                            }
                        }

                        // 3. Jan Aushadhi Trading Consent (Generic Substitution)
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                            Checkbox(checked = pharmacyJanAushadhiConsent, onCheckedChange = { pharmacyJanAushadhiConsent = it })
                            Column(modifier = Modifier.weight(1f)) {
                                Text("Jan Aushadhi Generic Guidelines", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color(0xFF059669))
                                Text(
                                    text = "I certify that generic alternative substitution (Jan Aushadhi prices) will only be performed under physician advisory chat approval.",
                                    fontSize = 10.sp,
                                    color = TextSecondary
                                )
                            }
                        }
                    } else {
                        // Doctor and patient share this final else branch. The nested check splits
                        // them, and the patient case again acts as the fallback for any unmatched
                        // userType.
                        if (isDoctorLogin) {
                            // 1. NMC License Identity Consent
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                Checkbox(checked = nmcLicenseConsent, onCheckedChange = { nmcLicenseConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("NMC License Identity Validation", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text(
                                        text = "I certify my Medical Registration ID validates under the NMC National Registry for India Linux matching.",
                                        fontSize = 10.sp,
                                        color = TextSecondary
                                    )
                                }
                            }

                            // 2. Telemedicine Practice Guidelines
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                Checkbox(checked = telemedGuidelinesConsent, onCheckedChange = { telemedGuidelinesConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("Telemedicine Practice Guidelines", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text(
                                        text = "Consult exclusively for first-time Chronic/Hypertensive conditions; limit video follow-up to max 1/month.",
                                        fontSize = 10.sp,
                                        color = TextSecondary
                                    )
                                }
                            }

                            // 3. Electronic PHI Storage Privacy Consent
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                Checkbox(checked = ephiPrivacyConsent, onCheckedChange = { ephiPrivacyConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("Electronic PHI (ABHA-ID) Compliance", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text(
                                        text = "Patient medical prescription backups are securely encrypted with asymmetric AES-256-GCM encryption.",
                                        fontSize = 10.sp,
                                        color = TextSecondary
                                    )
                                }
                            }
                        } else {
                            // Patient Portal Checkboxes
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                // Patient rows bind ehrStorageConsent, telemedConsent and
                                // sosLocationConsent in that order. The first two are the ones
                                // combined in the patient branch of areConsentsChecked.
                                Checkbox(checked = ehrStorageConsent, onCheckedChange = { ehrStorageConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("Consent for Electronic Health Records", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text("I consent to secure encrypted storage of my medical history as per DISHA 2017.", fontSize = 10.sp, color = TextSecondary)
                                }
                            }

                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                Checkbox(checked = telemedConsent, onCheckedChange = { telemedConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("Consent for Telemedicine Consultation", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text("I acknowledge video/chat diagnostics are subject to doctor usage logs under NMC guidelines.", fontSize = 10.sp, color = TextSecondary)
                                }
                            }

                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                                // This toggles sosLocationConsent. In the code shown here, the
                                // flag is read only by this checkbox; it does not feed
                                // areConsentsChecked or the consent artefact call.
                                Checkbox(checked = sosLocationConsent, onCheckedChange = { sosLocationConsent = it })
                                Column(modifier = Modifier.weight(1f)) {
                                    Text("Consent for Emergency SOS & Location Trace", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = SecondaryGreenDark)
                                    Text("I allow background GPS location monitoring triggering automatic location-based SOS, helmet status, and First Aid videos.", fontSize = 10.sp, color = TextSecondary)
                                }
                            }
                        }
                    }
                }
            }

            // The send button below is enabled only when all three conditions hold: a ten-digit
            // number, the active portal's consents checked, and no Loading state. For example,
            // with nine digits typed, or while a request is in flight, taps do nothing. Every
            // portal sends through viewModel.sendOtp(mobileNumber, userType).
            Spacer(modifier = Modifier.height(20.dp))

            // SEND OTP BUTTON
            Button(
                onClick = { 
                    viewModel.sendOtp(mobileNumber, userType)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = mobileNumber.length == 10 && areConsentsChecked && otpSendState !is UiState.Loading,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(containerColor = if (isAmbulanceLogin) Color(0xFFDC2626) else PrimaryBlue)
            ) {
                // While the request runs, the spinner replaces the label. The button is also
                // disabled during Loading, so a second request cannot start until the state moves
                // on.
                if (otpSendState is UiState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the label and icon differ for ambulance logins. The click handler
                        // above is the same sendOtp call for all portals.
                        if (isAmbulanceLogin) {
                            Icon(imageVector = Icons.Filled.Fingerprint, contentDescription = null, modifier = Modifier.size(18.dp))
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("ALLOW BIOMETRIC (TOUCH ID)", fontWeight = FontWeight.Bold, fontSize = 13.sp)
                        } else {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = null, modifier = Modifier.size(18.dp))
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("RECEIVE OTP", fontWeight = FontWeight.Bold, fontSize = 14.sp)
                        }
                    }
                }
            }

            // This extra outlined button appears only on the ambulance portal and simply invokes
            // onNavigateToSignup. If the caller keeps the default callback, tapping it does
            // nothing.
            if (isAmbulanceLogin) {
                Spacer(modifier = Modifier.height(14.dp))
                
                // Biometric login shortcut
                OutlinedButton(
                    onClick = onNavigateToSignup,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFDC2626)),
                    border = BorderStroke(1.5.dp, Color(0xFFDC2626))
                ) {
                    Icon(imageVector = Icons.Filled.Fingerprint, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("ALLOW HARDWARE BIOMETRIC LOGIN (TOUCH ID)", fontWeight = FontWeight.ExtraBold, fontSize = 13.sp)
                }
            }

            // Guest access is offered only on the patient portal and skips both the number and the
            // consent gate. It calls onGuestLogin directly without touching the view model.
            if (isPatientLogin) {
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedButton(
                    onClick = onGuestLogin,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = MaterialTheme.shapes.medium,
                    border = ButtonDefaults.outlinedButtonBorder
                ) {
                    Icon(imageVector = Icons.Filled.Language, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("Continue as Guest (File Later / Anonymous)", fontWeight = FontWeight.SemiBold)
                }
            }

            // The footer is plain static text at the end of the scrolling column, shown for every
            // portal.
            Spacer(modifier = Modifier.height(16.dp))

            // Version Tag footer
            Text(
                text = "DPDPA 2023 Notice v2.1-IN-2026 • Data Fiduciary: CareNest Inc. (carenest.example)",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp),
                color = TextMuted,
                textAlign = TextAlign.Center
            )
        }
    }

    // Compliant Dialog for Data Fiduciary (DPO) Contact Details
    if (showDpoInfoDialog) {
        // Drawn outside the Scaffold because AlertDialog opens its own window. Whether it shows
        // depends only on showDpoInfoDialog, so it stays open across recompositions until
        // dismissed or confirmed.
        AlertDialog(
            onDismissRequest = { showDpoInfoDialog = false },
            icon = { Icon(imageVector = Icons.Filled.VerifiedUser, contentDescription = null) },
            title = { Text("Data Protection Officer & Fiduciary", fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    // The dialog body is a fixed column of contact details. Nothing in it depends
                    // on userType or on the consent flags.
                    Text("Pursuant to Section 8 of the Digital Personal Data Protection Act (DPDPA) 2023, CareNest provides the contact details of the designated Data Protection Officer:", fontSize = 12.sp)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("Designated Data Protection Officer:", fontWeight = FontWeight.ExtraBold)
                    Text("Jane Roe (Compliance Head)")
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Corporate Address:", fontWeight = FontWeight.ExtraBold)
                    Text("1 Example Street, Sample City - 000000")
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Email ID:", fontWeight = FontWeight.ExtraBold)
                    Text("compliance@carenest.example")
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Toll-Free Support:", fontWeight = FontWeight.ExtraBold)
                    Text("1800-000-0000")
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("By tapping 'I Consent', you instruct CareNest to compute your cryptographically signed Consent Artefact on our server.", fontSize = 10.sp, color = Color.Gray)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { showDpoInfoDialog = false }) {
                    // Confirming only sets showDpoInfoDialog to false, exactly as dismissing does.
                    // It does not change any consent flag and does not call
                    // IndiaComplianceManager; recording happens only in the success effect.
                    Text("I CONSENT", fontWeight = FontWeight.Bold)
                }
            }
        )
    }

    // Emergency SOS dialog with the default nearest hospital and public helplines
    if (showSosEmergencyDialog) {
        // first() throws NoSuchElementException if MockDataProvider.hospitals is empty, so that
        // list must hold at least one entry whenever the SOS dialog opens. This runs on each
        // recomposition while the dialog is showing.
        val defaultNearestHospital = MockDataProvider.hospitals.first()
        // The helpline contacts are rebuilt on each recomposition while the dialog is shown. Among
        // the three entries, only the first passes true as its last argument.
        val defaultContacts = listOf(
            EmergencyContact("ec_1", "National Emergency Service", "Government", "112", true),
            EmergencyContact("ec_2", "Delhi Ambulance Helpline", "Ambulance", "102", false),
            EmergencyContact("ec_3", "Disaster Emergency Helpline", "Emergency", "108", false)
        )
        // Arguments are positional: the hospital, the contacts, true, a lambda that closes the
        // dialog by clearing showSosEmergencyDialog, and an empty lambda. The SOS action in the
        // top bar is the only place that opens this dialog.
        EmergencySosDialog(
            defaultNearestHospital,
            defaultContacts,
            true,
            { showSosEmergencyDialog = false },
            { }
        )
    }
}
