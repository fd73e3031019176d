/*
 * Runs the subscription screen: it fetches plans when created and preselects one, lets the screen
 * change the selection, and on checkout charges the selected plan through the payment gateway
 * before asking the repository to activate it. All screen state lives in one StateFlow that is
 * replaced by copies. Checkout reports its outcome twice, once in checkoutState and once through a
 * callback that receives the plan name.
 */
package com.peltelio.app.presentation.doctor.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltelio.app.common.Resource
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.SubscriptionPlan
import com.peltelio.app.domain.repository.SubscriptionRepository
import com.peltelio.app.payment.PaymentResult
import com.peltelio.app.payment.RazorpayGatewayHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionUiState())
    val uiState: StateFlow<SubscriptionUiState> = _uiState.asStateFlow()

    init {
        loadPlans()
    }

    private fun loadPlans() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = subscriptionRepository.getSubscriptionPlans()
            // Any non-success result only clears the loading flag, so plans and selection keep
            // whatever values they had before.
            if (result is Resource.Success) {
                _uiState.update { state ->
                    val list = result.data
                    // Preselection prefers the first plan flagged popular: plans [A, B(popular),
                    // C] select B, plans [A, C] select A, and an empty list leaves the selection
                    // null.
                    val popular = list.find { it.isPopular }
                    state.copy(
                        isLoading = false,
                        plans = list,
                        selectedPlan = popular ?: list.firstOrNull()
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun selectPlan(plan: SubscriptionPlan) {
        // Any plan is accepted here, even one not in plans, and checkout charges whichever plan is
        // stored.
        _uiState.update { it.copy(selectedPlan = plan) }
    }

    fun startCheckout(doctorId: String, onPaymentFinished: (Boolean, String) -> Unit) {
        // With no plan selected nothing launches, so checkoutState stays unchanged and the
        // callback is never called.
        val plan = _uiState.value.selectedPlan ?: return
        
        viewModelScope.launch {
            _uiState.update { it.copy(checkoutState = UiState.Loading) }
            
            // Only the monthly price is charged, and the contact fields are fixed values rather
            // than the doctor's own details.
            val gatewayResult = RazorpayGatewayHelper.startCheckout(
                planId = plan.planId,
                amountInRupees = plan.priceMonthly,
                doctorEmail = "doctor@clinic.example",
                doctorPhone = "5550100000"
            )

            if (gatewayResult is PaymentResult.Success) {
                val purchaseResult = subscriptionRepository.purchasePlan(
                    doctorId = doctorId,
                    planId = plan.planId,
                    paymentId = gatewayResult.paymentId
                )
                
                // If payment succeeded but activation did not, the error shown is a fixed message
                // rather than the repository's own error.
                if (purchaseResult is Resource.Success) {
                    _uiState.update { it.copy(
                        checkoutState = UiState.Success(purchaseResult.data),
                        currentSubscription = purchaseResult.data
                    ) }
                    // The callback runs after the state update, so observers already see the new
                    // subscription when it fires.
                    onPaymentFinished(true, plan.name)
                } else {
                    _uiState.update { it.copy(checkoutState = UiState.Error("Subscription activation failed.")) }
                    onPaymentFinished(false, plan.name)
                }
            } else if (gatewayResult is PaymentResult.Failure) {
                _uiState.update { it.copy(checkoutState = UiState.Error(gatewayResult.message)) }
                onPaymentFinished(false, plan.name)
            }
        }
    }
}
