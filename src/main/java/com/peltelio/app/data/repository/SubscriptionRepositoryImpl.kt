/*
 * Serves subscription plans and a doctor's current subscription, always wrapped in
 * Resource.Success by the shown paths. Plans come from Firestore, or from MockDataProvider when
 * Firestore returns none. Subscriptions are read from the local database's subscription DAO, and
 * purchasePlan writes new rows there, so a doctor's cached subscription exists only after a
 * purchase or renewal has stored it. Renewal goes through the same path as purchase, and every
 * public call switches to Dispatchers.IO.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.SubscriptionEntity
import com.peltelio.app.data.remote.api.SubscriptionApi
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.DoctorSubscription
import com.peltelio.app.domain.model.SubscriptionPlan
import com.peltelio.app.domain.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SubscriptionRepositoryImpl(
    private val subscriptionApi: SubscriptionApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService()
) : SubscriptionRepository {

    override suspend fun getSubscriptionPlans(): Resource<List<SubscriptionPlan>> = withContext(Dispatchers.IO) {
        // Query from Firestore
        val firestorePlans = firestoreService.getSubscriptionPlans()
        // An empty Firestore result, not only a failed one, sends the call to the provider's plan
        // list.
        if (firestorePlans.isNotEmpty()) {
            Resource.Success(firestorePlans.map {
                // Each Firestore record is copied field by field into the domain model, in the
                // constructor's positional order.
                SubscriptionPlan(it.planId, it.name, it.priceMonthly, it.priceFormatted, it.features, it.isPopular, it.badge)
            })
        } else {
            // Fall back to mock data
            Resource.Success(MockDataProvider.getSubscriptionPlans())
        }
    }

    override suspend fun getDoctorSubscription(doctorId: String): Resource<DoctorSubscription> = withContext(Dispatchers.IO) {
        val cached = db.subscriptionDao().getSubscriptionForDoctor(doctorId)
        // A stored row for this doctor wins; with no row, the fixed subscription below is returned
        // for any doctorId.
        if (cached != null) {
            return@withContext Resource.Success(
                DoctorSubscription(cached.subscriptionId, cached.doctorId, cached.planName, cached.amount, cached.startDate, cached.expiryDate, cached.status, cached.daysRemaining)
            )
        }

        // Fallback to mock
        Resource.Success(
            DoctorSubscription(
                subscriptionId = "sub_901",
                doctorId = doctorId,
                planName = "Gold Listing",
                amount = 999,
                startDate = "2026-08-01",
                expiryDate = "2026-09-01",
                status = "ACTIVE",
                daysRemaining = 17
            )
        )
    }

    override suspend fun purchasePlan(doctorId: String, planId: String, paymentId: String): Resource<DoctorSubscription> = withContext(Dispatchers.IO) {
        // An unknown planId selects the provider list's second entry (index 1), so purchases of
        // unrecognised plans still get a name and price.
        val plan = MockDataProvider.getSubscriptionPlans().find { it.planId == planId } ?: MockDataProvider.getSubscriptionPlans()[1]
        
        val subscription = DoctorSubscription(
            subscriptionId = "sub_${UUID.randomUUID().toString().take(6)}",
            doctorId = doctorId,
            planName = plan.name,
            amount = plan.priceMonthly,
            startDate = "2026-08-15",
            expiryDate = "2026-09-15",
            status = "ACTIVE",
            daysRemaining = 30
        )
        // Storing the row here is what lets a later getDoctorSubscription for this doctor return
        // this plan.
        db.subscriptionDao().insertSubscription(
            SubscriptionEntity(
                subscription.subscriptionId, subscription.doctorId, subscription.planName, subscription.amount,
                subscription.startDate, subscription.expiryDate, subscription.status, subscription.daysRemaining
            )
        )
        Resource.Success(subscription)
    }

    override suspend fun renewPlan(doctorId: String, planId: String, paymentId: String): Resource<DoctorSubscription> = withContext(Dispatchers.IO) {
        // Renewal creates a fresh subscription with a new id and inserts it, exactly as a first
        // purchase does.
        purchasePlan(doctorId, planId, paymentId)
    }
}
