/*
 * Keeps a doctor's registration form as one immutable state object in a StateFlow and replaces it
 * with a copy on each field edit. On submit it checks the mandatory fields, builds a Doctor,
 * registers it with the uploaded document names and saves the doctor as the current user. Progress
 * and outcome are reported through submissionState in the same form state, which the screen
 * observes. The onSuccess callback runs only after registration succeeds and the user is saved.
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.User
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.DoctorRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorRegistrationViewModel(
    private val doctorRepository: DoctorRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the form; the screen reads it through the read-only formState below.
     */
    private val _formState = MutableStateFlow(DoctorRegistrationFormState())
    val formState: StateFlow<DoctorRegistrationFormState> = _formState.asStateFlow()

    fun onNameChange(name: String) {
        _formState.update { it.copy(name = name) }
    }

    fun onMobileChange(mobile: String) {
        _formState.update { it.copy(mobile = mobile) }
    }

    fun onEmailChange(email: String) {
        _formState.update { it.copy(email = email) }
    }

    fun onSpecialityChange(speciality: String) {
        _formState.update { it.copy(speciality = speciality) }
    }

    fun onQualificationChange(q: String) {
        _formState.update { it.copy(qualification = q) }
    }

    fun onRegNumberChange(reg: String) {
        _formState.update { it.copy(registrationNumber = reg) }
    }

    fun onExperienceChange(exp: String) {
        _formState.update { it.copy(experience = exp) }
    }

    fun onFeeChange(fee: String) {
        _formState.update { it.copy(consultationFee = fee) }
    }

    fun addDocument(documentName: String) {
        _formState.update { it.copy(uploadedDocuments = it.uploadedDocuments + documentName) }
    }

    fun removeDocument(documentName: String) {
        _formState.update { it.copy(uploadedDocuments = it.uploadedDocuments - documentName) }
    }

    fun submitRegistration(onSuccess: (String) -> Unit) {
        // The snapshot is taken before the coroutine starts, so edits made while the request runs
        // are not sent.
        val state = _formState.value
        // Only these three fields are mandatory, and a whitespace-only value counts as empty; the
        // other fields fall back to defaults or may stay empty.
        if (state.name.isBlank() || state.speciality.isBlank() || state.registrationNumber.isBlank()) {
            _formState.update { it.copy(submissionState = UiState.Error("Please fill in all mandatory fields.")) }
            return
        }

        viewModelScope.launch {
            _formState.update { it.copy(submissionState = UiState.Loading) }

            // Generate doctor domain model
            val doctorId = "doc_" + UUID.randomUUID().toString().take(6)
            // The id is "doc_" plus the first six characters of a random UUID, for example
            // "doc_3f2a9c". Experience or fee text that does not parse as an Int falls back to 5
            // or 500, so "ten years" becomes 5. A new doctor starts unverified with a rating of
            // 5.0 and no reviews.
            val doctor = Doctor(
                doctorId = doctorId,
                name = state.name,
                speciality = state.speciality,
                qualification = state.qualification,
                experience = state.experience.toIntOrNull() ?: 5,
                registrationNumber = state.registrationNumber,
                rating = 5.0,
                reviewCount = 0,
                verifiedStatus = false,
                consultationFee = state.consultationFee.toIntOrNull() ?: 500,
                about = "Specialist registered on PelteLio."
            )

            val res = doctorRepository.registerDoctor(doctor, state.uploadedDocuments)
            // A blank email is saved as null. Any Resource variant other than Success or Error
            // leaves submissionState at Loading.
            when (res) {
                is Resource.Success -> {
                    // The registered doctor becomes the one signed in, so the setup that follows
                    // and a later start are theirs.
                    authRepository.saveCurrentUser(User(doctorId, state.name, state.mobile, state.email.ifBlank { null }, "DOCTOR"))
                    // The state is set before onSuccess runs, so anything the callback triggers
                    // already sees Success.
                    _formState.update { it.copy(submissionState = UiState.Success(res.data)) }
                    onSuccess(doctorId)
                }
                is Resource.Error -> {
                    _formState.update { it.copy(submissionState = UiState.Error(res.message)) }
                }
                else -> {}
            }
        }
    }
}
