/*
 * Callback that adds one fixed document name to the registration view model.
 */
package com.peltelio.app.presentation.doctor.registration

class AddIdentityProofAction(
    private val viewModel: DoctorRegistrationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.addDocument("Identity_Proof_Aadhaar.pdf")
    }
}
