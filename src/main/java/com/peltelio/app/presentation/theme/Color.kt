/*
 * Defines the app's fixed palette as hex ARGB constants, all fully opaque; Theme.kt maps many of
 * them into the Material light color scheme.
 */
package com.peltelio.app.presentation.theme

import androidx.compose.ui.graphics.Color

// ===== Primary Blue Palette =====
val PrimaryBlue = Color(0xFF006494)
val PrimaryBlueDark = Color(0xFF004C70)
val PrimaryBlueLight = Color(0xFFE1F0FA)
val PrimaryBlueVariant = Color(0xFF247BA0)

// ===== Accent & Success =====
val SecondaryGreen = Color(0xFF2A9D8F)
val SecondaryGreenLight = Color(0xFFE8F5E9)
val SecondaryGreenDark = Color(0xFF1E6F65)

// ===== Warm / Alert =====
val TertiaryTeal = Color(0xFF1B998B)
/**
 * Not part of LightColorScheme, so, like SuccessGreen and GoldAccent, it reaches composables only
 * by direct reference.
 */
val WarningAmber = Color(0xFFE76F51)
val WarningAmberLight = Color(0xFFFFF3E0)
val ErrorRed = Color(0xFFD62828)
val ErrorRedLight = Color(0xFFFFEBEE)
val SuccessGreen = Color(0xFF2E7D32)

// ===== Highlight =====
val GoldAccent = Color(0xFFFFB703)

// ===== Backgrounds & Surfaces =====
val SurfaceLight = Color(0xFFF8F9FA)
val SurfaceCard = Color(0xFFFFFFFF)
val SurfaceBorder = Color(0xFFE5E7EB)

// ===== Text Colors =====
val TextPrimary = Color(0xFF1A1A1A)
val TextSecondary = Color(0xFF6B7280)
val TextMuted = Color(0xFF9CA3AF)

// ===== Divider & Utility =====
val DividerColor = Color(0xFFE2E8F0)
/**
 * Close to GoldAccent but a separate value, so changing one does not change the other.
 */
val StarGold = Color(0xFFFFB800)
