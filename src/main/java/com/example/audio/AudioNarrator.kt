/*
 * Narrates Spanish text through Android TextToSpeech and exposes the speaking state, a ranked list
 * of Spanish voices and the chosen voice name as StateFlows. Construction starts the engine
 * asynchronously, and onInit configures the voice, pitch, rate and progress listener before
 * setting isInitialized. Until then, speakSegments only records lastSegments. Each narration bumps
 * activeSessionId and tags its utterances with it, so the listener reacts only to the current
 * session, and onFinished is posted to the main thread once the utterance marked _last is done.
 * stop and shutdown also bump the session and drop any pending callback.
 */
package com.example.audio

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * CONFIGURACIÓN DE VOZ EN ESPAÑOL:
 * 
 * 1. Prioridad de idioma (si no hay voces listadas): es-US > es-MX > es-ES > es (genérico)
 * 2. Velocidad: ajustable con setSpeechRate (0.75f–1.15f, por defecto 0.96f)
 * 3. Pitch: 1.0f (natural)
 * 4. Modo de cola: el primer fragmento con QUEUE_FLUSH, el resto con QUEUE_ADD
 * 5. Pausas: silentUtterance de 380ms entre segmentos
 * 6. Limpieza: sanitización de comillas y puntuación duplicada
 * 
 * FLUJO AL INICIAR TTS:
 * 1. configureBestSpanishVoice() - Ordena las voces en español por naturalidad y elige la guardada o la mejor
 * 2. Sin voces en español - Selecciona el primer locale disponible en orden de prioridad
 * 3. Listener de progreso - Control de sesiones con activeSessionId
 * 4. Callback onFinished - Solo se ejecuta al terminar el último fragmento
 * 
 * FLUJO DE NARRACIÓN (speakSegments):
 * 1. sanitizeForNaturalSpeech - Limpia comillas y puntuación duplicada
 * 2. speak por cada segmento
 * 3. playSilentUtterance - Pausa natural entre segmentos
 * 4. UtteranceProgressListener.onDone - Captura fin del último fragmento
 * 5. Verifica sessionId - Evita callbacks de sesiones antiguas
 */
class AudioNarrator(private val context: Context) : TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    private var isInitialized = false
    /**
     * Holds the sanitized, non-blank segments of the latest speakSegments call that had any, for
     * repeatLast to replay.
     */
    private var lastSegments: List<String> = emptyList()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Applied in onInit and again at the start of every session, so a rate set before
     * initialization still takes effect.
     */
    private var currentSpeechRate: Float = 0.96f
    /**
     * Set while the named engine package is being tried, so onInit can tell whether a failure
     * should fall back to the default engine.
     */
    private var triedGoogleEngine = false

    // Prevent stale callbacks from calling UI actions
    @Volatile
    private var activeSessionId: Long = 0L
    /**
     * Set per session and cleared on stop, on an error of its session or when onDone consumes it,
     * so a callback runs at most once; both listener callbacks and caller methods read and write
     * it.
     */
    @Volatile
    private var pendingOnFinished: (() -> Unit)? = null

    /**
     * Only the "selected_voice" key is used: selectVoice writes it, and it is read once when
     * _selectedVoiceName is created.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("audio_voice_prefs", Context.MODE_PRIVATE)

    private val _isSpeakingState = MutableStateFlow(false)
    val isSpeakingState: StateFlow<Boolean> = _isSpeakingState.asStateFlow()

    private val _availableVoices = MutableStateFlow<List<SpanishVoiceOption>>(emptyList())
    val availableVoices: StateFlow<List<SpanishVoiceOption>> = _availableVoices.asStateFlow()

    /**
     * Starts as the saved name or null; configureBestSpanishVoice replaces it with the voice
     * actually applied without persisting that choice.
     */
    private val _selectedVoiceName = MutableStateFlow<String?>(prefs.getString("selected_voice", null))
    val selectedVoiceName: StateFlow<String?> = _selectedVoiceName.asStateFlow()

    init {
        initializeTtsEngine()
    }

    /**
     * Probes for the named engine package, where getPackageInfo throws NameNotFoundException if it
     * is absent. The engine is created either way, and the result arrives later through onInit.
     */
    private fun initializeTtsEngine() {
        val googleTtsPackage = "com.google.android.tts"
        val hasGoogleTts = try {
            context.packageManager.getPackageInfo(googleTtsPackage, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }

        // The flag is set before construction so the failure branch in onInit knows this attempt
        // used the named engine.
        if (hasGoogleTts && !triedGoogleEngine) {
            triedGoogleEngine = true
            tts = TextToSpeech(context.applicationContext, this, googleTtsPackage)
        } else {
            tts = TextToSpeech(context.applicationContext, this)
        }
    }

    /**
     * Setup order matters: the voice is chosen before pitch and rate are set, and isInitialized is
     * set last, so no narration starts before the progress listener is registered.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            configureAudioAttributes()
            configureBestSpanishVoice()
            tts?.setPitch(1.0f)
            tts?.setSpeechRate(currentSpeechRate)

            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    // Only ids of the current session, such as "narrate_3_0" when activeSessionId
                    // is 3, switch the state on; the "pause_" ids never match.
                    if (utteranceId?.startsWith("narrate_${activeSessionId}_") == true) {
                        _isSpeakingState.value = true
                    }
                }
                override fun onDone(utteranceId: String?) {
                    // The lock keeps speakSegments from starting a new session between the id
                    // check and the read of the callback, so only this session's callback is taken.
                    synchronized(this@AudioNarrator) {
                        // The trailing underscore keeps session 1 from matching session 12:
                        // "narrate_12_0_last" does not start with "narrate_1_".
                        val expectedPrefix = "narrate_${activeSessionId}_"
                        // Only the utterance ending in "_last" ends the narration, so finishing
                        // earlier segments leaves the state true; a null id is treated as the end too.
                        if (utteranceId == null || (utteranceId.startsWith(expectedPrefix) && utteranceId.endsWith("_last"))) {
                            _isSpeakingState.value = false
                            // The callback is read and cleared before posting, so a second onDone
                            // cannot run it again, and it executes on the main looper.
                            val callback = pendingOnFinished
                            pendingOnFinished = null
                            callback?.let { mainHandler.post { it() } }
                        }
                    }
                }
                @Deprecated("Deprecated in API 21")
                override fun onError(utteranceId: String?) {
                    // An error of the current session ends narration: the state goes false and
                    // the pending callback is dropped, so onFinished is not invoked. Errors of a
                    // flushed session leave the new one alone.
                    synchronized(this@AudioNarrator) {
                        if (utteranceId == null || utteranceId.startsWith("narrate_${activeSessionId}_")) {
                            _isSpeakingState.value = false
                            pendingOnFinished = null
                        }
                    }
                }
                override fun onError(utteranceId: String?, errorCode: Int) {
                    // This is the same handling as the older overload, for engines that report an
                    // error code.
                    @Suppress("DEPRECATION")
                    onError(utteranceId)
                }
            })

            isInitialized = true
        } else if (triedGoogleEngine) {
            Log.w("AudioNarrator", "Google TTS failed to initialize, falling back to default engine")
            triedGoogleEngine = false
            tts = TextToSpeech(context.applicationContext, this)
        } else {
            Log.e("AudioNarrator", "Failed to initialize TTS engine")
        }
    }

    /**
     * USAGE_MEDIA routes speech through the media volume stream.
     */
    private fun configureAudioAttributes() {
        tts?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
    }

    private fun configureBestSpanishVoice() {
        // Both a null voice set and a thrown exception yield an empty list, which sends control to
        // the locale fallback below.
        val spanishVoices = try {
            tts?.voices
                ?.filter { voice ->
                    voice.locale.language.equals("es", ignoreCase = true)
                }
                ?: emptyList()
        } catch (e: Exception) {
            Log.w("AudioNarrator", "Could not query voices", e)
            emptyList()
        }

        if (spanishVoices.isNotEmpty()) {
            // Voices are sorted by naturalness score, highest first, and ties are broken by the
            // engine's quality value.
            val ranked = spanishVoices.sortedWith(compareByDescending<Voice> { voice ->
                scoreVoiceNaturalness(voice)
            }.thenByDescending { voice -> voice.quality })

            // Labels follow the ranking, so "Voz 1" is the top voice; an offline es-MX voice at
            // QUALITY_HIGH becomes "Voz 1 (México · Buena calidad · Offline)".
            _availableVoices.value = ranked.mapIndexed { index, voice ->
                val region = when (voice.locale.country.uppercase(Locale.ROOT)) {
                    "ES" -> "España"
                    "MX" -> "México"
                    "US", "419" -> "Latinoamérica"
                    "AR" -> "Argentina"
                    "CO" -> "Colombia"
                    else -> "Español"
                }
                val quality = when {
                    voice.quality >= Voice.QUALITY_VERY_HIGH -> "Alta naturalidad"
                    voice.quality >= Voice.QUALITY_HIGH -> "Buena calidad"
                    else -> "Estándar"
                }
                val connectivity = if (!voice.isNetworkConnectionRequired) "Offline" else "En línea"
                SpanishVoiceOption(
                    name = voice.name,
                    label = "Voz ${index + 1} ($region · $quality · $connectivity)",
                    isOffline = !voice.isNetworkConnectionRequired,
                    qualityScore = voice.quality
                )
            }

            val selectedName = _selectedVoiceName.value
            // The saved voice is reused only if it is still among the Spanish voices; otherwise
            // the top-ranked voice is used. The list is non-empty here, so first() cannot throw.
            val selectedVoice = ranked.firstOrNull { it.name == selectedName } ?: ranked.first()
            tts?.voice = selectedVoice
            tts?.language = selectedVoice.locale
            _selectedVoiceName.value = selectedVoice.name
            // Returning here skips the locale fallback, which runs only when no Spanish voice
            // objects exist.
            return
        }

        val preferredLocales = listOf(
            Locale("es", "US"),
            Locale("es", "MX"),
            Locale("es", "ES"),
            Locale("es")
        )

        for (preferredLocale in preferredLocales) {
            // A null engine skips every locale. Results of LANG_AVAILABLE or above, which includes
            // the country and variant levels, are accepted; if none qualifies, the language is
            // left unchanged.
            val result = tts?.isLanguageAvailable(preferredLocale) ?: continue
            if (result >= TextToSpeech.LANG_AVAILABLE) {
                tts?.language = preferredLocale
                return
            }
        }
    }

    /**
     * Offline, very-high quality, a name containing "-x-" and country US gives 2000+1000+350+80 =
     * 3430. The lowest offline score (1500) exceeds the highest online score (1430), so every
     * offline voice ranks above every online one.
     */
    private fun scoreVoiceNaturalness(voice: Voice): Int {
        var score = 0
        if (!voice.isNetworkConnectionRequired) score += 2000
        score += when {
            voice.quality >= Voice.QUALITY_VERY_HIGH -> 1000
            voice.quality >= Voice.QUALITY_HIGH -> 750
            voice.quality >= Voice.QUALITY_NORMAL -> 400
            else -> 100
        }

        val name = voice.name.lowercase(Locale.ROOT)
        if (name.contains("-x-") || name.contains("neural") || name.contains("wavenet")) {
            score += 350
        }
        if (name.contains("compact") || name.contains("pico") || name.contains("espeak")) {
            score -= 600
        }

        score += when (voice.locale.country.uppercase(Locale.ROOT)) {
            "ES" -> 70
            "MX", "US", "419" -> 80
            else -> 0
        }
        return score
    }

    /**
     * Searches all engine voices, not just Spanish ones, and does nothing if the name is not found
     * or the engine is null. A match is applied and persisted.
     */
    fun selectVoice(voiceName: String) {
        val selected = tts?.voices?.firstOrNull { it.name == voiceName } ?: return
        tts?.voice = selected
        tts?.language = selected.locale
        _selectedVoiceName.value = selected.name
        prefs.edit().putString("selected_voice", selected.name).apply()
    }

    fun setSpeechRate(rate: Float) {
        // The rate is clamped, so 2.0 becomes 1.15 and 0.5 becomes 0.75; before initialization it
        // is only stored.
        currentSpeechRate = rate.coerceIn(0.75f, 1.15f)
        if (isInitialized) {
            tts?.setSpeechRate(currentSpeechRate)
        }
    }

    /**
     * Single-text narration with no completion callback.
     */
    fun speak(text: String, enabled: Boolean) {
        speakSegments(listOf(text), enabled)
    }

    /**
     * A disabled call stops playback. If every segment sanitizes to blank, the method returns
     * without stopping current speech or replacing lastSegments.
     */
    fun speakSegments(segments: List<String>, enabled: Boolean, onFinished: (() -> Unit)? = null) {
        if (!enabled) {
            stop()
            return
        }

        val sanitizedSegments = segments.map { sanitizeForNaturalSpeech(it) }.filter { it.isNotBlank() }
        if (sanitizedSegments.isEmpty()) return
        lastSegments = sanitizedSegments

        if (isInitialized && tts != null) {
            // The new session id invalidates late events from the previous session, and assigning
            // pendingOnFinished discards that session's callback.
            val sessionId = synchronized(this) {
                activeSessionId += 1L
                pendingOnFinished = onFinished
                activeSessionId
            }
            tts?.setPitch(1.0f)
            tts?.setSpeechRate(currentSpeechRate)

            sanitizedSegments.forEachIndexed { index, text ->
                val isLast = index == sanitizedSegments.lastIndex
                // Three segments in session 5 produce narrate_5_0, narrate_5_1 and
                // narrate_5_2_last; a single segment produces narrate_5_0_last.
                val utteranceId = if (isLast) "narrate_${sessionId}_${index}_last" else "narrate_${sessionId}_$index"
                // QUEUE_FLUSH on the first segment cuts off whatever the engine was speaking, and
                // later segments are appended.
                val queueMode = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                val params = Bundle().apply {
                    putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId)
                }
                tts?.speak(text, queueMode, params, utteranceId)
                // A 380 ms silence goes between segments but not after the last; its "pause_" id
                // matches neither listener check.
                if (!isLast) {
                    tts?.playSilentUtterance(380L, TextToSpeech.QUEUE_ADD, "pause_${sessionId}_$index")
                }
            }
        }
    }

    /**
     * Guillemets become straight quotes and "!." becomes "!". Each ".." is replaced once, left to
     * right, so "Hola..." becomes "Hola..".
     */
    private fun sanitizeForNaturalSpeech(raw: String): String {
        return raw
            .replace("«", "\"")
            .replace("»", "\"")
            .replace("¡.", "¡")
            .replace("!.", "!")
            .replace("?.", "?")
            .replace("..", ".")
            .trim()
    }

    /**
     * Replays with no completion callback, after sanitizing the stored segments again.
     */
    fun repeatLast(enabled: Boolean) {
        if (lastSegments.isNotEmpty()) {
            speakSegments(lastSegments, enabled)
        }
    }

    fun stop() {
        // Bumping the id makes later onStart or onDone events from flushed utterances fail the
        // prefix check. It takes the lock that onDone holds, so an onDone already past its check
        // cannot post the stopped session's callback afterwards.
        synchronized(this) {
            activeSessionId += 1L  // Invalida TODOS los callbacks pendientes
            pendingOnFinished = null
        }
        if (isInitialized && tts != null) {
            tts?.stop()
        }
        // The state is cleared even when the engine was never initialized.
        _isSpeakingState.value = false
    }

    /**
     * Afterward isInitialized is false and tts is null, so speakSegments only records lastSegments
     * and nothing in this class creates a new engine.
     */
    fun shutdown() {
        stop()
        tts?.shutdown()
        tts = null
        isInitialized = false
    }
}
