/*
 * Room entity for the "app_settings" table, holding narration, sound, music and speech-rate
 * preferences.
 */
package com.example.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 1, so a row built with defaults always uses the same key.
 */
@Entity(tableName = "app_settings")
data class SettingsEntity(
    @PrimaryKey val id: Int = 1,
    val narrationEnabled: Boolean = true,
    val soundEffectsEnabled: Boolean = true,
    val musicEnabled: Boolean = true,
    val speechRate: Float = 0.95f
)
