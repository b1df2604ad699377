/*
 * Drives each game from the games hub through the shared AppTest helpers, then checks the screen
 * text, the view model's state or the stored medal and quiz history rows. openGame waits for the
 * seeded database before it navigates, since the hub and the medals come from it. The memory test
 * reads card uids and pairs from viewModel.memoryCards, and the word-search test reads word
 * positions from buildWordSearchGrid, so neither hard-codes where things lie on screen.
 */
package com.example

import android.os.Looper
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.example.domain.model.TrueFalseGameData
import com.example.domain.model.WordSearchGameData
import com.example.ui.screens.WordSearchCell
import com.example.ui.screens.buildWordSearchGrid
import com.example.ui.screens.wordSearchCellsBetween
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GamesTest : AppTest() {
    private fun openGame(label: String) {
        waitForSeed()
        clickText("Juegos")
        clickText(label)
    }

    @Test
    fun gamesHubOpensEachGameAndAchievements() {
        waitForSeed()
        clickText("Juegos")
        // Each pair is a hub label and the tag of the screen it must open; the header back button
        // has to land on games_screen again, which the next pass and the final wait both check.
        for ((label, screen) in listOf("Preguntas" to "quiz_screen", "Rompecabezas" to "puzzle_screen", "Memoria" to "memory_screen",
            "Sopa de Letras" to "wordsearch_screen", "Verdadero o Falso" to "truefalse_screen", "Mis Logros" to "achievements_screen")) {
            waitForTag("games_screen")
            clickText(label)
            waitForTag(screen)
            clickTag("header_back_button")
        }
        waitForTag("games_screen")
    }

    @Test
    fun puzzleInSceneOrderCompletesAndFilledSlotsGiveTheirPieceBack() {
        openGame("Rompecabezas")
        // Placing pieces 1, 0, 2, 3 fills the slots out of scene order, which must show
        // puzzle_wrong_order and leave puzzle_champion unearned.
        for (id in listOf(1, 0, 2, 3)) clickTag("puzzle_piece_$id")
        waitForTag("puzzle_wrong_order")
        assertFalse(medalEarned("puzzle_champion"))
        // The loop below taps all four pieces again, so four taps on slot 0 have to return every
        // piece to the tray.
        repeat(4) { clickTag("puzzle_slot_0") }
        for (id in 0..3) clickTag("puzzle_piece_$id")
        waitForText("¡Rompecabezas completado!")
        // Finishing the puzzle stores one quiz history row as well as unlocking the medal.
        waitFor { quizHistory().size == 1 && medalEarned("puzzle_champion") }
    }

    @Test
    fun memoryTurnsAMismatchBackAfterThePauseAndAllPairsWin() {
        openGame("Memoria")
        waitForTag("memory_screen")
        val cards = viewModel.memoryCards.value
        val first = cards[0]
        // other has a different pairId, so first and other make a mismatch; third is any card
        // besides those two.
        val other = cards.first { it.pairId != first.pairId }
        val third = cards.first { it.uid != first.uid && it.uid != other.uid }
        clickTag("memory_card_${first.uid}")
        clickTag("memory_card_${other.uid}")
        waitForText("Intentos: 1")
        clickTag("memory_card_${third.uid}")
        // While the mismatched pair is still face up, a third tap must not flip a card.
        assertFalse(viewModel.memoryCards.value.first { it.uid == third.uid }.isFlipped)
        // Advances the main looper by one second so the delayed flip-back can run; without it the
        // mismatched cards would stay face up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { viewModel.memoryCards.value.none { it.isFlipped } }
        // Grouping by pairId taps both cards of each pair in turn, which matches every pair.
        for (pair in cards.groupBy { it.pairId }.values) pair.forEach { clickTag("memory_card_${it.uid}") }
        waitForText("¡Memoria completada!")
        waitFor { medalEarned("memory_champion") }
    }

    @Test
    fun wordSearchFindsStraightWordsFromEitherEndAndReplayStartsAFreshBoard() {
        openGame("Sopa de Letras")
        val total = WordSearchGameData.words.size
        val placements = buildWordSearchGrid(WordSearchGameData.words).placements
        fun tap(cell: WordSearchCell) = clickTag("wordsearch_cell_${cell.row}_${cell.col}")
        val start = placements.getValue("DANIEL").first()
        tap(start)
        // Indices 0 to 99 map onto a 10 by 10 grid as row it / 10 and column it % 10, so 37 is row
        // 3, column 7; the first cell whose run from start is null gives a selection that must
        // find no word.
        tap((0 until 100).map { WordSearchCell(it / 10, it % 10) }.first { wordSearchCellsBetween(start, it) == null })
        rule.onNodeWithText("Palabras: 0 / $total").assertExists()
        clickText("Limpiar selección")
        // A word whose end another word crosses (PABLO's last letter lies in PERDON) comes after it
        val order = placements.entries.sortedBy { (w, c) -> placements.any { (o, d) -> o != w && (c.first() in d || c.last() in d) } }
        order.forEachIndexed { i, (_, cells) ->
            if (i == 0) { tap(cells.last()); tap(cells.first()); waitForText("Palabras: 1 / $total") }
            else { tap(cells.first()); tap(cells.last()) }
        }
        waitForText("¡Sopa de Letras Completada!")
        clickText("Jugar de Nuevo")
        waitForText("Palabras: 0 / $total")
    }

    @Test
    fun trueFalseCountsEachAnswerOnceAndShowsTheTierOfTheScore() {
        openGame("Verdadero o Falso")
        val statements = TrueFalseGameData.statements
        fun answer(i: Int, right: Boolean) =
            clickTag(if (statements[i].correctAnswer == right) "truefalse_true_button" else "truefalse_false_button")
        answer(0, right = true)
        answer(0, right = false)
        waitForText("Puntos: 1")
        rule.onNodeWithTag("truefalse_explanation").assertExists()
        // Statement 0 was already answered twice above, and only the first answer counted; for i
        // from 1, right is true while i < 7, so statements 0 to 6 are right and 7 of 10 are
        // correct.
        for (i in statements.indices) {
            if (i > 0) answer(i, right = i < 7)
            // The last statement's button reads Ver resultado instead of Siguiente.
            clickText(if (i == statements.size - 1) "Ver resultado" else "Siguiente")
        }
        waitForText("Acertaste 7 de 10 afirmaciones")
        rule.onNodeWithText("¡Muy bien! Conoces muy bien las historias de Jesús.").assertExists()
        // Replaying must reset both the question counter and the points.
        clickText("Jugar de Nuevo")
        waitForText("Pregunta 1 / 10")
        rule.onNodeWithText("Puntos: 0").assertExists()
    }
}
