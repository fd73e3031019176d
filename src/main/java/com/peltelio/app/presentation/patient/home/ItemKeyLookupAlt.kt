package com.peltelio.app.presentation.patient.home

class ItemKeyLookupAlt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Turns a position into its item's key. An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
