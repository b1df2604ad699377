/*
 * Immutable data for one story step: text, Bible citation, background drawable id and animation
 * type.
 */
package com.example.domain.model

data class StoryScene(
    val index: Int,
    val title: String,
    val dayLabel: String,
    val bibleReference: String,
    val bibleVerseText: String,
    val narrationText: String,
    val jesusGuidance: String,
    val backgroundDrawableRes: Int,
    val animationType: SceneAnimationType
)
