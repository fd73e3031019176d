/*
 * Builds the content of a doctor registration list by adding two list items to a given
 * LazyListScope: a header followed by a card holding the form. Both items get the same form State
 * holder and view model.
 */
package com.peltelio.app.presentation.doctor.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.SurfaceCard

/**
 * Because it implements the (LazyListScope) -> Unit function type, an instance can be passed
 * wherever such a list-content lambda is expected.
 */
internal class DoctorRegistrationFormLazyColumn(
    private val formState: State<DoctorRegistrationFormState>,
    private val viewModel: DoctorRegistrationViewModel,
) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls sets the on-screen order, so the header always comes before the
     * form card.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            RegistrationHeaderItem(formState, viewModel)
        }

        lazyColumn.item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(containerColor = SurfaceCard),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                // The State holder itself is passed on, not its current value.
                RegistrationFormCardContent(formState, viewModel)
            }
        }
    }

}
