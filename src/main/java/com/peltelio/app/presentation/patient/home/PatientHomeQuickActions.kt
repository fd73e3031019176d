/*
 * Renders the patient home screen's "Quick Discovery" block: a bold heading followed by two rows
 * of three equal-width chips. In the first row, each tap calls the search callback with empty
 * query, speciality and area strings and a fixed radius. The second row passes its three
 * parameterless callbacks straight through as click handlers. The composable holds no state and
 * leaves all navigation to whoever supplies the callbacks.
 */
package com.peltelio.app.presentation.patient.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueDark
import com.peltelio.app.presentation.theme.SecondaryGreen
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.TertiaryTeal
import com.peltelio.app.presentation.theme.TextPrimary

/**
 * Declared on LazyItemScope, so it can only be called from inside an item of a lazy list; the body
 * uses none of that scope's members, so the receiver only limits where it may appear. The four
 * callbacks are invoked only when a chip is tapped, not during composition.
 */
@Composable
internal fun LazyItemScope.PatientHomeQuickActions(
    onNavigateToSearch: (query: String, speciality: String, area: String, radius: Int) -> Unit,
    onNavigateToPharmacies: () -> Unit,
    onNavigateToHospitals: () -> Unit,
    onNavigateToSaved: () -> Unit
) {
    // The 16.dp horizontal padding applies on both sides, so both rows measure their chips against
    // the item width minus 32.dp.
    Column(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        "Quick Discovery",
                                        style = MaterialTheme.typography.titleLarge,
                                        fontWeight = FontWeight.Bold,
                                        color = TextPrimary
                                    )
                                    Spacer(Modifier.height(12.dp))
                                    // Each chip gets weight 1f and the row puts 10.dp between
                                    // neighbours, so the width left after the gaps is split
                                    // evenly: on a 360.dp item, 360 − 32 padding − 2 × 10 gaps =
                                    // 308.dp, about 102.7.dp per chip.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The lambda wraps the search callback so the fixed
                                        // arguments are supplied at tap time; this radius of 5 is
                                        // half the radius the other two search chips send.
                                        QuickActionChip(
                                            "Doctors Near Me",
                                            Icons.Filled.NearMe,
                                            PrimaryBlue,
                                            {
                                                // No filters, within 5 km.
                                                onNavigateToSearch("", "", "", 5)
                                            },
                                            Modifier.weight(1f)
                                        )
                                        // Sends the same empty filters as the first chip, with a
                                        // radius of 10 instead of 5.
                                        QuickActionChip(
                                            "Search by Area",
                                            Icons.Filled.LocationCity,
                                            SecondaryGreen,
                                            {
                                                onNavigateToSearch("", "", "", 10)
                                            },
                                            Modifier.weight(1f)
                                        )
                                        // Passes exactly the arguments that Search by Area passes,
                                        // so both chips make the same search call and differ only
                                        // in label, icon and colour.
                                        QuickActionChip(
                                            "Speciality Care",
                                            Icons.Filled.MedicalServices,
                                            PrimaryBlueDark,
                                            {
                                                onNavigateToSearch("", "", "", 10)
                                            },
                                            Modifier.weight(1f)
                                        )
                                    }

                                    // This 10.dp vertical gap matches the 10.dp horizontal spacing
                                    // between chips.
                                    Spacer(Modifier.height(10.dp))

                                    // Uses the same width, spacing and weights as the first row,
                                    // so the three chips line up column by column with the ones
                                    // above.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The pharmacy callback is handed over as it is, so a tap
                                        // calls it with no arguments; the hospital and
                                        // saved-doctor chips below work the same way.
                                        QuickActionChip(
                                            "Nearby Pharmacy",
                                            Icons.Filled.LocalPharmacy,
                                            SecondaryGreenDark,
                                            onNavigateToPharmacies,
                                            Modifier.weight(1f)
                                        )
                                        QuickActionChip(
                                            "Nearby Hospitals",
                                            Icons.Filled.LocalHospital,
                                            ErrorRed,
                                            onNavigateToHospitals,
                                            Modifier.weight(1f)
                                        )
                                        // Arguments are positional in the order label, icon,
                                        // colour, click handler, modifier, the same order every
                                        // chip call in this block uses.
                                        QuickActionChip(
                                            "Saved Doctors",
                                            Icons.Filled.Bookmark,
                                            TertiaryTeal,
                                            onNavigateToSaved,
                                            Modifier.weight(1f)
                                        )
                                    }
                                }
}
