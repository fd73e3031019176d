/*
 * Adds one lazy-list item for each entry in the doctor's availableSlots, and draws each one
 * through SlotItemContent.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.lazy.LazyListScope
import com.peltelio.app.domain.model.Doctor

internal class AvailableSlotsContent(private val doctor: Doctor) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.run {
            val slots = doctor.availableSlots
               // No key is given, so items are tracked by position, and NoContentType gives every
               // item a null content type.
               items(
                   count = slots.size,
                   key = null,
                   contentType = ItemContentTypeLambda(NoContentType, slots),
                   itemContent = { index -> SlotItemContent(slots, index) }
               )
        }
    }
}
