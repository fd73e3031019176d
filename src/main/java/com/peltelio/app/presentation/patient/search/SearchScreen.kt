/*
 * Builds the patient's doctor search screen from the view model's state and sends every user
 * action back to the view model. SearchScreen collects uiState once and passes that one snapshot
 * to the header surface, both filter chip rows, the count bar and the results body. Selecting a
 * chip calls onSpecialitySelected or onAreaSelected, and both Clear Filters controls call
 * clearFilters. The screen then recomposes with whatever new state the view model emits.
 * Navigation, booking and calling are not handled here; they go out through the callbacks the
 * caller supplies.
 */
package com.peltelio.app.presentation.patient.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.components.PelteLioBottomBar
import com.peltelio.app.presentation.components.EmptyStateView
import com.peltelio.app.presentation.components.FilterChipRow
import com.peltelio.app.presentation.components.LoadingIndicator
import com.peltelio.app.presentation.navigation.BottomNavItem
import com.peltelio.app.presentation.navigation.patientBottomNavItems
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Patient search screen: lists doctors filtered by speciality and area.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    onNavigateToDoctorDetail: (doctorId: String) -> Unit,
    onNavigateToBooking: (doctorId: String) -> Unit,
    onBottomNavClick: (BottomNavItem) -> Unit,
    onCallDoctor: (Doctor) -> Unit
) {
    // Reads the current state and subscribes to it, so each new emission recomposes the whole
    // screen with one consistent snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The context is read during composition and used only by doctorList.
    val context = LocalContext.current

    // The Scaffold's inner padding is applied to the content Column, which keeps the results clear
    // of the top and bottom bars. The bottom bar is always given the search route as its current
    // route.
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Find Doctors", fontWeight = FontWeight.Bold) })
        },
        bottomBar = {
            PelteLioBottomBar(
                items = patientBottomNavItems,
                currentRoute = BottomNavItem.PatientSearch.route,
                onItemClick = onBottomNavClick
            )
        },
        containerColor = SurfaceLight
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Top section
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = SurfaceCard,
                tonalElevation = 2.dp
            ) {
                // Receives the same uiState and viewModel as the rest of the screen, so it renders
                // the same snapshot as the chips and list.
                SearchSurfaceContent(uiState = uiState, viewModel = viewModel)
            }

            // Chips panel
            Column(modifier = Modifier.background(SurfaceCard)) {
                Text(
                    "Specialities",
                    style = MaterialTheme.typography.labelSmall,
                    color = TextSecondary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)
                )
                // Selection state comes from uiState, not from the chip row. A tap is sent to the
                // view model and shows only after the next state emission.
                FilterChipRow(
                    items = uiState.specialities,
                    selected = uiState.selectedSpeciality,
                    onSelect = { viewModel.onSpecialitySelected(it) }
                )

                Text(
                    "Areas in Delhi NCR",
                    style = MaterialTheme.typography.labelSmall,
                    color = TextSecondary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)
                )
                // Works like the speciality row, but reads areas and selectedArea and reports taps
                // to onAreaSelected.
                FilterChipRow(
                    items = uiState.areas,
                    selected = uiState.selectedArea,
                    onSelect = { viewModel.onAreaSelected(it) }
                )

                // This space stays inside the card background, so the gap below the last chip row
                // uses the card colour, not SurfaceLight.
                Spacer(Modifier.height(4.dp))
            }

            // Doctors found count bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the size of the list currently held in state. During loading this is
                // whatever list the state still has; for example, an empty list shows 0.
                Text(
                    "${uiState.doctors.size} Doctors Found",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = TextPrimary
                )
                // Clearing is only offered while a filter is active
                if (uiState.selectedSpeciality != "All Specialities" ||
                    uiState.selectedArea != "All Areas"
                ) {
                    // This button only exists when either selection differs from the literal
                    // labels "All Specialities" or "All Areas". For example, speciality "All
                    // Specialities" with area "Saket" shows it, while both defaults hide it.
                    TextButton(
                        onClick = { viewModel.clearFilters() },
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text("Clear Filters")
                    }
                }
            }

            // Results body
            when {
                // Loading is checked first. So isLoading true with an empty list shows the
                // indicator, and only isLoading false with an empty list reaches the empty state.
                uiState.isLoading -> LoadingIndicator()
                // Offers the same clearFilters action as the count bar, so the user can widen the
                // search from the empty state.
                uiState.doctors.isEmpty() -> EmptyStateView(
                    icon = Icons.Filled.SearchOff,
                    title = "No Doctors Found",
                    subtitle = "No doctors found matching your criteria. Try expanding your search radius or selecting another speciality.",
                    actionLabel = "Clear Filters",
                    onAction = { viewModel.clearFilters() }
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp)
                ) {
                    // Called inside the LazyColumn's content lambda. It receives the full uiState
                    // plus every callback, the context and the viewModel, so list items can
                    // trigger detail, booking and call actions.
                    doctorList(
                    uiState = uiState,
                    onNavigateToDoctorDetail = onNavigateToDoctorDetail,
                    context = context,
                    onNavigateToBooking = onNavigateToBooking,
                    viewModel = viewModel,
                    onCallDoctor = onCallDoctor
)}
            }
        }
    }
}
