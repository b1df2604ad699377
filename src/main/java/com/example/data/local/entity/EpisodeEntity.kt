/*
 * Room entity for the "progress_episodes" table, one row per episodeId string, storing an
 * episode's display text alongside its unlock, completion, scene and star progress.
 */
package com.example.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * currentSceneIndex and maxSceneReached are separate columns, so the current scene can differ from
 * the furthest scene reached.
 */
@Entity(tableName = "progress_episodes")
data class EpisodeEntity(
    @PrimaryKey val episodeId: String,
    val title: String,
    val subtitle: String,
    val biblicalReference: String,
    val totalScenes: Int,
    val isUnlocked: Boolean,
    val isCompleted: Boolean,
    val currentSceneIndex: Int,
    val maxSceneReached: Int,
    val starsEarned: Int,
    val lastPlayedTimestamp: Long
)
