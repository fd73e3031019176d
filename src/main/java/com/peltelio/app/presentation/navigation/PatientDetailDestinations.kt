/*
 * Builds the three patient detail destinations: a doctor profile, a clinic profile and a list of
 * nearby hospitals. Each is a Scaffold under the shared back-arrow DetailTopBar. The doctor and
 * clinic screens read their id from the current back-stack entry once and ask their ViewModel to
 * load it in a LaunchedEffect keyed on that id. They then draw whatever the collected uiState
 * holds, choosing between a loading indicator, an empty state and the content. The hospitals
 * screen has no id and loads again only through its radius chips, while taps on doctors, clinics
 * and booking leave through the NavHostController by Screen routes.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.maps.MapsHelper
import com.peltelio.app.presentation.components.EmptyStateView
import com.peltelio.app.presentation.components.FilterChipRow
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.components.MapPreviewCard
import com.peltelio.app.presentation.patient.clinic_detail.ClinicDetailViewModel
import com.peltelio.app.presentation.patient.clinic_detail.ClinicDoctorItem
import com.peltelio.app.presentation.patient.clinic_detail.ClinicInfoCard
import com.peltelio.app.presentation.patient.doctor_detail.AvailableSlotsContent
import com.peltelio.app.presentation.patient.doctor_detail.DoctorClinicCard
import com.peltelio.app.presentation.patient.doctor_detail.DoctorConnectOptions
import com.peltelio.app.presentation.patient.doctor_detail.DoctorDetailCard
import com.peltelio.app.presentation.patient.doctor_detail.DoctorDetailRow
import com.peltelio.app.presentation.patient.doctor_detail.DoctorDetailViewModel
import com.peltelio.app.presentation.patient.doctor_detail.DoctorReviewItem
import com.peltelio.app.presentation.patient.hospitals.HospitalCard
import com.peltelio.app.presentation.patient.hospitals.NearbyHospitalsViewModel
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** Top bar with a back arrow, shared by the three detail screens. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DetailTopBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit = {}) {
    // The actions slot is forwarded as given, so a caller that passes nothing gets an empty action
    // area; only the doctor screen passes one.
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = { actions() },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = SurfaceLight)
    )
}

@Composable
private fun SectionTitle(text: String) {
    // Section heading used by the detail lists; the 16 dp horizontal padding lines it up with the
    // About text and the slot row's content padding.
    Text(
        text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = TextPrimary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * Doctor profile: card and stats, connect options, slots, clinic, about and reviews, with the fee
 * and "Book Consultation" pinned at the bottom.
 */
@Composable
fun DoctorDetailContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    // Read once and remembered, because later navigation changes currentBackStackEntry and a fresh
    // read could return another screen's arguments. A missing argument gives an empty id, which is
    // still passed to loadDoctor.
    val doctorId = remember { navController.currentBackStackEntry?.arguments?.getString("doctorId") ?: "" }
    val vm: DoctorDetailViewModel = viewModel(factory = vmFactory)
    // Every emission of uiState recomposes this screen; the doctor, isSaved, isLoading and reviews
    // all come from this one state.
    val uiState by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on the id, so recomposition alone does not load again; the load runs again only if the
    // id changes or this composable re-enters composition.
    LaunchedEffect(doctorId) { vm.loadDoctor(doctorId) }
    val doctor = uiState.doctor

    Scaffold(
        topBar = {
            DetailTopBar("Doctor Profile", onBack = { navController.popBackStack() }) {
                // The save toggle is hidden until a doctor is loaded, so this screen never calls
                // toggleSave without one; the icon and its description both follow isSaved.
                if (doctor != null) {
                    IconButton(onClick = { vm.toggleSave() }) {
                        Icon(
                            if (uiState.isSaved) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                            contentDescription = if (uiState.isSaved) "Unsave" else "Save",
                            tint = PrimaryBlue
                        )
                    }
                }
            }
        },
        bottomBar = {
            doctor?.let {
                // DoctorDetailRow returns a composable that is invoked at once. The bottom bar
                // exists only once a doctor is held, and booking navigates with the id the row
                // hands back.
                DoctorDetailRow(it, onNavigateToBooking = { id ->
                    navController.navigate(Screen.AppointmentBooking.createRoute(id))
                })()
            }
        },
        containerColor = SurfaceLight
    ) { padding ->
        when {
            // Order matters: the indicator shows only while no doctor is held, so a doctor already
            // in state stays on screen during a reload, and "Doctor not found" appears only once
            // loading has ended with no doctor.
            doctor == null && uiState.isLoading -> LoadingIndicator(modifier = Modifier.padding(padding))
            doctor == null -> EmptyStateView(
                icon = Icons.Filled.PersonSearch,
                title = "Doctor not found",
                subtitle = "This profile could not be loaded.",
                modifier = Modifier.padding(padding)
            )
            else -> LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // DoctorDetailCard and DoctorConnectOptions return objects whose composable
                // members are called in place; the connect options also get the ViewModel and
                // context for their actions.
                item { with(DoctorDetailCard(doctor)) { invoke() } }
                item { with(DoctorConnectOptions(doctor, vm, context)) { Content() } }
                item {
                    SectionTitle("Available Slots")
                    // A horizontal list nested inside one vertical item; its items come from
                    // AvailableSlotsContent for this doctor.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        content = AvailableSlotsContent(doctor)
                    )
                }
                item {
                    // Opening the clinic pushes ClinicDetail above this screen, so back returns to
                    // the same doctor.
                    DoctorClinicCard(doctor, onNavigateToClinicDetail = { clinicId ->
                        navController.navigate(Screen.ClinicDetail.createRoute(clinicId))
                    }, context = context)
                }
                // The whole About item, heading included, is left out when the text is empty or
                // only whitespace.
                if (doctor.about.isNotBlank()) {
                    item {
                        SectionTitle("About")
                        Text(
                            doctor.about,
                            color = TextSecondary,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
                // The count reads the same list that is rendered below, so it always matches the
                // number of review rows.
                item { SectionTitle("Patient Reviews (${uiState.reviews.size})") }
                // Keys must be unique within the LazyColumn; two reviews with the same reviewId
                // would make Compose throw.
                items(uiState.reviews, key = { it.reviewId }) { DoctorReviewItem(it) }
            }
        }
    }
}

/**
 * Clinic profile: details, call / PA, a map preview with directions and the doctors who practise there.
 */
@Composable
fun ClinicDetailContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    // Read once and remembered, as with the doctor id; a missing argument gives an empty id that
    // is still passed to loadClinic.
    val clinicId = remember { navController.currentBackStackEntry?.arguments?.getString("clinicId") ?: "" }
    val vm: ClinicDetailViewModel = viewModel(factory = vmFactory)
    val uiState by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Loads once per clinic id rather than on every recomposition.
    LaunchedEffect(clinicId) { vm.loadClinic(clinicId) }
    val clinic = uiState.clinic

    // The title is "Clinic" until a clinic is held, then switches to its name.
    Scaffold(
        topBar = { DetailTopBar(clinic?.clinicName ?: "Clinic", onBack = { navController.popBackStack() }) },
        containerColor = SurfaceLight
    ) { padding ->
        when {
            // Same precedence as the doctor screen: loading only while no clinic is held, and
            // "Clinic not found" only after loading ends without one.
            clinic == null && uiState.isLoading -> LoadingIndicator(modifier = Modifier.padding(padding))
            clinic == null -> EmptyStateView(
                icon = Icons.Filled.LocalHospital,
                title = "Clinic not found",
                subtitle = "This clinic could not be loaded.",
                modifier = Modifier.padding(padding)
            )
            else -> {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // The call action passes the value ClinicInfoCard hands back to MapsHelper,
                    // with this screen's context.
                    item { ClinicInfoCard(clinic, onCall = { MapsHelper.makePhoneCall(context, it) }) }
                    item {
                        // "Open in Maps" gives the directions to the clinic.
                        MapPreviewCard(
                            clinic.latitude, clinic.longitude, clinic.clinicName,
                            onOpenMaps = { MapsHelper.openDirections(context, clinic.latitude, clinic.longitude, clinic.clinicName) },
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                    // The heading count and the rows below both read availableDoctors, so they
                    // stay equal.
                    item { SectionTitle("Doctors at this clinic (${clinic.availableDoctors.size})") }
                    // Choosing a doctor pushes DoctorDetail, which can push ClinicDetail again, so
                    // doctor and clinic pages can stack on each other without limit.
                    items(clinic.availableDoctors, key = { it.doctorId }) { doctor ->
                        ClinicDoctorItem(doctor, onClick = {
                            navController.navigate(Screen.DoctorDetail.createRoute(doctor.doctorId))
                        })
                    }
                }
            }
        }
    }
}

/**
 * 24x7 hospitals within the chosen radius, each with call and directions.
 */
@Composable
fun NearbyHospitalsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    // No id and no LaunchedEffect here: the only load this composable asks for is loadHospitals
    // when a radius chip is picked.
    val vm: NearbyHospitalsViewModel = viewModel(factory = vmFactory)
    val uiState by vm.uiState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        topBar = { DetailTopBar("Nearby 24x7 Hospitals", onBack = { navController.popBackStack() }) },
        containerColor = SurfaceLight
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item {
                // The selected label is rebuilt from radiusKm, e.g. 10 gives "10 km". A click
                // reverses that: substringBefore(" ") of "20 km" is "20", and toInt gives 20.
                // Every label must keep a whole number before its first space, or toInt throws.
                FilterChipRow(
                    items = listOf("5 km", "10 km", "20 km", "50 km"),
                    selected = "${uiState.radiusKm} km",
                    onSelect = { vm.loadHospitals(it.substringBefore(" ").toInt()) }
                )
            }
            when {
                // The indicator shows only while the list is empty, so hospitals already listed
                // stay visible while a new radius loads.
                uiState.isLoading && uiState.hospitals.isEmpty() -> item { LoadingIndicator() }
                // Reached with an empty list and nothing loading, so the empty state asks for a
                // wider radius.
                uiState.hospitals.isEmpty() -> item {
                    EmptyStateView(Icons.Filled.LocalHospital, "No hospitals found", "Try a wider radius.")
                }
                else -> items(uiState.hospitals, key = { it.hospitalId }) { HospitalCard(it, context) }
            }
        }
    }
}
