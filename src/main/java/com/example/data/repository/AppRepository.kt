/*
 * Gathers episode progress, medals, quiz history and settings behind one class that takes its two
 * DAOs from the database. Reads pass straight through as DAO flows. Each write is a suspend
 * function that switches to Dispatchers.IO, loads the current row with a synchronous query, copies
 * it with changes and writes it back. Finishing an episode or getting a perfect quiz unlocks the
 * next episode and grants medals, all keyed by hard-coded episode id strings.
 */
package com.example.data.repository

import com.example.data.local.AppDatabase
import com.example.data.local.dao.ProgressDao
import com.example.data.local.dao.SettingsDao
import com.example.data.local.entity.EpisodeEntity
import com.example.data.local.entity.MedalEntity
import com.example.data.local.entity.QuizHistoryEntity
import com.example.data.local.entity.SettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class AppRepository(private val database: AppDatabase) {

    /**
     * Both DAOs are fetched once at construction, and every member below shares them.
     */
    private val progressDao: ProgressDao = database.progressDao()
    private val settingsDao: SettingsDao = database.settingsDao()

    val allEpisodes: Flow<List<EpisodeEntity>> = progressDao.getAllEpisodes()
    val allMedals: Flow<List<MedalEntity>> = progressDao.getAllMedals()
    val quizHistory: Flow<List<QuizHistoryEntity>> = progressDao.getAllQuizHistory()
    /**
     * filterNotNull drops null emissions, so collectors see nothing until a settings row exists
     * instead of receiving null.
     */
    val settings: Flow<SettingsEntity> = settingsDao.getSettings().filterNotNull()

    /**
     * The element type is nullable, so collectors must handle an episode row that is absent.
     */
    fun getEpisode(episodeId: String): Flow<EpisodeEntity?> = progressDao.getEpisodeById(episodeId)

    suspend fun saveSceneProgress(episodeId: String, sceneIndex: Int): Unit = withContext(Dispatchers.IO) {
        // If the episode row is absent, the function returns without writing anything, and no
        // medal is checked.
        val current = progressDao.getEpisodeByIdSync(episodeId) ?: return@withContext
        // The furthest scene only grows. Going back from scene 5 to scene 2 sets currentScene to 2
        // but keeps maxSceneReached at 5.
        val newMax = maxOf(current.maxSceneReached, sceneIndex)
        val updated = current.copy(
            currentSceneIndex = sceneIndex,
            maxSceneReached = newMax,
            lastPlayedTimestamp = System.currentTimeMillis()
        )
        progressDao.updateEpisode(updated)

        // Reaching scene 3 of Creation unlocks the explorer medal
        if (episodeId == "creation" && sceneIndex >= 3) {
            // This runs on every save of creation at scene 3 or later, so later scene saves repeat
            // the unlock call.
            progressDao.unlockMedal("explorer_light", System.currentTimeMillis())
        }
    }

    suspend fun completeEpisode(episodeId: String, stars: Int): Unit = withContext(Dispatchers.IO) {
        // An absent episode row means no update, no episode unlock and no medal.
        val current = progressDao.getEpisodeByIdSync(episodeId) ?: return@withContext
        // Both scene fields become the last index; with 8 total scenes they are set to 7. Stars
        // keep the best result: a stored 3 followed by a new 1 stays 3.
        val updated = current.copy(
            isCompleted = true,
            currentSceneIndex = current.totalScenes - 1, // Mark as fully seen
            maxSceneReached = current.totalScenes - 1,
            starsEarned = maxOf(current.starsEarned, stars),
            lastPlayedTimestamp = System.currentTimeMillis()
        )
        progressDao.updateEpisode(updated)

        // Unlock the next episode in sequence and award the completion medal
        val now = System.currentTimeMillis()
        // Each branch of the when assigns this exactly once, including else, so it is definitely
        // set before it is used.
        val awardedMedalId: String

        // The unlock chain follows the unlocked ids, not the order the branches are listed in:
        // creation, noah, david, nativity, jonah, daniel, storm, samaritan, loaves, zacchaeus,
        // lastsupper, resurrection, pentecost, paul. The string passed with each id is the Spanish
        // description handed to the DAO for the newly unlocked episode.
        when (episodeId) {
            "creation" -> {
                // Unlocks Noah
                progressDao.unlockEpisodeIfLocked("noah", "Obediencia, animales de dos en dos y el arcoíris de la promesa")
                awardedMedalId = "story_completed"
            }
            "noah" -> {
                // Unlocks David
                progressDao.unlockEpisodeIfLocked("david", "Un pequeño pastor, cinco piedritas y valentía con Dios")
                awardedMedalId = "noah_completed"
            }
            "david" -> {
                // Unlocks Nativity
                progressDao.unlockEpisodeIfLocked("nativity", "La estrella de Belén, el pesebre y la alegría de la Navidad")
                awardedMedalId = "david_completed"
            }
            "nativity" -> {
                // Unlocks Jonah
                progressDao.unlockEpisodeIfLocked("jonah", "Obediencia a Dios, un gran pez amigo y una nueva oportunidad")
                awardedMedalId = "nativity_completed"
            }
            "jonah" -> {
                // Unlocks Daniel
                progressDao.unlockEpisodeIfLocked("daniel", "Orar con confianza y descubrir que Dios cuida a sus amigos")
                awardedMedalId = "jonah_completed"
            }
            "daniel" -> {
                // Unlocks Storm
                progressDao.unlockEpisodeIfLocked("storm", "En medio de las olas, la voz de Jesús trae calma y paz")
                awardedMedalId = "daniel_completed"
            }
            "samaritan" -> {
                // Unlocks Loaves
                progressDao.unlockEpisodeIfLocked("loaves", "Un niño generoso comparte su comida y Jesús hace un milagro")
                awardedMedalId = "samaritan_completed"
            }
            "loaves" -> {
                // Unlocks Zacchaeus
                progressDao.unlockEpisodeIfLocked("zacchaeus", "Zaqueo sube a un árbol y el amor de Jesús cambia su corazón")
                awardedMedalId = "loaves_completed"
            }
            "storm" -> {
                // Unlocks Samaritan
                progressDao.unlockEpisodeIfLocked("samaritan", "Amor, bondad y ayudar con ternura a quien lo necesita")
                awardedMedalId = "storm_completed"
            }
            "zacchaeus" -> {
                // Unlocks Last Supper
                progressDao.unlockEpisodeIfLocked("lastsupper", "Jesús lava los pies, comparte el pan y nos pide amarnos")
                awardedMedalId = "zacchaeus_completed"
            }
            "lastsupper" -> {
                // Unlocks Resurrection
                progressDao.unlockEpisodeIfLocked("resurrection", "La tumba vacía, María Magdalena y la alegría de la Pascua")
                awardedMedalId = "lastsupper_completed"
            }
            "resurrection" -> {
                // Unlocks Pentecost
                progressDao.unlockEpisodeIfLocked("pentecost", "Viento y fuego, Pedro con valentía y nace la iglesia")
                awardedMedalId = "resurrection_completed"
            }
            "pentecost" -> {
                // Unlocks Paul
                progressDao.unlockEpisodeIfLocked("paul", "Una luz en el camino a Damasco y un corazón nuevo")
                awardedMedalId = "pentecost_completed"
            }
            "paul" -> {
                // Last episode also awards the grand champion trophy
                progressDao.unlockMedal("grand_champion_trophy", now)
                awardedMedalId = "paul_completed"
            }
            else -> {
                // Unknown ids unlock no episode and get story_completed, the same medal as
                // creation.
                awardedMedalId = "story_completed"
            }
        }
        // The completion medal shares the timestamp taken before the when, so all medals awarded
        // in one completion carry the same time.
        progressDao.unlockMedal(awardedMedalId, now)
    }

    /**
     * Any id is passed straight to the DAO; nothing checks it against a known medal list.
     */
    suspend fun unlockSpecialMedal(medalId: String): Unit = withContext(Dispatchers.IO) {
        progressDao.unlockMedal(medalId, System.currentTimeMillis())
    }

    suspend fun recordQuizResult(episodeId: String, score: Int, totalQuestions: Int, starsEarned: Int): Unit = withContext(Dispatchers.IO) {
        // The history row is inserted first, so the result is recorded even when the episode row
        // is absent.
        progressDao.insertQuizResult(
            QuizHistoryEntity(
                episodeId = episodeId,
                score = score,
                totalQuestions = totalQuestions,
                starsEarned = starsEarned,
                timestamp = System.currentTimeMillis()
            )
        )

        // A perfect score unlocks the episode's quiz medal
        if (score >= totalQuestions) {
            // The check is score >= totalQuestions, so 5 of 5 qualifies, and a quiz with 0
            // questions qualifies at any score. Creation has no branch, so a perfect score there
            // gets the generic quiz_master medal.
            val medalId = when (episodeId) {
                "noah" -> "noah_quiz_master"
                "david" -> "david_quiz_master"
                "nativity" -> "nativity_quiz_master"
                "jonah" -> "jonah_quiz_master"
                "daniel" -> "daniel_quiz_master"
                "samaritan" -> "samaritan_quiz_master"
                "loaves" -> "loaves_quiz_master"
                "storm" -> "storm_quiz_master"
                "zacchaeus" -> "zacchaeus_quiz_master"
                "lastsupper" -> "lastsupper_quiz_master"
                "resurrection" -> "resurrection_quiz_master"
                "pentecost" -> "pentecost_quiz_master"
                "paul" -> "paul_quiz_master"
                else -> "quiz_master"
            }
            progressDao.unlockMedal(medalId, System.currentTimeMillis())
        }

        // Update the episode stars with the highest achieved quiz score stars
        val current = progressDao.getEpisodeByIdSync(episodeId) ?: return@withContext
        // The stored stars take the higher of the existing value and this quiz's stars.
        val entity = current.copy(starsEarned = maxOf(current.starsEarned, starsEarned))
        progressDao.updateEpisode(entity)
    }

    /**
     * The three flags are always overwritten, while a null speechRate keeps the stored rate.
     */
    suspend fun updateSettings(narrationEnabled: Boolean, soundEffectsEnabled: Boolean, musicEnabled: Boolean, speechRate: Float? = null): Unit = withContext(Dispatchers.IO) {
        // With no stored row, the function starts from SettingsEntity defaults, so the first save
        // writes a complete row.
        val current = settingsDao.getSettingsSync() ?: SettingsEntity()
        val updated = current.copy(
            narrationEnabled = narrationEnabled,
            soundEffectsEnabled = soundEffectsEnabled,
            musicEnabled = musicEnabled,
            speechRate = speechRate ?: current.speechRate
        )
        settingsDao.updateSettings(updated)
    }

    suspend fun resetAllProgress(): Unit = withContext(Dispatchers.IO) {
        // The steps run in this order: episodes reset, then history cleared, then medals reset.
        // The welcome medal is granted after resetMedals, because granting it earlier would let
        // the reset wipe it.
        progressDao.resetEpisodeProgress()
        progressDao.clearQuizHistory()
        progressDao.resetMedals()
        // Re-unlock first medal
        progressDao.unlockMedal("welcome", System.currentTimeMillis())
    }
}
