/*
 * Defines constant route strings, one per navigation destination; the block starting at TRUE_FALSE
 * is grouped apart from the main screens.
 */
package com.example

object AppRoutes {
    const val HOME = "home"
    const val ABOUT = "about"
    const val QUIZ = "quiz"
    const val GAMES = "games"
    const val STORIES = "stories"
    const val STORY_VIEWER = "story_viewer"
    const val ACHIEVEMENTS = "achievements"

    const val TRUE_FALSE = "true_false"
    const val MEMORY = "memory"
    const val PUZZLE = "puzzle"
    const val WORD_SEARCH = "word_search"
}
