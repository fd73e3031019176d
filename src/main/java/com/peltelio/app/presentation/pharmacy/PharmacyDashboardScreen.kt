/*
 * Draws the pharmacy-side dashboard: a heading item followed by one card per order from the fixed
 * in-file list, inside a scaffolded LazyColumn. Every card builds its Call and WhatsApp actions
 * from the order's phone string and the Context read once at the top of the screen. The top bar's
 * Log out only invokes onLogout; nothing on this screen is cleared first.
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Private row type. items is a single preformatted display string, not a list, and is shown
 * exactly as stored.
 */
private data class PrescriptionOrder(val customerName: String, val phone: String, val items: String)

/**
 * Built once when the file is first used, so the orders never change while the screen is open.
 * Phone strings, including their country code and spaces, are passed unchanged to the dial and
 * WhatsApp actions.
 */
private val readyOrders = listOf(
    PrescriptionOrder("Rahul Mehta", "+91 98100 23456", "Augmentin 625 \u2022 Pan-D"),
    PrescriptionOrder("Priya Nair", "+91 98765 43210", "Lantus Insulin (cold chain)"),
    PrescriptionOrder("Amit Kumar", "+91 99110 77881", "Telma-H \u2022 Generic Metformin"),
)

/** Riverside Chemist's counter: prescriptions ready for pickup, each customer reachable by call or WhatsApp. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PharmacyDashboardScreen(onLogout: () -> Unit) {
    /**
     * Read once for the whole screen and captured by every card's actions, unlike
     * NearbyPharmaciesScreen, where each card reads its own.
     */
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Riverside Chemist", fontWeight = FontWeight.SemiBold) },
                actions = {
                    TextButton(onClick = onLogout, colors = ButtonDefaults.textButtonColors(contentColor = ErrorRed)) {
                        // The text takes its red from the button's contentColor (ErrorRed), not
                        // from a colour set on the Text.
                        Text("Log out", fontWeight = FontWeight.Bold)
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
            // The heading is its own lazy item, so it scrolls with the orders and gets the same
            // 12dp spacing as the cards.
            item {
                Text("Prescriptions ready for pickup", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
            }
            // No key is given, so Compose tracks these items by their index in readyOrders.
            items(readyOrders) { order ->
                Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = SurfaceCard)) {
                    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(order.customerName, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
                        Text("${order.phone} \u2022 ${order.items}", fontSize = 11.sp, color = TextSecondary)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Both buttons take the raw order.phone; the WhatsApp action also
                            // receives the customer name.
                            OutlinedButton(onClick = PharmacyDialAction(order.phone, context)) { Text("Call") }
                            OutlinedButton(onClick = PharmacyWhatsAppAction(order.phone, order.customerName, context)) {
                                Text("Notify on WhatsApp")
                            }
                        }
                    }
                }
            }
        }
    }
}
