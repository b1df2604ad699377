/*
 * Builds the app's Material 3 theme. Two fixed color schemes map the palette constants onto
 * Material roles. The composable picks one of them, or a wallpaper-derived dynamic scheme, and
 * wraps the content in MaterialTheme with the shared Typography. Anything composed inside reads
 * these values through MaterialTheme.
 */
package com.example.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Roles not named here, such as error, keep the defaults of lightColorScheme.
 */
private val LightColorScheme = lightColorScheme(
    primary = SkyBluePrimary,
    onPrimary = Color.White,
    primaryContainer = SkyBlueContainer,
    onPrimaryContainer = SkyBlueDark,
    secondary = SunGold,
    onSecondary = Color.Black,
    secondaryContainer = SunGoldLight,
    onSecondaryContainer = SunGoldDark,
    tertiary = MantleRed,
    onTertiary = Color.White,
    background = SoftBackground,
    onBackground = TextPrimary,
    surface = CardSurface,
    onSurface = TextPrimary,
    surfaceVariant = SkyBlueContainer,
    onSurfaceVariant = TextSecondary,
    outline = SoftBorder,
)

/**
 * No secondaryContainer or surfaceVariant is set here, so those keep darkColorScheme defaults. The
 * outline reuses the light SoftBorder.
 */
private val DarkColorScheme = darkColorScheme(
    primary = SkyBlueLight,
    onPrimary = SkyBlueDark,
    primaryContainer = SkyBluePrimary,
    onPrimaryContainer = Color.White,
    secondary = SunGold,
    onSecondary = Color.Black,
    tertiary = MantleRed,
    onTertiary = Color.White,
    background = DarkBackground,
    onBackground = DarkTextPrimary,
    surface = DarkSurface,
    onSurface = DarkTextPrimary,
    outline = SoftBorder,
)

@Composable
fun AprendiendoConJesusTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic color needs Android 12 (API level S) or later. Because dynamicColor defaults to
        // false, the fixed schemes are used unless a caller opts in, and also on older devices.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
