package com.example

import org.junit.Test

class GamesTest : AppTest() {
    @Test
    fun gamesHubOpensEachGameAndAchievements() {
        waitForSeed()
        clickText("Juegos")
        for ((label, screen) in listOf("Preguntas" to "quiz_screen", "Rompecabezas" to "puzzle_screen", "Memoria" to "memory_screen",
            "Sopa de Letras" to "wordsearch_screen", "Verdadero o Falso" to "truefalse_screen", "Mis Logros" to "achievements_screen")) {
            waitForTag("games_screen")
            clickText(label)
            waitForTag(screen)
            clickTag("header_back_button")
        }
        waitForTag("games_screen")
    }
}
