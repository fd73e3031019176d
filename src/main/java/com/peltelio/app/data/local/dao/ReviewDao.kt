/*
 * Local store of doctor reviews, listed per doctor with the newest createdDate first.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.ReviewEntity

@Dao
interface ReviewDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReview(review: ReviewEntity)

    /**
     * This is a one-shot list that does not refresh after insertReview or updateDoctorReply, so
     * callers must query again.
     */
    @Query("SELECT * FROM reviews WHERE doctorId = :doctorId ORDER BY createdDate DESC")
    suspend fun getReviewsForDoctor(doctorId: String): List<ReviewEntity>

    /**
     * Returns null when no row has this reviewId.
     */
    @Query("SELECT * FROM reviews WHERE reviewId = :reviewId")
    suspend fun getReviewById(reviewId: String): ReviewEntity?

    @Query("UPDATE reviews SET doctorReply = :doctorReply WHERE reviewId = :reviewId")
    suspend fun updateDoctorReply(reviewId: String, doctorReply: String)
}
