/*
 * One Spanish TextToSpeech voice offered to the user: the engine's voice name, a readable label,
 * whether it works without a network and the engine's quality value.
 */
package com.example.audio

data class SpanishVoiceOption(
    val name: String,
    val label: String,
    val isOffline: Boolean,
    val qualityScore: Int
)
