/*
 * Covers the stories list, the story viewer with narration and saved scene position, and the quiz
 * with retry, stars and medal. answerCurrent reads the current question from the view model and
 * taps either correctIndex or the option after it, wrapped by modulo; with 3 options and
 * correctIndex 2, a wrong answer taps option 0. readToTheEnd turns from the first to the last
 * scene, where the quiz button appears.
 */
package com.example

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertTextEquals
import com.example.domain.model.BibleEpisodesCatalog
import com.example.domain.model.CreationStoryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StoryQuizTest : AppTest() {
    private fun readToTheEnd() {
        repeat(CreationStoryData.scenes.size - 1) { clickTag("next_scene_button") }
        waitForTag("quiz_now_button")
    }

    private fun answerCurrent(correct: Boolean) {
        val question = viewModel.quizQuestions.value[viewModel.quizQuestionIndex.value]
        val option = if (correct) question.correctIndex else (question.correctIndex + 1) % question.options.size
        clickTag("quiz_option_$option")
    }

    @Test
    fun storiesListsAllChaptersAndOnlyUnlockedOnesOpen() {
        waitForSeed()
        clickText("Historias")
        for (id in BibleEpisodesCatalog.orderedIds) waitForTag("episode_$id")
        // Each catalog id has a card, and the list reaches Capítulo 14.
        waitForText("Capítulo 14")
        // Paul is locked after seeding, so the stories screen must stay.
        clickTag("episode_paul")
        rule.onNodeWithTag("stories_screen").assertExists()
        clickTag("episode_creation")
        waitForTag("story_viewer_screen")
        rule.onNodeWithText(CreationStoryData.scenes[0].title).assertExists()
    }

    @Test
    fun storyViewerMovesNarratesAndKeepsTheSceneOnReopening() {
        openCreation()
        val speech = speechReady()
        clickTag("next_scene_button")
        clickTag("next_scene_button")
        // The screen counts scenes from 1, so two turns from index 0 show Escena 3.
        waitForText("Escena 3 de 9")
        clickTag("prev_scene_button")
        waitForText("Escena 2 de 9")
        clickTag("repeat_narration_button")
        waitFor { speech.spokenTextList.any { CreationStoryData.scenes[1].title in it } }
        // The stored index stays 2 after stepping back, and reopening the chapter shows Escena 3
        // again.
        waitFor { episode("creation").currentSceneIndex == 2 }
        clickTag("header_back_button")
        clickTag("header_back_button")
        clickTag("episode_creation")
        waitForText("Escena 3 de 9")
    }

    @Test
    fun lastSceneCompletesChapterAndPerfectQuizAwardsMedalAndOpensNextChapter() {
        openCreation()
        readToTheEnd()
        waitFor { episode("creation").isCompleted && episode("noah").isUnlocked }
        assertTrue(medalEarned("story_completed"))
        clickTag("quiz_now_button")
        waitForTag("quiz_screen")
        val total = viewModel.quizQuestions.value.size
        waitForText("Pregunta 1 de $total")
        // A wrong answer shows the retry text and a hint; Reintentar lets the same question be
        // answered again.
        answerCurrent(correct = false)
        waitForText("Inténtalo de nuevo")
        rule.onNodeWithTag("quiz_hint").assertExists()
        clickText("Reintentar")
        repeat(total) {
            answerCurrent(correct = true)
            waitForText("¡Correcto!")
            clickTag("quiz_next_button")
        }
        waitForText("¡Repaso completado!")
        rule.onNodeWithTag("quiz_score").assertTextEquals("$total de $total")
        waitFor { quizHistory().size == 1 && medalEarned("quiz_master") }
        // A perfect score earns 3 stars.
        assertEquals(3, quizHistory()[0].starsEarned)
        clickText("Siguiente historia: El Arca")
        waitForTag("story_viewer_screen")
        assertEquals("noah", viewModel.activeEpisodeId.value)
    }

    @Test
    fun quizGoesOnAfterWrongAnswersAndStarsFollowTheScoreWithoutTheMedal() {
        waitForSeed()
        clickText("Juegos")
        val total = CreationStoryData.questions.size
        // (total * 4 + 4) / 5 rounds four fifths of total up and gives 3 stars, one fewer gives 2,
        // and (total + 1) / 2 - 1 is one below half rounded up and gives 1; with total 10 these
        // are 8, 7 and 4.
        for ((correctAnswers, stars) in listOf((total * 4 + 4) / 5 to 3, (total * 4 + 4) / 5 - 1 to 2, (total + 1) / 2 - 1 to 1)) {
            clickText("Preguntas")
            waitForText("Pregunta 1 de $total")
            repeat(total) { n ->
                answerCurrent(correct = n < correctAnswers)
                // Moves on right after a wrong answer, without a retry.
                clickTag("quiz_next_button")
            }
            waitForText("¡Repaso completado!")
            rule.onNodeWithTag("quiz_score").assertTextEquals("$correctAnswers de $total")
            assertEquals(stars, viewModel.quizStarsEarned.value)
            clickTag("header_back_button")
        }
        waitFor { quizHistory().size == 3 }
        // Three runs store three history rows, and since none is perfect quiz_master stays
        // unearned.
        assertFalse(medalEarned("quiz_master"))
    }
}
