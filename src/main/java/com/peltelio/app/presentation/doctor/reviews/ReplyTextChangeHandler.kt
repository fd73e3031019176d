/*
 * Writes each new reply text into shared state, serving as an input field's change callback.
 */
package com.peltelio.app.presentation.doctor.reviews

import androidx.compose.runtime.MutableState

internal class ReplyTextChangeHandler(
    private val replyText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        replyText.value = text
    }
}
