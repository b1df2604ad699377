/*
 * Lists the ten fixed words for a word-search game, each in an accented display form and a plain
 * grid form.
 */
package com.example.domain.model

object WordSearchGameData {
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
