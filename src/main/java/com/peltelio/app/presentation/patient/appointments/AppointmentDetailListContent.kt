/*
 * Fills a lazy list with the detail view for one appointment, written as a function object applied
 * to a LazyListScope. Each run adds three items in a fixed order: the header, a card holding the
 * body, then a column of action buttons. The buttons never act on the appointment themselves; each
 * one only sets one of three MutableState flags handed in by the caller to true. Which buttons
 * appear depends on an exact match of the appointment's status string.
 */
package com.peltelio.app.presentation.patient.appointments

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * Implementing the function type (LazyListScope) -> Unit lets an instance go wherever list-content
 * lambdas are accepted; the three flags are shared state owned by whoever builds this object.
 */
internal class AppointmentDetailListContent(
    private val appt: Appointment,
    private val context: Context,
    private val showRescheduleDialog: MutableState<Boolean>,
    private val showCancelDialog: MutableState<Boolean>,
    private val showReviewDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls below is the order shown on screen, so moving one moves it in
     * the list.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            AppointmentDetailHeader(appt = appt)
        }
        // The context is passed through only to the card body, which is the only code here that
        // receives it.
        listScope.item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                colors =
                CardDefaults.cardColors(
                containerColor = SurfaceCard,
                ),
            ) {
                AppointmentDetailCardBody(context = context, appt = appt)
            }
        }
        listScope.item {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The match is exact and case-sensitive, so "confirmed" or "Cancelled" gets no
                // reschedule or cancel button.
                val canReschedule = appt.status == "Confirmed" ||
                    appt.status == "Rescheduled"
                // Cancel sits inside this same check, so cancelling is offered just when
                // rescheduling is.
                if (canReschedule) {
                    Button(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        onClick = {
                            showRescheduleDialog.value = true
                        },
                        shape = MaterialTheme.shapes.medium,
                        colors =
                        ButtonDefaults.buttonColors(
                        containerColor = PrimaryBlue,
                        ),
                        content = { Text("Reschedule Appointment") },
                    )

                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        onClick = {
                            showCancelDialog.value = true
                        },
                        shape = MaterialTheme.shapes.medium,
                        colors =
                        ButtonDefaults.outlinedButtonColors(
                        contentColor = ErrorRed,
                        ),
                        content = { Text("Cancel Appointment") },
                    )
                }
                // The review check runs on its own. Since one status cannot equal two strings, at
                // most one group shows: "Completed" gives only the review button, "Rescheduled"
                // gives the two buttons above, and any other status leaves the column empty.
                val canReview = appt.status == "Completed"
                if (canReview) {
                    Button(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        onClick = {
                            showReviewDialog.value = true
                        },
                        shape = MaterialTheme.shapes.medium,
                        colors =
                        ButtonDefaults.buttonColors(
                        containerColor = SecondaryGreen,
                        ),
                        content = { Text("Rate & Review Doctor") },
                    )
                }
            }
        }
    }
}
