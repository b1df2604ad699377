/*
 * Maps a fixed set of fourteen episode id strings to their story scenes, quiz questions, full
 * titles and short titles, and gives the id that follows a given one in play order. Every lookup
 * is a `when` on the exact, case-sensitive id. Any id outside the set falls back to the creation
 * episode, while `nextEpisodeIdAfter` returns null for it instead. The object holds only read-only
 * values, so its calls can be made in any order.
 */
package com.example.domain.model

object BibleEpisodesCatalog {
    
    /**
     * Play order of the episodes, read only by `nextEpisodeIdAfter`. The four `when` lookups cover
     * exactly these fourteen ids, so a new episode needs an entry here and a branch in each
     * lookup, or it silently gets creation content.
     */
    val orderedIds: List<String> = listOf(
        "creation", "noah", "david", "nativity", "jonah", 
        "daniel", "storm", "samaritan", "loaves", "zacchaeus", 
        "lastsupper", "resurrection", "pentecost", "paul"
    )

    /**
     * An unknown or differently cased id, such as "Creation", yields `CreationStoryData.scenes`
     * rather than an error.
     */
    fun getScenes(episodeId: String): List<StoryScene> {
        return when (episodeId) {
            "creation" -> CreationStoryData.scenes
            "noah" -> NoahArkStoryData.scenes
            "nativity" -> NativityStoryData.scenes
            "david" -> DavidGoliathStoryData.scenes
            "paul" -> PaulStoryData.scenes
            "zacchaeus" -> ZacchaeusStoryData.scenes
            "samaritan" -> SamaritanStoryData.scenes
            "storm" -> StormCalmedStoryData.scenes
            "loaves" -> LoavesFishStoryData.scenes
            "lastsupper" -> LastSupperStoryData.scenes
            "resurrection" -> ResurrectionStoryData.scenes
            "pentecost" -> PentecostStoryData.scenes
            "jonah" -> JonahStoryData.scenes
            "daniel" -> DanielLionsStoryData.scenes
            else -> CreationStoryData.scenes
        }
    }

    /**
     * Uses the same id-to-object mapping as `getScenes`, so the scenes and questions for one id
     * come from the same data object, with the same creation fallback.
     */
    fun getQuestions(episodeId: String): List<QuizQuestion> {
        return when (episodeId) {
            "creation" -> CreationStoryData.questions
            "noah" -> NoahArkStoryData.questions
            "nativity" -> NativityStoryData.questions
            "david" -> DavidGoliathStoryData.questions
            "paul" -> PaulStoryData.questions
            "zacchaeus" -> ZacchaeusStoryData.questions
            "samaritan" -> SamaritanStoryData.questions
            "storm" -> StormCalmedStoryData.questions
            "loaves" -> LoavesFishStoryData.questions
            "lastsupper" -> LastSupperStoryData.questions
            "resurrection" -> ResurrectionStoryData.questions
            "pentecost" -> PentecostStoryData.questions
            "jonah" -> JonahStoryData.questions
            "daniel" -> DanielLionsStoryData.questions
            else -> CreationStoryData.questions
        }
    }

    /**
     * Titles are literal Spanish strings kept here, not read from the data objects. `getTitle`
     * gives the long form and `getShortTitle` a compact one, and both fall back to creation.
     */
    fun getTitle(episodeId: String): String {
        return when (episodeId) {
            "creation" -> "La creación del mundo"
            "noah" -> "El arca de Noé"
            "nativity" -> "Jesús nace en Belén"
            "david" -> "David y Goliat"
            "paul" -> "Pablo, el amigo de Jesús"
            "zacchaeus" -> "Zaqueo y el árbol de sicómoro"
            "samaritan" -> "El buen samaritano"
            "storm" -> "Jesús calma la tormenta"
            "loaves" -> "Los cinco panes y dos peces"
            "lastsupper" -> "La última cena"
            "resurrection" -> "Jesús resucitó"
            "pentecost" -> "El Espíritu Santo llega"
            "jonah" -> "Jonás y el gran pez"
            "daniel" -> "Daniel y los leones amigos"
            else -> "La creación del mundo"
        }
    }

    fun getShortTitle(episodeId: String): String {
        return when (episodeId) {
            "creation" -> "La Creación"
            "noah" -> "El Arca"
            "nativity" -> "Belén"
            "david" -> "David"
            "paul" -> "Pablo"
            "zacchaeus" -> "Zaqueo"
            "samaritan" -> "Samaritano"
            "storm" -> "La Tormenta"
            "loaves" -> "Panes y Peces"
            "lastsupper" -> "La Cena"
            "resurrection" -> "Resucitó"
            "pentecost" -> "Pentecostés"
            "jonah" -> "Jonás"
            "daniel" -> "Daniel"
            else -> "La Creación"
        }
    }

    /**
     * For "david" the index is 2 and the result is "nativity". For "paul", the last entry at index
     * 13, `getOrNull(14)` gives null, which ends the sequence. An unknown id returns null at the
     * index check.
     */
    fun nextEpisodeIdAfter(episodeId: String): String? {
        val index = orderedIds.indexOf(episodeId)
        if (index < 0) return null
        return orderedIds.getOrNull(index + 1)
    }
}
