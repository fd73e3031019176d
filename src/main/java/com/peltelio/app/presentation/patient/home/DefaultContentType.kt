/*
 * Maps every item to null, so all items share one content type.
 */
package com.peltelio.app.presentation.patient.home

object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
