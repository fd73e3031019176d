/*
 * Stores and reads patients' reviews of doctors across three sources: a local database reached
 * through reviewDao, a Firestore service, and the MockDataProvider list. Writes go to the local
 * table first and then to Firestore. Reads try Firestore, then the local table, then the mock
 * list, and take the first source that yields anything. Both stored forms are turned into the
 * domain Review by the two toReview overloads; the local form keeps tags as a JSON string written
 * and read with the shared Gson instance. Each public method does its work on Dispatchers.IO.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.ReviewEntity
import com.peltelio.app.data.remote.api.ReviewApi
import com.peltelio.app.data.remote.dto.ReviewDto
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Review
import com.peltelio.app.domain.repository.ReviewRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Firestore service defaults to a new FirebaseFirestoreService, so callers only have to pass
 * the API and the database.
 */
class ReviewRepositoryImpl(
    private val reviewApi: ReviewApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService()
) : ReviewRepository {

    /**
     * One Gson instance handles both the tags write in submitReview and the read in
     * toReview(ReviewEntity), so both sides use the same JSON shape for the tag list.
     */
    private val gson = Gson()

    override suspend fun submitReview(
        patientId: String,
        patientName: String,
        doctorId: String,
        rating: Int,
        reviewText: String,
        tags: List<String>
    ) = withContext(Dispatchers.IO) {
        // The id keeps only the first six characters of the UUID string, so "rev_" plus "3f2a9c"
        // gives "rev_3f2a9c". The same id is used for the local row and the Firestore document.
        val reviewId = "rev_${UUID.randomUUID().toString().take(6)}"
        // The date is a day-level string in yyyy-MM-dd form with no time part, and the same value
        // is written to both stores.
        val createdDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val newReview = Review(
            reviewId = reviewId,
            patientId = patientId,
            patientName = patientName,
            doctorId = doctorId,
            rating = rating,
            reviewText = reviewText,
            tags = tags,
            createdDate = createdDate
        )

        // 1. Save locally
        db.reviewDao().insertReview(
            ReviewEntity(
                reviewId = newReview.reviewId,
                patientId = newReview.patientId,
                patientName = newReview.patientName,
                doctorId = newReview.doctorId,
                rating = newReview.rating,
                reviewText = newReview.reviewText,
                tagsJson = gson.toJson(tags),
                createdDate = newReview.createdDate
            )
        )

        // 2. Write to Firestore
        firestoreService.submitReview(
            ReviewDto(
                reviewId = reviewId,
                patientId = patientId,
                patientName = patientName,
                doctorId = doctorId,
                rating = rating,
                reviewText = reviewText,
                tags = tags,
                createdDate = createdDate
            )
        )

        // Success is returned only after both writes finish. If either call throws, this line is
        // not reached; if the Firestore write throws, the local row has already been inserted.
        Resource.Success(newReview)
    }

    override suspend fun getDoctorReviews(doctorId: String) = withContext(Dispatchers.IO) {
        // Query Firestore reviews
        val remoteReviews = firestoreService.getReviewsForDoctor(doctorId)
        // An empty Firestore result is treated the same as having no remote data, so the local
        // table is checked next.
        if (remoteReviews.isNotEmpty()) {
            val mapped = remoteReviews.map { toReview(it) }
            return@withContext Resource.Success(mapped)
        }

        val localReviews = db.reviewDao().getReviewsForDoctor(doctorId)
        // The result is always Success. When no source has reviews for the doctor, it wraps the
        // mock filter's output, which may be an empty list.
        if (localReviews.isNotEmpty()) {
            val mapped = localReviews.map { toReview(it) }
            Resource.Success(mapped)
        } else {
            // Fall back to mock reviews for this doctor
            val filtered = MockDataProvider.reviews.filter { it.doctorId == doctorId }
            Resource.Success(filtered)
        }
    }

    override suspend fun replyToReview(reviewId: String, doctorReply: String) = withContext(Dispatchers.IO) {
        db.reviewDao().updateDoctorReply(reviewId, doctorReply)
        // Firestore's copy is read before the local one, so the reply goes there too.
        firestoreService.updateReview(reviewId, mapOf("doctorReply" to doctorReply))
        // The review replied to is returned as read from the same sources, in the same order.
        val review = firestoreService.getReviewById(reviewId)?.let { toReview(it) }
            ?: db.reviewDao().getReviewById(reviewId)?.let { toReview(it) }
            ?: MockDataProvider.reviews.find { it.reviewId == reviewId }
            ?: return@withContext Resource.Error("Review not found.")
        // copy puts the new reply on the returned review, so the caller sees it even when the
        // review came from the mock list, which the steps above do not update.
        Resource.Success(review.copy(doctorReply = doctorReply))
    }

    /**
     * Fields map one to one, and tags already arrive as a list, unlike the entity form.
     */
    private fun toReview(dto: ReviewDto) =
        Review(
            reviewId = dto.reviewId,
            patientId = dto.patientId,
            patientName = dto.patientName,
            doctorId = dto.doctorId,
            rating = dto.rating,
            reviewText = dto.reviewText,
            tags = dto.tags,
            doctorReply = dto.doctorReply,
            createdDate = dto.createdDate
        )

    private fun toReview(entity: ReviewEntity): Review {
        // Gson returns null for a null or "null" tagsJson and throws on malformed text; both cases
        // end as an empty list, so a bad row still maps to a Review. For example, ["friendly","on
        // time"] becomes a two-item list.
        val tagsList = try {
            gson.fromJson<List<String>>(entity.tagsJson, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        return Review(
            reviewId = entity.reviewId,
            patientId = entity.patientId,
            patientName = entity.patientName,
            doctorId = entity.doctorId,
            rating = entity.rating,
            reviewText = entity.reviewText,
            tags = tagsList,
            doctorReply = entity.doctorReply,
            createdDate = entity.createdDate
        )
    }

    override suspend fun reportReview(reviewId: String, reason: String) = withContext(Dispatchers.IO) {
        Resource.Success(true)
    }
}
