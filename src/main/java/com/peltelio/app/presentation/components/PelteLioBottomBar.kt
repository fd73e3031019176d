/*
 * Renders one navigation item per BottomNavItem, in the given order, and forwards taps to
 * onItemClick. It keeps no selection of its own, so the highlight follows currentRoute as supplied
 * by the caller.
 */
package com.peltelio.app.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.peltelio.app.presentation.navigation.BottomNavItem
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.PrimaryBlueLight
import com.peltelio.app.presentation.theme.SurfaceCard
import com.peltelio.app.presentation.theme.TextSecondary

/** The bottom navigation of a role's main screens; the item whose route is current is selected. */
@Composable
fun PelteLioBottomBar(
    items: List<BottomNavItem>,
    currentRoute: String?,
    onItemClick: (BottomNavItem) -> Unit
) {
    NavigationBar(containerColor = SurfaceCard) {
        // An item is selected when its route equals currentRoute exactly. A null currentRoute
        // selects none, and two items sharing a route are both selected. Tapping the selected item
        // still calls onItemClick.
        items.forEach { item ->
            val selected = item.route == currentRoute
            // The selected item swaps to its selectedIcon and the primary-blue colours. The title
            // serves both as the label and as the icon's content description.
            NavigationBarItem(
                selected = selected,
                onClick = { onItemClick(item) },
                icon = {
                    Icon(if (selected) item.selectedIcon else item.unselectedIcon, contentDescription = item.title)
                },
                label = { Text(item.title) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = PrimaryBlue,
                    selectedTextColor = PrimaryBlue,
                    indicatorColor = PrimaryBlueLight,
                    unselectedIconColor = TextSecondary,
                    unselectedTextColor = TextSecondary
                )
            )
        }
    }
}
