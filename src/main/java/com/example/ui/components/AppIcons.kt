/*
 * Names the Material icons the screens use under app-level roles, so a screen asks for
 * AppIcons.arrowNext rather than a particular Material icon. Each getter returns the shared
 * Material ImageVector, which Material builds once on first use.
 */
package com.example.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.Replay
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    val arrowBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val arrowNext: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward
    val checkCircle: ImageVector get() = Icons.Filled.CheckCircle
    val menuBook: ImageVector get() = Icons.AutoMirrored.Filled.MenuBook
    val pause: ImageVector get() = Icons.Filled.Pause
    val quiz: ImageVector get() = Icons.Filled.Quiz
    val replay: ImageVector get() = Icons.Filled.Replay
    val sparkle: ImageVector get() = Icons.Filled.AutoAwesome
    val trophy: ImageVector get() = Icons.Filled.EmojiEvents
}
