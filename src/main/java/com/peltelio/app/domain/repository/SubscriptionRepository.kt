/*
 * Declares listing plans, reading a doctor's subscription and purchasing or renewing a plan with a
 * payment id. The nullable type lets a successful Resource hold no subscription at all.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.DoctorSubscription
import com.peltelio.app.domain.model.SubscriptionPlan

interface SubscriptionRepository {
    suspend fun getSubscriptionPlans(): Resource<List<SubscriptionPlan>>
    suspend fun getDoctorSubscription(doctorId: String): Resource<DoctorSubscription?>
    suspend fun purchasePlan(
        doctorId: String,
        planId: String,
        paymentId: String
    ): Resource<DoctorSubscription>

    suspend fun renewPlan(doctorId: String, planId: String, paymentId: String): Resource<DoctorSubscription>
}
