/*
 * Lists plans, purchases or renews a plan, and reads a doctor's current subscription. Purchase and
 * renew both take a PurchaseSubscriptionRequest and return a DoctorSubscriptionDto.
 */
package com.peltelio.app.data.remote.api

import com.peltelio.app.data.remote.dto.DoctorSubscriptionDto
import com.peltelio.app.data.remote.dto.PurchaseSubscriptionRequest
import com.peltelio.app.data.remote.dto.SubscriptionPlanDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionApi {
    @GET("api/subscriptions/plans")
    suspend fun getPlans(): Response<List<SubscriptionPlanDto>>

    @POST("api/subscriptions/purchase")
    suspend fun purchasePlan(@Body request: PurchaseSubscriptionRequest): Response<DoctorSubscriptionDto>

    /**
     * The request type is the same as for purchase; only the path tells the server to renew.
     */
    @POST("api/subscriptions/renew")
    suspend fun renewPlan(@Body request: PurchaseSubscriptionRequest): Response<DoctorSubscriptionDto>

    /**
     * Returns a single DoctorSubscriptionDto, not a list, for the doctor in the path.
     */
    @GET("api/subscriptions/doctor/{doctorId}")
    suspend fun getSubscriptionByDoctor(@Path("doctorId") doctorId: String): Response<DoctorSubscriptionDto>
}
