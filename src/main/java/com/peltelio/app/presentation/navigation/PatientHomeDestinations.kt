/*
 * Builds the patient home and saved-doctors tabs, the search screen and the tab navigation they
 * share. navigateToPatientTab keeps home as the root of the tab stack, saving and restoring each
 * tab's state, and every bottom bar here, plus the one inside SearchScreen, routes through it.
 * PatientHomeContent collects PatientHomeViewModel state, hands the State object itself to several
 * item builders and loads again whenever the user comes back. Search callbacks from home go
 * through patientSearchNavigator, which encodes the text into the Search route. Search and saved
 * doctors each pair a CallViewModel with a local callDoctor state that opens CallInitiationDialog.
 */
package com.peltelio.app.presentation.navigation

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.presentation.components.DoctorCard
import com.peltelio.app.presentation.components.EmergencySosDialog
import com.peltelio.app.presentation.components.EmptyStateView
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.components.PelteLioBottomBar
import com.peltelio.app.presentation.patient.call.CallInitiationDialog
import com.peltelio.app.presentation.patient.call.CallViewModel
import com.peltelio.app.presentation.patient.home.DefaultContentType
import com.peltelio.app.presentation.patient.home.DoctorDirectionsClick
import com.peltelio.app.presentation.patient.home.ItemContentTypeLookup
import com.peltelio.app.presentation.patient.home.NearbyDoctorsHeader
import com.peltelio.app.presentation.patient.home.NearbyHospitalItem
import com.peltelio.app.presentation.patient.home.NearbyHospitalsHeader
import com.peltelio.app.presentation.patient.home.OfflineSyncBanner
import com.peltelio.app.presentation.patient.home.PatientHomeCardItem
import com.peltelio.app.presentation.patient.home.PatientHomeQuickActions
import com.peltelio.app.presentation.patient.home.PatientHomeSearchItem
import com.peltelio.app.presentation.patient.home.PatientHomeSpecialitiesContent
import com.peltelio.app.presentation.patient.home.PatientHomeDoctorKeyAt
import com.peltelio.app.presentation.patient.home.PatientHomeViewModel
import com.peltelio.app.presentation.patient.home.RecentSearchesItem
import com.peltelio.app.presentation.patient.home.SearchCard
import com.peltelio.app.presentation.patient.home.doctorItemContent
import com.peltelio.app.presentation.patient.saved.SavedDoctorsViewModel
import com.peltelio.app.presentation.patient.search.SearchScreen
import com.peltelio.app.presentation.patient.search.SearchViewModel
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.domain.model.Doctor

/**
 * A patient bottom-bar tab: one copy of each tab above home, each tab's state kept. Home pops back
 * to the home screen itself, so a stack saved above it (a search opened from the home) never returns.
 */
internal fun NavHostController.navigateToPatientTab(route: String) {
    // popBackStack returns true only when home is on the stack. It then pops everything above
    // home, saving that stack, and the function stops. Example: from Home, Search, DoctorDetail,
    // tapping Home lands on Home in one step. Otherwise, and for every other tab, the navigate
    // below runs.
    if (route == Screen.PatientHome.route && popBackStack(route, inclusive = false, saveState = true)) return
    navigate(route) {
        // Everything above home is popped with its state saved before the tab is pushed, so Home,
        // Search, DoctorDetail followed by a Saved tap leaves Home, Saved.
        popUpTo(Screen.PatientHome.route) { saveState = true }
        // Tapping the tab already on top does not push a second copy.
        launchSingleTop = true
        // Brings back whatever was saved when this tab was last popped, such as its own stack
        // above it.
        restoreState = true
    }
}

/** The home fragments' search callback: (query, speciality, area, radius km). */
private fun patientSearchNavigator(navController: NavHostController): (String, String, String, Int) -> Unit =
    { query, speciality, area, radius ->
        navController.navigate(Screen.Search.createRoute(Uri.encode(query), Uri.encode(speciality), Uri.encode(area), radius))
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PatientHomeContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val vm: PatientHomeViewModel = viewModel(factory = vmFactory)
    // The State is kept, not only its value, because PatientHomeCardItem, the specialities row and
    // RecentSearchesItem take the State itself and read its latest value on their own.
    val stateHolder = vm.uiState.collectAsState()
    val state = stateHolder.value
    val context = LocalContext.current
    // Remembered per navController, so every search entry point on the home gets the same lambda
    // across recompositions.
    val onNavigateToSearch = remember(navController) { patientSearchNavigator(navController) }
    // These three lambdas are rebuilt on each recomposition; each pushes its destination above
    // home.
    val onNavigateToDoctorDetail: (String) -> Unit = { navController.navigate(Screen.DoctorDetail.createRoute(it)) }
    val onNavigateToBooking: (String) -> Unit = { navController.navigate(Screen.AppointmentBooking.createRoute(it)) }
    val onNavigateToHospitals = { navController.navigate(Screen.NearbyHospitals.route) }
    // init loads the home; each later return to it (from Search, say) loads it again, recent
    // searches included. The list keeps its scroll position across the reload.
    var shown by rememberSaveable { mutableStateOf(false) }
    // First visit: shown is false, so nothing is requested here and the ViewModel's own first load
    // stands. Back from Search, rememberSaveable restores shown as true, so loadHomeData runs once
    // per return.
    LaunchedEffect(Unit) {
        if (shown) vm.loadHomeData()
        shown = true
    }
    val listState = rememberLazyListState()
    // The bookmark follows the observed saved list.
    val doctors = state.nearbyDoctors.map { d -> d.copy(isSaved = state.savedDoctors.any { it.doctorId == d.doctorId }) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("Hello, ${state.patientName}", fontWeight = FontWeight.Bold)
                        Text("Find trusted doctors near you", style = MaterialTheme.typography.bodySmall)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = PrimaryBlue, titleContentColor = Color.White)
            )
        },
        bottomBar = {
            PelteLioBottomBar(
                items = patientBottomNavItems,
                currentRoute = Screen.PatientHome.route,
                onItemClick = { navController.navigateToPatientTab(it.route) }
            )
        },
        containerColor = SurfaceLight
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The banner appears when offline or when anything waits to sync, e.g. online with 3
            // pending; its sync button calls manualSync.
            if (!state.isOnline || state.pendingSyncCount > 0) {
                OfflineSyncBanner(uiState = state, onSyncNow = vm::manualSync)
            }
            // While loading, the whole list is replaced by the indicator, and the banner above it
            // stays.
            if (state.isLoading) {
                LoadingIndicator()
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = 16.dp)) {
                    // These builders return objects invoked with the item scope; the search item,
                    // SearchCard, quick actions, specialities and headers all share the same
                    // search callback.
                    item { PatientHomeSearchItem(onNavigateToSearch).invoke(this) }
                    item { PatientHomeCardItem(vm, stateHolder).invoke(this) }
                    item { SearchCard(onNavigateToSearch) }
                    item {
                        // Pharmacies, hospitals and saved each push their route above home; Saved
                        // goes through navigate here, not through the tab helper.
                        PatientHomeQuickActions(
                            onNavigateToSearch = onNavigateToSearch,
                            onNavigateToPharmacies = { navController.navigate(Screen.NearbyPharmacies.route) },
                            onNavigateToHospitals = onNavigateToHospitals,
                            onNavigateToSaved = { navController.navigate(Screen.SavedDoctors.route) }
                        )
                    }
                    item {
                        Text(
                            "Popular Specialities",
                            style = MaterialTheme.typography.titleLarge,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                        // A horizontal list nested in one item; its chips come from the State and
                        // open Search through the shared callback.
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            content = PatientHomeSpecialitiesContent(stateHolder, onNavigateToSearch)
                        )
                    }
                    // The recent searches row is left out entirely when there are none.
                    if (state.recentSearches.isNotEmpty()) {
                        item { RecentSearchesItem(stateHolder, onNavigateToSearch) }
                    }
                    item { NearbyDoctorsHeader(onNavigateToSearch) }
                    // doctors is nearbyDoctors with isSaved rechecked against savedDoctors on
                    // every recomposition: nearby [A, B] with saved [B] gives A unsaved and B
                    // saved. Key and content type are looked up by index in that list, and the key
                    // lambda casts each element to Doctor to read its doctorId, so ids must be
                    // unique.
                    items(
                        count = doctors.size,
                        key = PatientHomeDoctorKeyAt({ (it as Doctor).doctorId }, doctors),
                        contentType = ItemContentTypeLookup(DefaultContentType, doctors),
                        itemContent = doctorItemContent(doctors, onNavigateToDoctorDetail, context, onNavigateToBooking, vm)
                    )
                    // Hospitals follow the doctors; the header opens the full NearbyHospitals
                    // screen.
                    item { NearbyHospitalsHeader(onNavigateToHospitals) }
                    // Keyed by hospitalId; each item gets the context for its actions.
                    items(state.nearbyHospitals, key = { it.hospitalId }) { hospital ->
                        NearbyHospitalItem(hospital, context)
                    }
                }
            }
        }
    }

    // Composed after the Scaffold while isSosDialogOpen holds; dismissing calls closeSosDialog,
    // and the broadcast goes through triggerSosBroadcast with the nearest hospital, contacts and
    // online flag shown.
    if (state.isSosDialogOpen) {
        EmergencySosDialog(
            nearestHospital = state.nearestEmergencyHospital,
            emergencyContacts = state.emergencyContacts,
            isOnline = state.isOnline,
            onDismiss = vm::closeSosDialog,
            onTriggerSosBroadcast = vm::triggerSosBroadcast
        )
    }
}

@Composable
fun SearchContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val vm: SearchViewModel = viewModel(factory = vmFactory)
    // Read once and remembered, so later back-stack changes cannot swap in another entry's
    // arguments.
    val args = remember { navController.currentBackStackEntry?.arguments }
    // Route arguments are applied once per entry, so coming back from a doctor keeps the filters.
    var applied by rememberSaveable { mutableStateOf(false) }
    // First visit: applied is false, so the route's query, speciality, area and radius go to the
    // ViewModel. Back from a doctor, applied is restored as true and the user's current filters
    // stay. A radius that is absent or not a number, such as "abc", becomes 5.
    LaunchedEffect(Unit) {
        if (!applied) {
            vm.initSearchParams(
                query = args?.getString("query").orEmpty(),
                speciality = args?.getString("speciality").orEmpty(),
                area = args?.getString("area").orEmpty(),
                radius = args?.getString("radius")?.toIntOrNull() ?: 5
            )
            applied = true
        }
    }
    // A second ViewModel from the same factory drives the call dialog.
    val callViewModel: CallViewModel = viewModel(factory = vmFactory)
    // The dialog shows while this holds a doctor; dismissing sets it back to null, and a new call
    // tap replaces the doctor, so at most one dialog is open.
    var callDoctor by remember { mutableStateOf<Doctor?>(null) }
    // Bottom bar taps go through the tab helper, so leaving for a tab pops this search with its
    // state saved.
    SearchScreen(
        viewModel = vm,
        onNavigateToDoctorDetail = { navController.navigate(Screen.DoctorDetail.createRoute(it)) },
        onNavigateToBooking = { navController.navigate(Screen.AppointmentBooking.createRoute(it)) },
        onBottomNavClick = { navController.navigateToPatientTab(it.route) },
        onCallDoctor = { callDoctor = it }
    )
    callDoctor?.let { CallInitiationDialog(it, callViewModel) { callDoctor = null } }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedDoctorsContent(vmFactory: ViewModelFactory, navController: NavHostController) {
    val vm: SavedDoctorsViewModel = viewModel(factory = vmFactory)
    val state by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Same pairing as on Search: one CallViewModel and one callDoctor, set by a card's call
    // button.
    val callViewModel: CallViewModel = viewModel(factory = vmFactory)
    var callDoctor by remember { mutableStateOf<Doctor?>(null) }
    // Shown while callDoctor is set; its dismiss clears it.
    callDoctor?.let { CallInitiationDialog(it, callViewModel) { callDoctor = null } }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Saved Doctors", fontWeight = FontWeight.Bold) }) },
        bottomBar = {
            PelteLioBottomBar(
                items = patientBottomNavItems,
                currentRoute = Screen.SavedDoctors.route,
                onItemClick = { navController.navigateToPatientTab(it.route) }
            )
        },
        containerColor = SurfaceLight
    ) { padding ->
        when {
            // Loading wins over the empty state, so "No saved doctors" shows only after the list
            // has loaded empty.
            state.isLoading -> LoadingIndicator(modifier = Modifier.padding(padding))
            // The action opens Search through createRoute with its default arguments, pushed above
            // this tab.
            state.savedDoctors.isEmpty() -> EmptyStateView(
                icon = Icons.Outlined.BookmarkBorder,
                title = "No saved doctors",
                subtitle = "Bookmark doctors to find them here, even offline.",
                modifier = Modifier.padding(padding),
                actionLabel = "Find Doctors",
                onAction = { navController.navigate(Screen.Search.createRoute()) }
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(vertical = 8.dp)
            ) {
                // The bookmark here always removes: removeSaved drops the doctor, and the row goes
                // once the state no longer lists it. Keys are doctorIds and must be unique;
                // directions come from DoctorDirectionsClick with this context.
                items(state.savedDoctors, key = { it.doctorId }) { doctor ->
                    DoctorCard(
                        doctor = doctor,
                        onViewProfile = { navController.navigate(Screen.DoctorDetail.createRoute(doctor.doctorId)) },
                        onCall = { callDoctor = doctor },
                        onDirections = DoctorDirectionsClick(context, doctor),
                        onBook = { navController.navigate(Screen.AppointmentBooking.createRoute(doctor.doctorId)) },
                        onToggleSave = { vm.removeSaved(doctor) },
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }
}
