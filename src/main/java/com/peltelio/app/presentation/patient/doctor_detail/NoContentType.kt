package com.peltelio.app.presentation.patient.doctor_detail

// Every slot item shares the same (null) content type.
object NoContentType : (Any?) -> Nothing? {
    /**
     * The item is ignored, so any input, including null, yields null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
