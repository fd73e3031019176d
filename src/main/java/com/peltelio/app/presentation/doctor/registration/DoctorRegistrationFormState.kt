/*
 * Holds the doctor registration form's field values and the progress of submitting them as a
 * doctor.
 */
package com.peltelio.app.presentation.doctor.registration

import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Doctor

/**
 * Every text field starts with a non-empty default, experience and fee are kept as strings, and
 * submission starts Idle.
 */
data class DoctorRegistrationFormState(
    val name: String = "Dr. Alex Morgan",
    val mobile: String = "9000000000",
    val email: String = "dr.alex@clinic.example",
    val speciality: String = "Cardiologist",
    val qualification: String = "MBBS, MD (Medicine), DM (Cardiology)",
    val registrationNumber: String = "DMC/R/10423",
    val experience: String = "16",
    val consultationFee: String = "800",
    val uploadedDocuments: List<String> = listOf("Medical_Council_Certificate.pdf", "MD_Degree_Certificate.pdf"),
    val submissionState: UiState<Doctor> = UiState.Idle
)
