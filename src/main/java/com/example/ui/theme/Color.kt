/*
 * Defines the app's fixed palette as Compose Color constants in ARGB hex, fully opaque, grouped by
 * hue into base, dark, light and container shades. Theme.kt maps them onto Material color roles.
 */
package com.example.ui.theme

import androidx.compose.ui.graphics.Color

// Primary brand (sky blue)
val SkyBluePrimary = Color(0xFF1E88E5)
val SkyBlueDark = Color(0xFF1565C0)
val SkyBlueLight = Color(0xFFBBDEFB)
val SkyBlueContainer = Color(0xFFE3F2FD)

// Sun gold
val SunGold = Color(0xFFFFB300)
val SunGoldDark = Color(0xFFF57F17)
val SunGoldLight = Color(0xFFFFF8E1)

// Mantle red
val MantleRed = Color(0xFFE53935)
val MantleRedLight = Color(0xFFFFEBEE)

// Garden green
val GardenGreen = Color(0xFF43A047)
val GardenGreenLight = Color(0xFFE8F5E9)

// Neutrals
val SoftBackground = Color(0xFFF5F9FF)
val CardSurface = Color(0xFFFFFFFF)
val TextPrimary = Color(0xFF1A233A)
val TextSecondary = Color(0xFF5A667A)
val SoftBorder = Color(0xFFD6E4F0)

// Dark mode
val DarkSurface = Color(0xFF121B2B)
/**
 * DarkBackground backs whole screens, while DarkSurface backs cards. DarkTextPrimary is drawn on
 * both.
 */
val DarkBackground = Color(0xFF0D131F)
val DarkTextPrimary = Color(0xFFF0F4FA)
