/*
 * Puts the call-initiation content inside a modal dialog card. It unpacks the doctor's fields into
 * plain parameters and passes the view model and context through unchanged. Dismissing from
 * outside the dialog and dismissing from inside the content both go to the same onDismiss.
 */
package com.peltelio.app.presentation.patient.call

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.SurfaceCard

/** The call initiation dialog for [doctor]: a card around [CallInitiationDialogContent]. */
@Composable
fun CallInitiationDialog(doctor: Doctor, viewModel: CallViewModel, onDismiss: () -> Unit) {
    // The context is read here, during composition, and passed down to the content as an ordinary
    // parameter.
    val context = LocalContext.current
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = SurfaceCard)) {
            CallInitiationDialogContent(
                doctorName = doctor.name,
                paNumber = doctor.paNumber,
                onDismiss = onDismiss,
                viewModel = viewModel,
                doctorId = doctor.doctorId,
                clinicContactNumber = doctor.clinicContactNumber,
                context = context
            )
        }
    }
}
