/*
 * Click handler that asks the view model to open the SOS dialog.
 */
package com.peltelio.app.presentation.patient.home

internal class PatientHomeOpenSosAction(private val viewModel: PatientHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openSosDialog()
    }
}
