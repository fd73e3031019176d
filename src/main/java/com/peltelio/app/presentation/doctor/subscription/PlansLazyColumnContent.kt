package com.peltelio.app.presentation.doctor.subscription

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class PlansLazyColumnContent(private val uiState: State<SubscriptionUiState>, private val viewModel: SubscriptionViewModel) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The header is always the first item and still shows when there are no plans.
        LazyColumn.item { SubscriptionPlansHeader() }
        // The plan list is read once per call, so rows are added or removed only when this block
        // runs again.
        val uiStateValue = uiState.value
        val plans = uiStateValue.plans
        // One row per plan; the row reads the current state itself when it recomposes
        LazyColumn.items(plans) { plan ->
            SubscriptionPlanItem(plan, uiState.value, viewModel)
        }
    }
}
