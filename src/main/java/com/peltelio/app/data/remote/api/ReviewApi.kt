/*
 * Review calls: submit, list by doctor, reply by review id, and report by review id. Submit and
 * reply return the resulting ReviewDto.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.ReplyReviewRequest
import com.peltelio.app.data.remote.dto.ReviewDto
import com.peltelio.app.data.remote.dto.SubmitReviewRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ReviewApi {
    @POST("api/reviews")
    suspend fun submitReview(@Body request: SubmitReviewRequest): Response<ReviewDto>

    @GET("api/reviews/doctor/{doctorId}")
    suspend fun getReviewsByDoctor(@Path("doctorId") doctorId: String): Response<List<ReviewDto>>

    @PUT("api/reviews/{reviewId}/reply")
    suspend fun replyToReview(
        @Path("reviewId") reviewId: String,
        @Body request: ReplyReviewRequest
    ): Response<ReviewDto>

    /**
     * Reporting is a POST with a free string map body whose keys are not fixed here. The reply is
     * a string-to-boolean map.
     */
    @POST("api/reviews/{reviewId}/report")
    suspend fun reportReview(@Path("reviewId") reviewId: String, @Body body: Map<String, String>): Response<Map<String, Boolean>>
}
