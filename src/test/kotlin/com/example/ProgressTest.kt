/*
 * Checks that earned medals, quiz history and reached scenes show on the achievements screen, that
 * resetAllProgress returns the database to its seeded start, and that medals, episode progress and
 * settings outlive a fresh activity with a reopened database. medalShows looks for the state text
 * inside one medal's tagged card. openCreationAndTurn opens the creation story, turns the given
 * number of scenes, waits until the index is stored and goes back home.
 */
package com.example

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.example.data.repository.AppRepository
import com.example.domain.model.CreationStoryData
import com.example.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressTest : AppTest() {
    private fun medalShows(id: String, state: String) {
        waitForTag("medal_$id")
        // hasAnyAncestor ties the text to this medal's card, since other cards show the same state
        // words.
        waitUntilPasses { rule.onNode(hasAnyAncestor(hasTestTag("medal_$id")) and hasText(state)).assertExists() }
    }

    private fun openCreationAndTurn(scenes: Int) {
        openCreation()
        repeat(scenes) { clickTag("next_scene_button") }
        waitFor { episode("creation").currentSceneIndex == scenes }
        // Two back presses go from the story viewer to the stories list and then home.
        clickTag("header_back_button")
        clickTag("header_back_button")
    }

    @Test
    fun achievementsShowMedalsAndHistoryAndResetLeavesOnlyTheStart() {
        waitForSeed()
        openCreationAndTurn(2)
        clickText("Juegos")
        clickText("Rompecabezas")
        for (id in 0..3) clickTag("puzzle_piece_$id")
        waitFor { medalEarned("puzzle_champion") }
        clickTag("header_back_button")
        clickText("Mis Logros")
        medalShows("puzzle_champion", "¡Ganada!")
        medalShows("noah_completed", "Bloqueada")
        waitForText("4 de 4")
        // The reset runs on a new AppRepository over the same database, not through the UI, so the
        // open screen must follow the database.
        runBlocking { AppRepository(db).resetAllProgress() }
        medalShows("puzzle_champion", "Bloqueada")
        medalShows("welcome", "¡Ganada!")
        waitForText("Todavía no hay repasos. ¡Juega y gana estrellas!")
        val episodes = runBlocking { db.progressDao().getAllEpisodes().first() }
        assertEquals(listOf("creation"), episodes.filter { it.isUnlocked }.map { it.episodeId })
        assertEquals(0, episode("creation").currentSceneIndex)
        assertEquals(listOf("welcome"), runBlocking { db.progressDao().getAllMedals().first() }.filter { it.isUnlocked }.map { it.medalId })
        assertTrue(quizHistory().isEmpty())
    }

    @Test
    fun medalsProgressAndSettingsSurviveARestart() {
        waitForSeed()
        clickTag("switch_music")
        // Turning size - 1 scenes reaches the last scene, which completes the chapter and unlocks
        // noah.
        openCreationAndTurn(CreationStoryData.scenes.size - 1)
        waitFor { episode("creation").isCompleted && medalEarned("story_completed") && episode("noah").isUnlocked }
        waitFor { runBlocking { !db.settingsDao().getSettingsSync()!!.musicEnabled } }
        // Closing and clearing the singleton makes the new activity open the database file again,
        // as after a process end.
        forgetDatabase()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { assertNotSame(viewModel, ViewModelProvider(it)[MainViewModel::class.java]) }
            repeat(40) { rule.waitForIdle(); Thread.sleep(25) } // the new MainViewModel seeds again
            waitForSeed()
            assertTrue(medalEarned("story_completed") && medalEarned("welcome"))
            assertTrue(episode("creation").isCompleted && episode("noah").isUnlocked)
            // maxSceneReached keeps the last scene index, size - 1.
            assertEquals(CreationStoryData.scenes.size - 1, episode("creation").maxSceneReached)
            assertFalse(runBlocking { db.settingsDao().getSettingsSync()!!.musicEnabled })
        }
    }
}
