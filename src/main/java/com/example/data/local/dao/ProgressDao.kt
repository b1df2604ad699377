/*
 * Declares the Room queries for the episodes, medals and quiz_history tables. Flow-returning reads
 * emit again whenever their table changes, while suspend methods run once and return. Episode
 * and medal inserts skip conflicting rows, so seeding can be repeated without overwriting stored
 * progress.
 */
package com.example.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.data.local.entity.EpisodeEntity
import com.example.data.local.entity.MedalEntity
import com.example.data.local.entity.QuizHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProgressDao {
    @Query("SELECT * FROM episodes ORDER BY id ASC")
    fun getAllEpisodes(): Flow<List<EpisodeEntity>>

    @Query("SELECT * FROM episodes WHERE id = :episodeId")
    fun getEpisodeById(episodeId: String): Flow<EpisodeEntity?>

    /**
     * This is the one-shot counterpart of getEpisodeById and returns null when no row has this id.
     */
    @Query("SELECT * FROM episodes WHERE id = :episodeId")
    suspend fun getEpisodeByIdSync(episodeId: String): EpisodeEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEpisodesIfMissing(episodes: List<EpisodeEntity>)

    @Update
    suspend fun updateEpisode(episode: EpisodeEntity)

    /**
     * This deletes every episode row instead of resetting its fields.
     */
    @Query("DELETE FROM episodes")
    suspend fun resetEpisodeProgress()

    // Medal queries
    @Query("SELECT * FROM medals ORDER BY id ASC")
    fun getAllMedals(): Flow<List<MedalEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMedals(medals: List<MedalEntity>)

    /**
     * An id with no row changes nothing, and a medal that is already unlocked gets its unlockedAt
     * overwritten.
     */
    @Query("UPDATE medals SET isUnlocked = 1, unlockedAt = :timestamp WHERE id = :medalId")
    suspend fun unlockMedal(medalId: String, timestamp: Long)

    @Query("DELETE FROM medals")
    suspend fun resetMedals()

    /**
     * The status = 'LOCKED' filter makes repeat calls harmless, because an episode that is already
     * unlocked keeps its status and userChoice, and an unknown id updates no row.
     */
    @Query("UPDATE episodes SET status = 'UNLOCKED', userChoice = :subtitle WHERE id = :episodeId AND status = 'LOCKED'")
    suspend fun unlockEpisodeIfLocked(episodeId: String, subtitle: String)

    // QuizHistory queries
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuizResult(result: QuizHistoryEntity)

    /**
     * Results come back newest first.
     */
    @Query("SELECT * FROM quiz_history ORDER BY timestamp DESC")
    fun getAllQuizHistory(): Flow<List<QuizHistoryEntity>>

    @Query("DELETE FROM quiz_history")
    suspend fun clearQuizHistory()
}
