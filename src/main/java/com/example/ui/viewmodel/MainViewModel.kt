/*
 * Holds the screen state for a story player, a review quiz, a picture-ordering puzzle and a
 * card-matching memory game, each kept in private MutableStateFlows and exposed read-only.
 * Database tables reach the UI through StateFlows built with stateIn, and scenes, questions,
 * puzzle pieces and card pairs are read from the catalogs by the episode id each activity stores.
 * Every user action updates the flows first, then plays a sound and may speak through the
 * narrator, and a completed activity writes its result through the repository in a viewModelScope
 * coroutine. The settings flow is read synchronously in nearly every method to decide whether
 * sound effects and narration play.
 */
package com.example.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.audio.AudioNarrator
import com.example.audio.SoundEffectManager
import com.example.data.local.AppDatabase
import com.example.data.local.entity.EpisodeEntity
import com.example.data.local.entity.MedalEntity
import com.example.data.local.entity.QuizHistoryEntity
import com.example.data.local.entity.SettingsEntity
import com.example.data.repository.AppRepository
import com.example.domain.model.BibleEpisodesCatalog
import com.example.domain.model.MemoryGameCatalog
import com.example.domain.model.QuizQuestion
import com.example.domain.model.StoryScene
import com.example.ui.screens.PuzzlePiece
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val database = AppDatabase.getInstance(application)
    /**
     * Shared by every database write below; each write is launched on viewModelScope, so it is
     * cancelled if the ViewModel is cleared before it finishes.
     */
    internal val repository = AppRepository(database)

    /**
     * Created once per ViewModel and released in onCleared; the narrator's speaking state is
     * exposed through isSpeaking.
     */
    val narrator = AudioNarrator(application)
    val soundManager = SoundEffectManager(application)

    // Database observable lists
    val episodes: StateFlow<List<EpisodeEntity>> = repository.allEpisodes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * WhileSubscribed(5000) keeps the upstream query alive for five seconds after the last
     * collector leaves, so a quick screen change does not restart it; with no collector the value
     * stays at its last emission or the empty initial list.
     */
    val medals: StateFlow<List<MedalEntity>> = repository.allMedals.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val quizHistory: StateFlow<List<QuizHistoryEntity>> = repository.quizHistory.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * The SettingsEntity passed here is only the placeholder value until the repository emits.
     * Because the init block collects this flow for the ViewModel's whole life, settings.value
     * keeps tracking the stored row for the synchronous reads in the methods below.
     */
    val settings: StateFlow<SettingsEntity> = repository.settings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsEntity(1, true, true, true))

    // Observable Active Episode & Scene State
    private val _activeEpisodeId = MutableStateFlow("creation")
    /**
     * Selects which catalog episode getScenes, nextScene and the default arguments of initQuiz and
     * initMemoryGame work on.
     */
    val activeEpisodeId = _activeEpisodeId.asStateFlow()

    private val _currentSceneIndex = MutableStateFlow(0)
    val currentSceneIndex = _currentSceneIndex.asStateFlow()

    private val _isSceneNarrationFinished = MutableStateFlow(false)
    /**
     * Becomes true only inside the narration completion callback, and every scene change resets it
     * to false.
     */
    val isSceneNarrationFinished = _isSceneNarrationFinished.asStateFlow()

    private val _continuePromptText = MutableStateFlow("")
    /**
     * Empty until the narration of the current scene ends; then it holds the on-screen prompt.
     */
    val continuePromptText = _continuePromptText.asStateFlow()

    // Quiz states
    private val _quizEpisodeId = MutableStateFlow("creation")
    /**
     * Kept separate from the active story episode so a finished quiz records its result under the
     * episode it was started for.
     */
    val quizEpisodeId = _quizEpisodeId.asStateFlow()

    private val _quizQuestions = MutableStateFlow<List<QuizQuestion>>(emptyList())
    val quizQuestions = _quizQuestions.asStateFlow()

    private val _quizQuestionIndex = MutableStateFlow(0)
    val quizQuestionIndex = _quizQuestionIndex.asStateFlow()

    private val _selectedAnswerIndex = MutableStateFlow<Int?>(null)
    /**
     * Null means no option has been chosen for the current question.
     */
    val selectedAnswerIndex = _selectedAnswerIndex.asStateFlow()

    private val _isAnswerEvaluated = MutableStateFlow(false)
    val isAnswerEvaluated = _isAnswerEvaluated.asStateFlow()

    private val _isAnswerCorrect = MutableStateFlow(false)
    val isAnswerCorrect = _isAnswerCorrect.asStateFlow()

    private val _quizScore = MutableStateFlow(0)
    /**
     * Adds one point for each correct answer; it is compared against the number of questions when
     * the stars are worked out.
     */
    val quizScore = _quizScore.asStateFlow()

    private val _quizCompleted = MutableStateFlow(false)
    val quizCompleted = _quizCompleted.asStateFlow()

    private val _quizStarsEarned = MutableStateFlow(0)
    val quizStarsEarned = _quizStarsEarned.asStateFlow()

    private val _showHint = MutableStateFlow(false)
    val showHint = _showHint.asStateFlow()

    // Narrator speaking state
    val isSpeaking: StateFlow<Boolean> = narrator.isSpeakingState

    // Puzzle Game multi-states
    private val _puzzleEpisodeId = MutableStateFlow("creation")
    val puzzleEpisodeId = _puzzleEpisodeId.asStateFlow()

    private val _puzzleShuffledPieces = MutableStateFlow<List<PuzzlePiece>>(emptyList())
    /**
     * Pieces still available to pick; a piece moves between this list and the placed list, so each
     * piece sits in only one of them.
     */
    val puzzleShuffledPieces = _puzzleShuffledPieces.asStateFlow()

    private val _puzzlePlacedPieces = MutableStateFlow<List<PuzzlePiece>>(emptyList())
    /**
     * Placed order is slot order: index 0 is the first slot.
     */
    val puzzlePlacedPieces = _puzzlePlacedPieces.asStateFlow()

    private val _puzzleCompleted = MutableStateFlow(false)
    val puzzleCompleted = _puzzleCompleted.asStateFlow()

    // Memory Game states
    private val _memoryEpisodeId = MutableStateFlow("creation")
    val memoryEpisodeId = _memoryEpisodeId.asStateFlow()

    private val _memoryCards = MutableStateFlow<List<MemoryCardUi>>(emptyList())
    val memoryCards = _memoryCards.asStateFlow()

    private val _memoryAttempts = MutableStateFlow(0)
    val memoryAttempts = _memoryAttempts.asStateFlow()

    private val _memoryCompleted = MutableStateFlow(false)
    val memoryCompleted = _memoryCompleted.asStateFlow()

    private val _memoryLastMatchInfo = MutableStateFlow<String?>(null)
    /**
     * Null until the first match of a game; a mismatch does not clear it.
     */
    val memoryLastMatchInfo = _memoryLastMatchInfo.asStateFlow()

    private val coolContinueCues = listOf(
        "¡Qué genial! Ahora toca Continuar para descubrir lo que sigue.",
        "¿Listo para la siguiente sorpresa? ¡Toca el botón Continuar!",
        "¡Maravilloso! Presiona Continuar y sigamos esta aventura.",
        "¡Súper bien! Toca Continuar para ver la próxima escena."
    )

    /**
     * Plain field rather than a flow: it only blocks further flips while a mismatched pair waits
     * to be turned back, and the UI does not observe it.
     */
    private var isMemoryEvaluating = false

    init {
        // Seed initial data into the database
        viewModelScope.launch {
            // Launched alongside the settings collector below, so the two coroutines are not
            // ordered relative to each other.
            AppDatabase.seedInitialData(database)
        }
        // Apply the speech rate whenever settings change
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, so any change to the stored speech rate
            // reaches the narrator even when it was not made through updateAudioSettings.
            settings.collect { s ->
                narrator.setSpeechRate(s.speechRate)
            }
        }

        // Auto initialize first quiz
        initQuiz("creation", narrate = false)
    }

    /**
     * Reads the catalog again on each call instead of caching, so it always matches the current
     * active episode.
     */
    fun getScenes(): List<StoryScene> = BibleEpisodesCatalog.getScenes(_activeEpisodeId.value)
    fun getCurrentScene(): StoryScene = getScenes().let {
        // Clamps the stored index into the scene range, for example index 7 with 5 scenes gives 4.
        // It needs at least one scene, because with an empty list coerceIn(0, -1) throws.
        it[_currentSceneIndex.value.coerceIn(0, it.size - 1)]
    }

    /**
     * Only resets the player state; it does not narrate or save progress. An out-of-range
     * sceneIndex is clamped the same way, so 9 with 5 scenes starts at scene 4.
     */
    fun startStory(episodeId: String = "creation", sceneIndex: Int = 0) {
        _activeEpisodeId.value = episodeId
        val scenes = BibleEpisodesCatalog.getScenes(episodeId)
        _currentSceneIndex.value = sceneIndex.coerceIn(0, scenes.size - 1)
        _isSceneNarrationFinished.value = false
        _continuePromptText.value = ""
    }

    /**
     * Does nothing on the last scene. Otherwise it advances one scene, saves progress and plays a
     * tap, or a celebration when the new scene is the last.
     */
    fun nextScene() {
        // The episode id is captured before the coroutine launches, so a later startStory cannot
        // change which episode the save goes to.
        val episodeId = _activeEpisodeId.value
        val scenes = BibleEpisodesCatalog.getScenes(episodeId)
        if (_currentSceneIndex.value < scenes.size - 1) {
            val nextIndex = _currentSceneIndex.value + 1
            _isSceneNarrationFinished.value = false
            _continuePromptText.value = ""
            _currentSceneIndex.value = nextIndex

            // Save progress in Database
            viewModelScope.launch {
                // Reaching the last index completes the episode instead of saving a scene index;
                // with 5 scenes, moving from 3 to 4 takes this branch.
                if (nextIndex == scenes.size - 1) {
                    repository.completeEpisode(episodeId, 3) // complete
                } else {
                    repository.saveSceneProgress(episodeId, nextIndex)
                }
            }

            if (nextIndex == scenes.size - 1) {
                soundManager.playStarCelebration(settings.value.soundEffectsEnabled)
            } else {
                soundManager.playButtonTap(settings.value.soundEffectsEnabled)
            }
        }
    }

    /**
     * Moves back one scene without writing progress, so the saved position stays at the furthest
     * scene reached.
     */
    fun prevScene() {
        if (_currentSceneIndex.value > 0) {
            _isSceneNarrationFinished.value = false
            _continuePromptText.value = ""
            _currentSceneIndex.value -= 1
            soundManager.playButtonTap(settings.value.soundEffectsEnabled)
        }
    }

    fun narrateCurrentScene() {
        val scene = getCurrentScene()
        val scenes = getScenes()
        // Uses the scene's own index field rather than _currentSceneIndex to decide whether this
        // is the final scene.
        val isLastScene = scene.index >= scenes.size - 1
        _isSceneNarrationFinished.value = false
        _continuePromptText.value = ""

        // Speak title, narration and guidance from Jesus, then prompt to continue
        narrator.speakSegments(
            listOf(scene.title, scene.narrationText, scene.jesusGuidance),
            settings.value.narrationEnabled
        ) {
            // Runs from the completion callback handed to speakSegments, so the prompt and the
            // spoken cue follow the title, narration and guidance segments.
            val spokenCue = if (isLastScene) {
                "¡Llegamos al final! Toca ¡Jugar ahora! para divertirte y ganar trofeos."
            } else {
                // Rotates the four cues by scene index, for example index 5 gives 5 % 4 = 1, the
                // second cue, so neighboring scenes hear different cues.
                coolContinueCues[scene.index % coolContinueCues.size]
            }
            // The on-screen text is shorter than the spoken cue, and the two are chosen by the
            // same isLastScene test.
            _continuePromptText.value = if (isLastScene) "¡Listo! Toca ¡Jugar ahora!" else "¡Tu turno! Toca Continuar"
            _isSceneNarrationFinished.value = true
            soundManager.playReadyChime(settings.value.soundEffectsEnabled)
            narrator.speak(spokenCue, settings.value.narrationEnabled)
        }
    }

    /**
     * Restarts the current scene's narration from its title after a tap sound.
     */
    fun repeatNarration() {
        soundManager.playButtonTap(settings.value.soundEffectsEnabled)
        narrateCurrentScene()
    }

    /**
     * When the narrator is not speaking, this starts the whole scene narration again from its
     * title instead of resuming mid-sentence.
     */
    fun togglePauseResumeNarration() {
        if (narrator.isSpeakingState.value) {
            narrator.stop()
        } else {
            narrateCurrentScene()
        }
    }

    fun stopNarration() {
        narrator.stop()
    }

    /**
     * Resets every quiz flow before the first question is shown. The default episodeId is read
     * from the active episode at call time, and init calls this with narrate = false so the quiz
     * is filled without speaking.
     */
    fun initQuiz(episodeId: String = _activeEpisodeId.value, narrate: Boolean = true) {
        _quizEpisodeId.value = episodeId
        val questions = BibleEpisodesCatalog.getQuestions(episodeId)
        // Only the question order is shuffled; the options inside each question keep their order,
        // so correctIndex still points at the right option.
        _quizQuestions.value = questions.shuffled() // shuffle questions order!
        _quizQuestionIndex.value = 0
        _selectedAnswerIndex.value = null
        _isAnswerEvaluated.value = false
        _isAnswerCorrect.value = false
        _quizScore.value = 0
        _quizCompleted.value = false
        _quizStarsEarned.value = 0
        _showHint.value = false

        if (narrate) {
            narrateCurrentQuizQuestion()
        }
    }

    /**
     * Guards against an empty list or an index past the end. The spoken number is idx + 1, so the
     * first question is announced as number 1.
     */
    private fun narrateCurrentQuizQuestion() {
        val qs = _quizQuestions.value
        val idx = _quizQuestionIndex.value
        if (qs.isNotEmpty() && idx < qs.size) {
            val question = qs[idx]
            val prompt = "Pregunta número ${idx + 1}. ${question.questionText}"
            narrator.speak(prompt, settings.value.narrationEnabled)
        }
    }

    /**
     * Records the chosen option, marks the question evaluated and compares it with correctIndex. A
     * wrong answer keeps the index where it is and shows the hint, so the UI can offer
     * retryCurrentQuestion.
     */
    fun answerQuiz(optionIndex: Int) {
        val qs = _quizQuestions.value
        val idx = _quizQuestionIndex.value
        if (qs.isNotEmpty() && idx < qs.size) {
            val currentQ = qs[idx]
            _selectedAnswerIndex.value = optionIndex
            _isAnswerEvaluated.value = true

            val correct = optionIndex == currentQ.correctIndex
            _isAnswerCorrect.value = correct

            if (correct) {
                _quizScore.value += 1
                _showHint.value = false
                soundManager.playSuccess(settings.value.soundEffectsEnabled)
                narrator.speak("¡Muy bien hecho! ${currentQ.explanation}", settings.value.narrationEnabled)
            } else {
                _showHint.value = true
                soundManager.playEncouragement(settings.value.soundEffectsEnabled)
                narrator.speak(
                    "¡Casi lo logras! Jesús te dice: ${currentQ.gentleHint}. ¡Inténtalo de nuevo con alegría!",
                    settings.value.narrationEnabled
                )
            }
        }
    }

    /**
     * Clears only the answer state for the same question; the score and the question index stay
     * unchanged before the question is spoken again.
     */
    fun retryCurrentQuestion() {
        _selectedAnswerIndex.value = null
        _isAnswerEvaluated.value = false
        _isAnswerCorrect.value = false
        _showHint.value = false
        narrateCurrentQuizQuestion()
    }

    /**
     * Either advances to the next question and clears its answer state, or, past the last
     * question, finishes the quiz, awards stars and saves the result.
     */
    fun nextQuizQuestion() {
        val qs = _quizQuestions.value
        val nextIndex = _quizQuestionIndex.value + 1

        if (nextIndex < qs.size) {
            _quizQuestionIndex.value = nextIndex
            _selectedAnswerIndex.value = null
            _isAnswerEvaluated.value = false
            _isAnswerCorrect.value = false
            _showHint.value = false
            narrateCurrentQuizQuestion()
        } else {
            // Quiz Completed!
            _quizCompleted.value = true
            val totalScore = _quizScore.value
            val maxScore = qs.size

            // Integer comparisons stand in for percentages so no division is needed. With 5
            // questions, 4 correct gives 20 >= 20 and 3 stars, 3 correct gives 6 >= 5 and 2 stars,
            // and 2 correct gives 1 star. Zero questions always give 1 star.
            val stars = if (maxScore > 0 && totalScore * 5 >= maxScore * 4) 3 // >= 80%
                     else if (maxScore > 0 && totalScore * 2 >= maxScore) 2 // >= 50%
                     else 1
            _quizStarsEarned.value = stars

            soundManager.playStarCelebration(settings.value.soundEffectsEnabled)
            narrator.speak(
                "¡Felicidades! Has completado el juego de repaso con $totalScore de $maxScore puntos y ganaste $stars estrellas. ¡Jesús está muy contento contigo!",
                settings.value.narrationEnabled
            )

            // Save history in Database
            val episodeId = _quizEpisodeId.value
            // The score, maximum and stars are local values captured before launch, so resetting
            // the quiz afterwards does not change what is recorded.
            viewModelScope.launch {
                repository.recordQuizResult(episodeId, totalScore, maxScore, stars)
            }
        }
    }

    // Settings modifiers
    fun updateAudioSettings(narration: Boolean, sounds: Boolean, music: Boolean, speechRate: Float? = null) {
        // Stop any currently playing speech immediately when narration is turned off
        if (!narration) {
            // Stops speech at once instead of waiting for the database write and the settings
            // collector to apply the change.
            narrator.stop()
        }
        // Update narrator's speech rate immediately
        if (speechRate != null) {
            // Applied directly for immediate effect. The settings collector sets the same rate
            // again once the stored row emits.
            narrator.setSpeechRate(speechRate)
        }
        viewModelScope.launch {
            repository.updateSettings(narration, sounds, music, speechRate)
        }
    }

    fun playTap() {
        soundManager.playButtonTap(settings.value.soundEffectsEnabled)
    }

    // Puzzle Game logic
    fun initPuzzle(episodeId: String = "creation") {
        // Builds up to four pieces from the first scenes of the episode, with targetIndex equal to
        // each scene's position, and then shuffles them.
        _puzzleEpisodeId.value = episodeId
        val scenes = BibleEpisodesCatalog.getScenes(episodeId).take(4)
        val pieces = scenes.mapIndexed { index, scene ->
            PuzzlePiece(
                id = index,
                targetIndex = index,
                title = scene.title,
                drawableRes = scene.backgroundDrawableRes,
                bibleRef = scene.bibleReference
            )
        }
        _puzzleShuffledPieces.value = pieces.shuffled()
        _puzzlePlacedPieces.value = emptyList()
        _puzzleCompleted.value = false
        soundManager.playButtonTap(settings.value.soundEffectsEnabled)
    }

    /**
     * Appends the piece to the next free slot, at most four, and ignores a piece that is already
     * placed. Only when the fourth slot fills does it check the order.
     */
    fun selectPuzzlePiece(piece: PuzzlePiece) {
        val currentPlaced = _puzzlePlacedPieces.value.toMutableList()
        if (currentPlaced.size < 4 && !currentPlaced.contains(piece)) {
            currentPlaced.add(piece)
            _puzzlePlacedPieces.value = currentPlaced

            // remove from shuffled list
            val currentShuffled = _puzzleShuffledPieces.value.toMutableList()
            currentShuffled.remove(piece)
            _puzzleShuffledPieces.value = currentShuffled

            soundManager.playButtonTap(settings.value.soundEffectsEnabled)

            // Check if completed
            if (currentPlaced.size == 4) {
                // Slot order must match scene order exactly; for example targets [1, 0, 2, 3]
                // fail, and the player must then clear slots with removePieceFromSlot, since all
                // four are full.
                val correctOrder = currentPlaced.map { it.targetIndex } == listOf(0, 1, 2, 3)
                if (correctOrder) {
                    _puzzleCompleted.value = true
                    soundManager.playStarCelebration(settings.value.soundEffectsEnabled)
                    narrator.speak(
                        "¡Excelente! Has completado el puzle bíblico y ganaste un premio especial.",
                        settings.value.narrationEnabled
                    )
                    viewModelScope.launch {
                        // The puzzle is saved through the same quiz-result call with a fixed full
                        // score of 4 of 4 and 3 stars, under the puzzle's episode id.
                        repository.recordQuizResult(_puzzleEpisodeId.value, 4, 4, 3)
                        repository.unlockSpecialMedal("puzzle_champion")
                    }
                } else {
                    // Puzzle check failure -> encouragement
                    soundManager.playEncouragement(settings.value.soundEffectsEnabled)
                    narrator.speak(
                        "¡Casi! Toca una pieza colocada para ordenarla en orden cronológico.",
                        settings.value.narrationEnabled
                    )
                }
            }
        }
    }

    /**
     * Out-of-range slot indexes are ignored. The removed piece goes to the end of the available
     * list, and the slots after it shift down by one.
     */
    fun removePieceFromSlot(slotIndex: Int) {
        val currentPlaced = _puzzlePlacedPieces.value.toMutableList()
        if (slotIndex >= 0 && slotIndex < currentPlaced.size) {
            val removed = currentPlaced.removeAt(slotIndex)
            _puzzlePlacedPieces.value = currentPlaced

            val currentShuffled = _puzzleShuffledPieces.value.toMutableList()
            currentShuffled.add(removed)
            _puzzleShuffledPieces.value = currentShuffled
            soundManager.playButtonTap(settings.value.soundEffectsEnabled)
        }
    }

    // Memory Game logic
    fun initMemoryGame(episodeId: String = _activeEpisodeId.value) {
        // Clearing isMemoryEvaluating here lets a new game accept flips at once, even if an
        // earlier mismatch is still waiting.
        _memoryEpisodeId.value = episodeId
        isMemoryEvaluating = false
        _memoryAttempts.value = 0
        _memoryCompleted.value = false
        _memoryLastMatchInfo.value = null

        // Only unlocked episodes provide pairs; falls back to "creation"
        val unlockedIds = episodes.value
            .filter { it.isUnlocked }
            .map { it.episodeId }
            .toSet()
            .ifEmpty { setOf("creation") }

        val pairs = MemoryGameCatalog.pairsForEpisode(episodeId, unlockedIds)
        // Gives each card a unique uid in pair order before shuffling: with 3 pairs the question
        // cards get 0, 2 and 4, and the answer cards get 1, 3 and 5.
        var idCounter = 0
        val generated = pairs.flatMap { mp ->
            val qCard = MemoryCardUi(
                uid = idCounter++,
                pairId = mp.id,
                text = mp.question,
                isQuestion = true,
                category = mp.category,
                bibleReference = mp.bibleReference
            )
            // Shares pairId with its question card; matching compares only pairId, so either card
            // of a pair can be turned first.
            val aCard = MemoryCardUi(
                uid = idCounter++,
                pairId = mp.id,
                text = mp.answer,
                isQuestion = false,
                category = mp.category,
                bibleReference = mp.bibleReference
            )
            listOf(qCard, aCard)
        }

        _memoryCards.value = generated.shuffled()
        soundManager.playButtonTap(settings.value.soundEffectsEnabled)
    }

    /**
     * Ignores taps while a mismatch is pending, after the game is won, on unknown uids and on
     * cards already face up or matched.
     */
    fun flipMemoryCard(uid: Int) {
        if (isMemoryEvaluating || _memoryCompleted.value) return

        val list = _memoryCards.value
        val card = list.find { it.uid == uid } ?: return
        if (card.isFlipped || card.isMatched) return

        // Flip this target card
        val updatedList = list.map {
            if (it.uid == uid) it.copy(isFlipped = true) else it
        }
        _memoryCards.value = updatedList
        soundManager.playButtonTap(settings.value.soundEffectsEnabled)

        // Search currently flipped un-matched cards
        val flippedUnmatched = updatedList.filter { it.isFlipped && !it.isMatched }

        // Because flips are blocked during a pending mismatch, at most two unmatched cards are
        // face up at once, so reaching two means one attempt has been made.
        if (flippedUnmatched.size == 2) {
            _memoryAttempts.value += 1
            val c1 = flippedUnmatched[0]
            val c2 = flippedUnmatched[1]

            if (c1.pairId == c2.pairId) {
                // Match! Mark matched flags permanently
                val finalMatchedList = updatedList.map {
                    // Marks both cards of the pair by pairId, and matched cards are then skipped
                    // by every later filter and flip.
                    if (it.pairId == c1.pairId) it.copy(isMatched = true) else it
                }
                _memoryCards.value = finalMatchedList
                _memoryLastMatchInfo.value = "¡Pareja encontrada! (${c1.bibleReference})"

                // Check win
                if (finalMatchedList.all { it.isMatched }) {
                    // Reached once every card is matched; the spoken count includes the attempt
                    // that just completed the game.
                    _memoryCompleted.value = true
                    soundManager.playStarCelebration(settings.value.soundEffectsEnabled)
                    narrator.speak(
                        "¡Increíble! Completaste el juego de memoria en ${_memoryAttempts.value} intentos y desbloqueaste el premio Memoria Bíblica.",
                        settings.value.narrationEnabled
                    )
                    viewModelScope.launch {
                        // Saved like the puzzle, with a fixed full score of 4 of 4 and 3 stars
                        // under the memory game's episode id.
                        repository.recordQuizResult(_memoryEpisodeId.value, 4, 4, 3)
                        repository.unlockSpecialMedal("memory_champion")
                    }
                } else {
                    soundManager.playSuccess(settings.value.soundEffectsEnabled)
                }
            } else {
                // Non-matching pair: flip them back after 850ms asynchronously
                isMemoryEvaluating = true
                soundManager.playEncouragement(settings.value.soundEffectsEnabled)
                viewModelScope.launch {
                    // The 850 ms pause keeps the mismatched pair visible; afterwards the current
                    // card list is mapped rather than the captured one, and only those two uids
                    // are turned back while still unmatched.
                    delay(850)
                    _memoryCards.value = _memoryCards.value.map {
                        if ((it.uid == c1.uid || it.uid == c2.uid) && !it.isMatched) {
                            it.copy(isFlipped = false)
                        } else {
                            it
                        }
                    }
                    isMemoryEvaluating = false
                }
            }
        }
    }

    /**
     * Releases the narrator's resources; the call to super handles the rest of the ViewModel's
     * cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        narrator.shutdown()
    }
}
