package com.peltelio.app.payment

import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Simulated Razorpay checkout helper.
 * After a short delay it returns either mock payment identifiers
 * or a declined-transaction failure, depending on [startCheckout]'s flag.
 */
object RazorpayGatewayHelper {

    suspend fun startCheckout(
        planId: String,
        amountInRupees: Int,
        doctorEmail: String,
        doctorPhone: String,
        shouldSimulateSuccess: Boolean = true
    ): PaymentResult {
        // Simulate checkout processing delays
        delay(1500)

        return if (shouldSimulateSuccess) {
            // Generate mock payment identifiers
            val mockPaymentId = "pay_${System.currentTimeMillis().toString().takeLast(10)}"
            // Inclusive ranges give a five-digit order number and a six-digit signature.
            val mockOrderId = "order_${(10000..99999).random(Random.Default)}"
            val mockSignature = "sig_${(100000..999999).random(Random.Default)}"
            PaymentResult.Success(
                paymentId = mockPaymentId,
                orderId = mockOrderId,
                signature = mockSignature
            )
        } else {
            // Decline and cancellation share this one result, always with code 500.
            PaymentResult.Failure(
                code = 500,
                message = "Transaction declined by bank or user cancelled checkout."
            )
        }
    }
}
