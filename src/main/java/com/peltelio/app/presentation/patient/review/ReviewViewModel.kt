/*
 * Drives a review submission screen. submitReview runs in the view model's coroutine scope and
 * first sets submitState from Idle to Loading. It then fills in the author from the current user,
 * calls the review repository, and maps the Resource result to Success or Error. resetState
 * returns the flow to Idle so the screen can submit again.
 */
package com.peltelio.app.presentation.patient.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.Review
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.ReviewRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReviewViewModel(
    private val reviewRepository: ReviewRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _submitState = MutableStateFlow<UiState<Review>>(UiState.Idle)
    val submitState = _submitState.asStateFlow()

    fun submitReview(
        doctorId: String,
        rating: Int,
        reviewText: String,
        tags: List<String>
    ) {
        viewModelScope.launch {
            _submitState.value = UiState.Loading

            val currentUser = authRepository.getCurrentUser()
            // With no signed-in user, a fixed placeholder id and name are sent instead of stopping
            // the submission.
            val patientId = currentUser?.userId ?: "pat_1"
            val patientName = currentUser?.name ?: "Verified Patient"

            val result = reviewRepository.submitReview(
                patientId,
                patientName,
                doctorId,
                rating,
                reviewText,
                tags
            )

            // Any Resource case other than Success or Error leaves submitState at Loading.
            when (result) {
                is Resource.Success -> {
                    _submitState.value = UiState.Success(result.data)
                }
                is Resource.Error -> {
                    _submitState.value = UiState.Error(result.message)
                }
                else -> Unit
            }
        }
    }

    fun resetState() {
        _submitState.value = UiState.Idle
    }
}
