package com.peltelio.app.presentation.patient.home

/**
 * Returns null for any item, giving all items one shared content type.
 */
object DefaultContentTypeAlt : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
