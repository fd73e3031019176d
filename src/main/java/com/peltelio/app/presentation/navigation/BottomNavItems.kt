package com.peltelio.app.presentation.navigation

/**
 * Patient bottom navigation items
 */
val patientBottomNavItems = listOf(
    BottomNavItem.PatientHome,
    BottomNavItem.PatientSearch,
    BottomNavItem.PatientAppointments,
    BottomNavItem.PatientSaved,
    BottomNavItem.PatientProfile
)

/**
 * Doctor bottom navigation items
 */
val doctorBottomNavItems = listOf(
    BottomNavItem.DoctorDashboard,
    BottomNavItem.DoctorAppointments,
    BottomNavItem.DoctorReviews,
    BottomNavItem.DoctorAnalytics,
    BottomNavItem.DoctorProfile
)
