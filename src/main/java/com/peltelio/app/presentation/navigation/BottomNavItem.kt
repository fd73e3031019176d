/*
 * Defines the fixed set of bottom navigation entries for the patient and doctor roles. Each entry
 * pairs a route string taken from Screen with a label and two icons, a filled variant in
 * selectedIcon and an outlined variant in unselectedIcon. Which icon is shown is decided by
 * whatever code reads these objects, not here. All ten entries sit in one sealed hierarchy, so an
 * exhaustive when over BottomNavItem must cover both roles. The ordered per-role lists are kept
 * separately in BottomNavItems.kt.
 */
package com.peltelio.app.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.RateReview
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bottom navigation items for the Patient and Doctor roles
 */
sealed class BottomNavItem(
    val route: String,
    val title: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
) {
    // Patient Bottom Navigation Items
    data object PatientHome : BottomNavItem(
        route = Screen.PatientHome.route,
        title = "Home",
        selectedIcon = Icons.Filled.Home,
        unselectedIcon = Icons.Outlined.Home
    )

    /**
     * Unlike the other entries, the route comes from calling Screen.Search.createRoute() with no
     * arguments. That call runs once, when this object is first initialized, so whatever it
     * returns stays fixed for the life of the process.
     */
    data object PatientSearch : BottomNavItem(
        route = Screen.Search.createRoute(),
        title = "Search",
        selectedIcon = Icons.Filled.Search,
        unselectedIcon = Icons.Outlined.Search
    )

    data object PatientAppointments : BottomNavItem(
        route = Screen.PatientAppointments.route,
        title = "Appointments",
        selectedIcon = Icons.Filled.CalendarMonth,
        unselectedIcon = Icons.Outlined.CalendarMonth
    )

    /**
     * The filled icon is Bookmark but the outlined one is BookmarkBorder, so the two icon names
     * differ here; keep that pairing if these icons change.
     */
    data object PatientSaved : BottomNavItem(
        route = Screen.SavedDoctors.route,
        title = "Saved",
        selectedIcon = Icons.Filled.Bookmark,
        unselectedIcon = Icons.Outlined.BookmarkBorder
    )

    data object PatientProfile : BottomNavItem(
        route = Screen.PatientProfile.route,
        title = "Profile",
        selectedIcon = Icons.Filled.Person,
        unselectedIcon = Icons.Outlined.Person
    )

    // Doctor Bottom Navigation Items
    data object DoctorDashboard : BottomNavItem(
        route = Screen.DoctorDashboard.route,
        title = "Dashboard",
        selectedIcon = Icons.Filled.Dashboard,
        unselectedIcon = Icons.Outlined.Dashboard
    )

    /**
     * Shares the title Appointments with PatientAppointments but uses a different Screen route and
     * the Event icons, so the title alone does not identify an entry; compare the route or the
     * object itself.
     */
    data object DoctorAppointments : BottomNavItem(
        route = Screen.DoctorAppointments.route,
        title = "Appointments",
        selectedIcon = Icons.Filled.Event,
        unselectedIcon = Icons.Outlined.Event
    )

    data object DoctorReviews : BottomNavItem(
        route = Screen.DoctorReviews.route,
        title = "Reviews",
        selectedIcon = Icons.Filled.RateReview,
        unselectedIcon = Icons.Outlined.RateReview
    )

    data object DoctorAnalytics : BottomNavItem(
        route = Screen.DoctorAnalytics.route,
        title = "Analytics",
        selectedIcon = Icons.Filled.BarChart,
        unselectedIcon = Icons.Outlined.BarChart
    )

    /**
     * Also titled Profile like PatientProfile, but it routes to Screen.DoctorProfile and uses
     * AccountCircle icons instead of Person.
     */
    data object DoctorProfile : BottomNavItem(
        route = Screen.DoctorProfile.route,
        title = "Profile",
        selectedIcon = Icons.Filled.AccountCircle,
        unselectedIcon = Icons.Outlined.AccountCircle
    )
}
