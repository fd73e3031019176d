/*
 * Renders the doctor registration form as a lazy list item inside a full-width, large-shaped card
 * with light elevation, handing the form state and view model to the card content builder.
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.peltelio.app.presentation.theme.SurfaceCard

class DoctorRegistrationCardItem(
    private val formState: State<DoctorRegistrationFormState>,
    private val viewModel: DoctorRegistrationViewModel
) {

    /**
     * Declared as an extension on LazyItemScope, so it can be invoked only from within a lazy list
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = SurfaceCard),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            content = DoctorRegistrationCardContent(formState, viewModel)
        )
    }
}
