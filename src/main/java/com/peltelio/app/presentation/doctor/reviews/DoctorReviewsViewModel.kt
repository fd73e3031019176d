package com.peltelio.app.presentation.doctor.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.domain.repository.AuthRepository
import com.peltelio.app.domain.repository.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DoctorReviewsViewModel(
    private val reviewRepository: ReviewRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DoctorReviewsUiState())
    val uiState: StateFlow<DoctorReviewsUiState> = _uiState.asStateFlow()

    init {
        loadReviews()
    }

    fun loadReviews() {
        viewModelScope.launch {
            // isLoading is cleared in both branches below, so a failed fetch never leaves it stuck
            // true.
            _uiState.update { it.copy(isLoading = true) }
            val user = authRepository.getCurrentUser()
            // Without a signed-in user the reviews of "doc_1" are loaded
            val userId = user?.userId ?: "doc_1"

            val res = reviewRepository.getDoctorReviews(userId)
            if (res is Resource.Success) {
                _uiState.update {
                    // totalReviews and averageRating follow the fetched list, e.g. ratings 5, 5 and 4
                    // give 3 and 4.7, replacing the defaults; no reviews give 0.0.
                    it.copy(
                        isLoading = false,
                        reviews = res.data,
                        totalReviews = res.data.size,
                        averageRating = Math.round(res.data.map { r -> r.rating }.average() * 10) / 10.0
                    )
                }
            } else {
                // On failure the previous reviews and totalReviews are kept; only the loading flag
                // changes.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun replyToReview(reviewId: String, replyText: String) {
        viewModelScope.launch {
            val res = reviewRepository.replyToReview(reviewId, replyText)
            // The reply is set on the listed review itself: mock reviews are not stored, so a
            // reload would show them without it.
            if (res is Resource.Success) {
                _uiState.update { state ->
                    state.copy(reviews = state.reviews.map { if (it.reviewId == reviewId) it.copy(doctorReply = replyText) else it })
                }
            }
        }
    }

    fun reportReview(reviewId: String, reason: String) {
        viewModelScope.launch {
            reviewRepository.reportReview(reviewId, reason)
        }
    }
}
