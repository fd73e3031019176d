/*
 * Draws the two entry screens: the splash and the role chooser. The splash waits on
 * SplashViewModel and forwards its decision to the two callbacks passed in, so navigation from it
 * is left to the caller. The chooser drives the NavHostController itself, pushing the next screen
 * for each role. Both lay out a fixed column; the chooser builds its four rows from the private
 * UserTypeCard. Text comes from string resources, except the ambulance and pharmacy cards, which
 * carry literal text and colours.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.peltelio.app.R
import com.peltelio.app.di.ViewModelFactory
import com.peltelio.app.presentation.splash.SplashNavigationTarget
import com.peltelio.app.presentation.splash.SplashViewModel
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SecondaryGreenLight
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Shows the brand while SplashViewModel checks the saved session, then hands on its target.
 */
@Composable
fun SplashContent(
    vmFactory: ViewModelFactory,
    onNavigateToUserTypeSelection: () -> Unit,
    onNavigateToRoute: (String) -> Unit
) {
    // Created through the shared factory; its navigationTarget flow alone decides where the splash
    // goes.
    val viewModel: SplashViewModel = viewModel(factory = vmFactory)
    val target by viewModel.navigationTarget.collectAsState()

    // Keyed on target, so the when runs once per new value; recomposing with the same target does
    // not navigate again.
    LaunchedEffect(target) {
        when (target) {
            // Loading leaves the splash up; each of the other three targets calls one callback.
            SplashNavigationTarget.Loading -> Unit
            // User type selection has its own callback, while both home screens go through
            // onNavigateToRoute as route strings, e.g. Screen.PatientHome.route.
            SplashNavigationTarget.UserTypeSelection -> onNavigateToUserTypeSelection()
            SplashNavigationTarget.PatientHome -> onNavigateToRoute(Screen.PatientHome.route)
            SplashNavigationTarget.DoctorDashboard -> onNavigateToRoute(Screen.DoctorDashboard.route)
        }
    }

    // The layout does not depend on target, so it stays unchanged, spinner included, until a
    // callback moves the user on.
    Box(
        modifier = Modifier.fillMaxSize().background(PrimaryBlue),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A 96 dp circle holding a 56 dp icon, centred above the text.
            Box(
                modifier = Modifier.size(96.dp).background(SurfaceCard, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.LocalHospital, contentDescription = null, tint = PrimaryBlue, modifier = Modifier.size(56.dp))
            }
            Spacer(Modifier.height(20.dp))
            Text(stringResource(R.string.splash_text), style = MaterialTheme.typography.headlineLarge, color = SurfaceCard)
            Spacer(Modifier.height(6.dp))
            Text(stringResource(R.string.app_tagline), style = MaterialTheme.typography.bodyMedium, color = PrimaryBlueLight)
            Spacer(Modifier.height(28.dp))
            CircularProgressIndicator(color = SurfaceCard, modifier = Modifier.size(28.dp), strokeWidth = 3.dp)
            Spacer(Modifier.height(10.dp))
            Text(stringResource(R.string.splash_subtext), style = MaterialTheme.typography.bodySmall, color = PrimaryBlueLight)
        }
    }
}

/**
 * The first screen without a session: each role goes to its onboarding, or straight to its login.
 */
@Composable
fun UserTypeSelectionContent(navController: NavHostController) {
    // Scrolls vertically so all four cards stay reachable on short screens; the 14 dp spacing sits
    // between every child, spacers included, and the padding follows the scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SurfaceLight)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge, color = PrimaryBlue)
        Text(stringResource(R.string.who_are_you), style = MaterialTheme.typography.headlineLarge, color = TextPrimary)
        Spacer(Modifier.height(8.dp))
        // Patient and doctor cards push onboarding routes above this screen, so back from them
        // returns here.
        UserTypeCard(
            icon = Icons.Filled.Person,
            title = stringResource(R.string.i_am_a_patient),
            subtitle = stringResource(R.string.patient_subtitle),
            tint = PrimaryBlue,
            background = PrimaryBlueLight,
            onClick = { navController.navigate(Screen.PatientOnboarding.route) }
        )
        UserTypeCard(
            icon = Icons.Filled.MedicalServices,
            title = stringResource(R.string.i_am_a_doctor),
            subtitle = stringResource(R.string.doctor_subtitle),
            tint = SecondaryGreen,
            background = SecondaryGreenLight,
            onClick = { navController.navigate(Screen.DoctorOnboarding.route) }
        )
        // Uses literal strings and fixed colours rather than resources and theme values.
        UserTypeCard(
            icon = Icons.Filled.LocalShipping,
            title = "I drive an Ambulance",
            subtitle = "Join the emergency network and take live SOS dispatches",
            tint = Color(0xFFDC2626),
            background = Color(0xFFFEE2E2),
            onClick = { navController.navigate(Screen.AmbulanceOnboarding.route) }
        )
        // Goes straight to Login with "PHARMACY" as the createRoute argument instead of an
        // onboarding route.
        UserTypeCard(
            icon = Icons.Filled.LocalPharmacy,
            title = "I run a Pharmacy",
            subtitle = "Serve prescriptions and reach patients nearby",
            tint = Color(0xFF059669),
            background = Color(0xFFECFDF5),
            onClick = { navController.navigate(Screen.Login.createRoute("PHARMACY")) }
        )
    }
}

/**
 * One role row: a tinted icon in a coloured circle, then title and subtitle.
 */
@Composable
private fun UserTypeCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    tint: Color,
    background: Color,
    onClick: () -> Unit
) {
    // The whole card takes the click, not only its text.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(modifier = Modifier.padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(52.dp).background(background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon has no contentDescription; the title beside it carries the role.
                Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(28.dp))
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = TextPrimary)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = TextSecondary)
            }
        }
    }
}
