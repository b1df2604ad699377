/*
 * Room entity for the "progress_medals" table, one row per medalId string.
 */
package com.example.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row keeps the medal's lock state and unlock time next to its display text.
 */
@Entity(tableName = "progress_medals")
data class MedalEntity(
    @PrimaryKey val medalId: String,
    val title: String,
    val description: String,
    val iconType: String,
    val isUnlocked: Boolean,
    val unlockedTimestamp: Long
)
