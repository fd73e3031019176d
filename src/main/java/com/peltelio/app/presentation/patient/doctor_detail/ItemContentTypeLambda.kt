package com.peltelio.app.presentation.patient.doctor_detail

// Maps an item index to the content type of the item at that index.
class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    /**
     * index must be within items' bounds, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
