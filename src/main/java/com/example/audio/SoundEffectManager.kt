/*
 * Plays the app's short feedback sounds as tones through ToneGenerator. Each call is given the
 * sound-effects setting and plays nothing when it is off.
 */
package com.example.audio

import android.app.Application
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log

class SoundEffectManager(@Suppress("UNUSED_PARAMETER") application: Application) {
    private val toneGenerator: ToneGenerator? = try {
        ToneGenerator(AudioManager.STREAM_MUSIC, 60)
    } catch (e: RuntimeException) {
        Log.w("SoundEffectManager", "Tones unavailable", e)
        null
    }

    fun playButtonTap(enabled: Boolean) = play(enabled, ToneGenerator.TONE_PROP_BEEP, 60)

    fun playSuccess(enabled: Boolean) = play(enabled, ToneGenerator.TONE_PROP_ACK, 200)

    fun playEncouragement(enabled: Boolean) = play(enabled, ToneGenerator.TONE_PROP_PROMPT, 200)

    fun playStarCelebration(enabled: Boolean) = play(enabled, ToneGenerator.TONE_CDMA_HIGH_L, 400)

    fun playReadyChime(enabled: Boolean) = play(enabled, ToneGenerator.TONE_PROP_BEEP2, 150)

    private fun play(enabled: Boolean, tone: Int, durationMs: Int) {
        if (enabled) toneGenerator?.startTone(tone, durationMs)
    }
}
