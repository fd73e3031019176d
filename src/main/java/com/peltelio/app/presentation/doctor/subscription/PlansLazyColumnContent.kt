package com.peltelio.app.presentation.doctor.subscription

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

internal class PlansLazyColumnContent(private val uiState: State<SubscriptionUiState>, private val viewModel: SubscriptionViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is always the first item and still shows when there are no plans.
        scope.item { SubscriptionPlansHeader() }
        // The plan list is read once per call, so rows are added or removed only when this block
        // runs again.
        val plans = uiState.value.plans
        // One row per plan; the row reads the current state itself when it recomposes
        scope.items(plans) { plan ->
            SubscriptionPlanItem(plan, uiState.value, viewModel)
        }
    }
}
