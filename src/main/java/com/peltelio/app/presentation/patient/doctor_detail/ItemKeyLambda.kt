package com.peltelio.app.presentation.patient.doctor_detail

// Maps an item index to the key of the item at that index.
class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    /**
     * index must be within items' bounds, or the lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
