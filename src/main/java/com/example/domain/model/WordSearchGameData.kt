/*
 * Lists the ten fixed words for a word-search game, each in an accented display form and a plain
 * grid form.
 */
package com.example.domain.model

object WordSearchGameData {
    // Shown above the grid as the game's instructions.
    val description = "Busca las palabras de la Biblia en la sopa de letras: toca la primera letra y luego la última de cada palabra."

    /**
     * gridWord is display with its accents removed, for example PERDÓN becomes PERDON.
     */
    data class WordSearchWord(
        val display: String,
        val gridWord: String
    )

    val words = listOf(
        WordSearchWord("JESÚS", "JESUS"),
        WordSearchWord("NOÉ", "NOE"),
        WordSearchWord("DAVID", "DAVID"),
        WordSearchWord("JONÁS", "JONAS"),
        WordSearchWord("DANIEL", "DANIEL"),
        WordSearchWord("ZAQUEO", "ZAQUEO"),
        WordSearchWord("PABLO", "PABLO"),
        WordSearchWord("AMOR", "AMOR"),
        WordSearchWord("PERDÓN", "PERDON"),
        WordSearchWord("FE", "FE")
    )
}
