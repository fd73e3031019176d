/*
 * Lists the pharmacies from MockDataProvider, nearest first, in a scaffolded LazyColumn, one card
 * per pharmacy. The screen holds no state and no view model, and the list is re-sorted each time
 * the LazyColumn content runs. Each card reads the Context from composition and uses it to build
 * its contact actions through PharmacyDialAction and MapsHelper. onBack is the only navigation
 * out.
 */
package com.peltelio.app.presentation.pharmacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Pharmacy
import com.peltelio.app.maps.MapsHelper
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** Pharmacies near the patient, nearest first, each with call, WhatsApp and directions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NearbyPharmaciesScreen(onBack: () -> Unit) {
    // The Scaffold's paddingValues are applied to the list so the first rows are not drawn under
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Nearby Pharmacies", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored arrow flips direction in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = SurfaceLight)
            )
        },
        containerColor = SurfaceLight
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // sortedBy returns a new list in ascending distanceKm order and is stable, so
            // pharmacies at equal distances keep their source order. pharmacyId is the lazy key
            // and must be unique across the list.
            items(MockDataProvider.pharmacies.sortedBy { it.distanceKm }, key = { it.pharmacyId }) { pharmacy ->
                PharmacyCard(pharmacy)
            }
        }
    }
}

/**
 * Card for one pharmacy. It reads the Context itself so its buttons can hand it to
 * PharmacyDialAction and the MapsHelper calls.
 */
@Composable
private fun PharmacyCard(pharmacy: Pharmacy) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = SurfaceCard)
    ) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(pharmacy.name, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
            // Chain, distance, rating and review count, separated by bullets, on one small
            // secondary line.
            Text("${pharmacy.storeChain} \u2022 ${pharmacy.distanceKm} km \u2022 \u2605 ${pharmacy.rating} (${pharmacy.reviewCount})", fontSize = 11.sp, color = TextSecondary)
            Text(pharmacy.address, fontSize = 11.sp, color = TextSecondary)
            // listOfNotNull drops every null, so only flags that are true become badges. For
            // example, 24x7 plus Jan Aushadhi alone gives "24x7  •  Jan Aushadhi". With no flags
            // set, the list is empty and the badge Text below renders empty.
            val badges = listOfNotNull(
                if (pharmacy.isOpen24x7) "24x7" else null,
                if (pharmacy.deliveryAvailable) "Delivery ${pharmacy.deliveryRadiusKm} km \u2022 ${pharmacy.estimatedDeliveryMins} min" else null,
                if (pharmacy.hasJanAushadhiGeneric) "Jan Aushadhi" else null,
                if (pharmacy.hasOxygenCylinders) "Oxygen" else null,
                if (pharmacy.hasColdChainStorage) "Cold chain" else null
            )
            Text(badges.joinToString("  \u2022  "), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = SecondaryGreenDark)
            // joinToString with no arguments separates with ", ". An empty popularMedicines list
            // leaves just "Popular: ".
            Text("Popular: ${pharmacy.popularMedicines.joinToString()}", fontSize = 11.sp, color = TextSecondary)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A new PharmacyDialAction is built on each composition and passed directly as the
                // click handler.
                OutlinedButton(onClick = PharmacyDialAction(pharmacy.contactNumber, context)) { Text("Call") }
                // The WhatsApp button is emitted only when whatsappNumber is non-null; Call and
                // Directions always appear.
                pharmacy.whatsappNumber?.let { whatsapp ->
                    OutlinedButton(onClick = { MapsHelper.openWhatsApp(context, whatsapp) }) { Text("WhatsApp") }
                }
                // Directions passes the stored coordinates and the pharmacy name to
                // MapsHelper.openDirections.
                OutlinedButton(onClick = {
                    MapsHelper.openDirections(context, pharmacy.latitude, pharmacy.longitude, pharmacy.name)
                }) { Text("Directions") }
            }
        }
    }
}
