/*
 * Callback that removes the document with the given name through the registration view model.
 */
package com.peltelio.app.presentation.doctor.registration

class RemoveDocumentAction(
    private val viewModel: DoctorRegistrationViewModel,
    private val docName: String
) : () -> Unit {

    override fun invoke() {
        viewModel.removeDocument(docName)
    }
}
