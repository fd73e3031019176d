/*
 * Wraps content in MaterialTheme with the app's fixed light color scheme and the shared Shapes and
 * Typography. Outside previews, it also tints the hosting Activity's status bar. Those window
 * changes run in a SideEffect, so they repeat after each successful recomposition of
 * PelteLioTheme.
 */
package com.peltelio.app.presentation.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Each on* role pairs with its base color; roles not listed keep the lightColorScheme defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = PrimaryBlue,
    onPrimary = SurfaceCard,
    primaryContainer = PrimaryBlueLight,
    onPrimaryContainer = PrimaryBlueDark,
    secondary = SecondaryGreen,
    onSecondary = SurfaceCard,
    secondaryContainer = SecondaryGreenLight,
    onSecondaryContainer = SecondaryGreenDark,
    tertiary = TertiaryTeal,
    background = SurfaceLight,
    onBackground = TextPrimary,
    surface = SurfaceCard,
    onSurface = TextPrimary,
    surfaceVariant = SurfaceLight,
    onSurfaceVariant = TextSecondary,
    error = ErrorRed,
    onError = SurfaceCard,
    errorContainer = ErrorRedLight,
    outline = SurfaceBorder
)

@Composable
fun PelteLioTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = LightColorScheme
    val view = LocalView.current
    // Previews have no Activity window, so the cast below would fail there.
    if (!view.isInEditMode) {
        SideEffect {
            // Throws ClassCastException if the view's context is not an Activity, such as a
            // ContextWrapper.
            val window = (view.context as Activity).window
            window.statusBarColor = PrimaryBlue.toArgb()
            // False asks for light status-bar icons, which suit the PrimaryBlue bar set above.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = Shapes,
        typography = Typography,
        content = content
    )
}
