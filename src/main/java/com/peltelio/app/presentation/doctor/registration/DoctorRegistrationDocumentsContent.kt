/*
 * Renders the documents step from one read of the form state: each entry in uploadedDocuments
 * becomes a row with an icon, its name and a close button, followed by an upload button. Reading
 * formState.value during composition makes the list recompose whenever the state changes. Removal
 * goes back to the view model by document name, and the upload click handler comes from
 * AddIdentityProofAction(viewModel).
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Card content for step 2 of the doctor registration: lists the uploaded
 * verification documents, each with a remove button, and offers an upload button.
 */
@Composable
internal fun DoctorRegistrationDocumentsContent(
    formState: State<DoctorRegistrationFormState>,
    viewModel: DoctorRegistrationViewModel
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "2. Verification Documents",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "Upload council certificate & degree proofs for the Verified Doctor badge.",
            color = TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(12.dp))

        // An empty list draws no rows, so the 12 dp and 10 dp spacers sit together (22 dp) above
        // the button. Duplicate names each get their own row, but removeDocument receives the name
        // rather than an index.
        formState.value.uploadedDocuments.forEach { docName ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Groups the icon and name on the left, so SpaceBetween pushes the close button to
                // the far right edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks the icon as decorative, because the text
                    // beside it already names the document.
                    Icon(
                        imageVector = Icons.Filled.Description,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = PrimaryBlue
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = docName,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The lambda captures this iteration's docName, so each close button removes only
                // its own row's entry. At 28 dp the button is smaller than the usual 48 dp touch
                // target.
                IconButton(
                    onClick = { viewModel.removeDocument(docName) },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Remove document"
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The value returned by AddIdentityProofAction(viewModel) is the click handler and is
        // built again on each recomposition.
        OutlinedButton(
            onClick = AddIdentityProofAction(viewModel),
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium
        ) {
            Text(text = "Upload Document")
        }
    }
}
