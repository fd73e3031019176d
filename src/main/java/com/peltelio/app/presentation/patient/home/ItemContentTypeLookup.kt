package com.peltelio.app.presentation.patient.home

class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Turns a position into its item's content type. An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
