/*
 * Adds the clinic setup form to a lazy list as three items, all reading one shared form State and
 * sending edits to the same view model. The first two sections are built by separate composables.
 * The third is built inline and holds the opening and closing time fields plus a map preview. Each
 * time field sends both times in one call, so the view model always gets a complete pair.
 */
package com.peltelio.app.presentation.doctor.clinic_setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.components.MapPreviewCard
import com.peltelio.app.presentation.theme.SurfaceCard

// Content of the clinic setup list: two form sections followed by the timings and map card.
internal class ClinicSetupLazyColumnContent(
    private val formState: State<ClinicSetupFormState>,
    private val viewModel: DoctorClinicSetupViewModel
) : (LazyListScope) -> Unit {

    /**
     * Implementing the function type lets an instance be passed directly as LazyColumn content;
     * the parameter is the list scope.
     */
    override fun invoke(scope: LazyListScope) {
        // Both section composables get the State object itself rather than a snapshot of its
        // value, so they read the current form each time they compose.
        scope.item { ClinicDetailsItem(formState, viewModel) }
        scope.item { ClinicContactAndDaysItem(formState, viewModel) }
        scope.item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(containerColor = SurfaceCard)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Timings & Geolocation", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The field shows only what openingTime holds in state, so typed text
                        // appears once the view model writes it back. Both fields use weight(1f),
                        // which splits the row width equally around the 10dp gap.
                        OutlinedTextField(
                            value = formState.value.openingTime,
                            onValueChange = { viewModel.onTimingsChange(it, formState.value.closingTime) },
                            modifier = Modifier.weight(1f),
                            label = { Text("Open") },
                            singleLine = true,
                            shape = MaterialTheme.shapes.medium
                        )
                        OutlinedTextField(
                            value = formState.value.closingTime,
                            onValueChange = { viewModel.onTimingsChange(formState.value.openingTime, it) },
                            modifier = Modifier.weight(1f),
                            label = { Text("Close") },
                            singleLine = true,
                            shape = MaterialTheme.shapes.medium
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    // Coordinates and the display name come from the same form state, so the
                    // preview follows edits made in the other sections.
                    MapPreviewCard(
                        latitude = formState.value.latitude,
                        longitude = formState.value.longitude,
                        clinicName = formState.value.clinicName,
                        onOpenMaps = {}
                    )
                }
            }
        }
    }
}
