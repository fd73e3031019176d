/*
 * Holds one immutable snapshot of the clinic setup form, with every field value plus the progress
 * of submitting it and the clinic returned on success.
 */
package com.peltelio.app.presentation.doctor.clinic_setup

import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Clinic

/**
 * Every field has a default, so ClinicSetupFormState() builds a fully filled form whose
 * submissionState starts as Idle.
 */
data class ClinicSetupFormState(
    val clinicName: String = "City Health & Cardiology Clinic",
    val address: String = "Block A, Sample Street",
    val area: String = "Connaught Place",
    val city: String = "New Delhi",
    val state: String = "Delhi",
    val pincode: String = "110001",
    val latitude: Double = 28.6315,
    val longitude: Double = 77.2167,
    val contactNumber: String = "+91 90000 00001",
    val paNumber: String = "+91 90000 00002",
    val openingTime: String = "09:00 AM",
    val closingTime: String = "08:00 PM",
    val workingDays: String = "Mon - Sat",
    val submissionState: UiState<Clinic> = UiState.Idle
)
