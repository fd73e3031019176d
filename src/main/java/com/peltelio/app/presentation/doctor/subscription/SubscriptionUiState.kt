/*
 * Holds everything the subscription screen shows as one immutable snapshot; every field has a
 * default, so the no-argument constructor gives the starting state before plans load.
 */
package com.peltelio.app.presentation.doctor.subscription

import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.DoctorSubscription
import com.peltelio.app.domain.model.SubscriptionPlan

data class SubscriptionUiState(
    val isLoading: Boolean = false,
    val plans: List<SubscriptionPlan> = emptyList(),
    val currentSubscription: DoctorSubscription? = null,
    val checkoutState: UiState<DoctorSubscription> = UiState.Idle,
    val selectedPlan: SubscriptionPlan? = null
)
