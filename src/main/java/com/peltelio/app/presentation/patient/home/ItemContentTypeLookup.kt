/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.peltelio.app.presentation.patient.home

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside the list throws IndexOutOfBoundsException before the function runs.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
