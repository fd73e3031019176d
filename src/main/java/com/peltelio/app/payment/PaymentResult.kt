/*
 * Checkout outcome: gateway identifiers on success, or an error code and message.
 */
package com.peltelio.app.payment

sealed interface PaymentResult {
    data class Success(val paymentId: String, val orderId: String, val signature: String) : PaymentResult
    data class Failure(val code: Int, val message: String) : PaymentResult
}
