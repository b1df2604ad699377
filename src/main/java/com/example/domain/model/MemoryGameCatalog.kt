/*
 * Supplies question-and-answer pairs for a memory game and picks up to four of them for a given
 * episode. Each pair in the fixed catalog is tagged with an episode id string. pairsForEpisode
 * keeps only pairs whose episode is in the caller's unlocked set. It puts the requested episode's
 * pairs first and fills the remaining places at random from other unlocked episodes.
 */
package com.example.domain.model

object MemoryGameCatalog {

    /**
     * episodeId is the only field that pairsForEpisode filters on; category and bibleReference are
     * carried along but not read in this file.
     */
    data class MemoryPair(
        val id: Int,
        val episodeId: String,
        val question: String,
        val answer: String,
        val category: String,
        val bibleReference: String
    )

    /**
     * Ids run from 1 to 28, with exactly two pairs for each of fourteen episodeId values, so a
     * single episode on its own yields at most two pairs.
     */
    val pairs = listOf(
        MemoryPair(1, "creation", "¿Quién creó el cielo y la tierra?", "Dios", "Creación", "Génesis 1:1"),
        MemoryPair(2, "creation", "¿En qué día descansó Dios?", "Séptimo día", "Creación", "Génesis 2:2"),
        MemoryPair(3, "noah", "¿Quién construyó la gran arca?", "Noé", "El Arca", "Génesis 6:14"),
        MemoryPair(4, "noah", "¿Qué trajo la paloma blanca?", "Hoja de olivo", "El Arca", "Génesis 8:11"),
        MemoryPair(5, "david", "¿Cómo se llamaba el gigante?", "Goliat", "David", "1 Samuel 17:4"),
        MemoryPair(6, "david", "¿Cuántas piedritas escogió David?", "Cinco", "David", "1 Samuel 17:40"),
        MemoryPair(7, "nativity", "¿En qué pueblo nació Jesús?", "Belén", "Navidad", "Mateo 2:1"),
        MemoryPair(8, "nativity", "¿Qué guiaba a los sabios?", "Una estrella", "Navidad", "Mateo 2:9"),
        MemoryPair(9, "jonah", "¿Qué salvó a Jonás en el mar?", "Un gran pez", "Jonás", "Jonás 1:17"),
        MemoryPair(10, "jonah", "¿Qué hizo Jonás dentro del pez?", "Oró a Dios", "Jonás", "Jonás 2:1"),
        MemoryPair(11, "daniel", "¿Quién protegió a Daniel?", "Un ángel", "Daniel", "Daniel 6:22"),
        MemoryPair(12, "daniel", "¿Cómo estaban los leones?", "Mansos y quietos", "Daniel", "Daniel 6:22"),
        MemoryPair(13, "storm", "¿Qué calmó Jesús con Su voz?", "La tormenta", "Tormenta", "Marcos 4:39"),
        MemoryPair(14, "storm", "¿Qué sintieron al ver la calma?", "Gran asombro", "Tormenta", "Marcos 4:41"),
        MemoryPair(15, "samaritan", "¿Quién ayudó al viajero caído?", "Buen samaritano", "Samaritano", "Lucas 10:33"),
        MemoryPair(16, "samaritan", "¿Adónde llevó al viajero?", "A un mesón", "Samaritano", "Lucas 10:34"),
        MemoryPair(17, "loaves", "¿Qué compartió el niño con Jesús?", "5 panes y 2 peces", "Panes y Peces", "Juan 6:9"),
        MemoryPair(18, "loaves", "¿Cuántas canastas sobraron?", "Doce canastas", "Panes y Peces", "Juan 6:13"),
        MemoryPair(19, "zacchaeus", "¿Adónde subió Zaqueo para ver?", "Árbol sicómoro", "Zaqueo", "Lucas 19:4"),
        MemoryPair(20, "zacchaeus", "¿Qué prometió Zaqueo a Jesús?", "Compartir y amar", "Zaqueo", "Lucas 19:8"),
        MemoryPair(21, "lastsupper", "¿Qué hizo Jesús antes de la cena?", "Lavó los pies", "La Cena", "Juan 13:5"),
        MemoryPair(22, "lastsupper", "¿Qué mandó Jesús a sus amigos?", "Amarse unos a otros", "La Cena", "Juan 13:34"),
        MemoryPair(23, "resurrection", "¿Qué encontraron las mujeres en la tumba?", "La tumba vacía", "Resucitó", "Mateo 28:6"),
        MemoryPair(24, "resurrection", "¿A quién llamó Jesús por su nombre junto a la tumba?", "A María Magdalena", "Resucitó", "Juan 20:16"),
        MemoryPair(25, "pentecost", "¿Qué se vio sobre los discípulos?", "Lenguas de fuego", "Pentecostés", "Hechos 2:3"),
        MemoryPair(26, "pentecost", "¿Quién habló con valentía en Pentecostés?", "Pedro", "Pentecostés", "Hechos 2:14"),
        MemoryPair(27, "paul", "¿Adónde iba Pablo cuando Jesús le habló?", "A Damasco", "Pablo", "Hechos 9:3"),
        MemoryPair(28, "paul", "¿Qué hizo Pablo después de cambiar su corazón?", "Contó de Jesús", "Pablo", "Hechos 9:20")
    )

    // Pairs of the given episode come first, then other unlocked pairs in random order; at most four.
    fun pairsForEpisode(episodeId: String, unlockedIds: Set<String>): List<MemoryPair> {
        // unlockedIds holds episode ids, not pair ids. An empty set leaves every later list empty,
        // so the function returns an empty list.
        val unlockedPairs = pairs.filter { it.episodeId in unlockedIds }
        // This filters unlockedPairs rather than pairs, so the requested episode contributes
        // nothing unless it is unlocked itself. filter keeps catalog order, so its two pairs come
        // out in ascending id.
        val episodeSpecific = unlockedPairs.filter { it.episodeId == episodeId }
        // shuffled produces a new random order on each call, so the filler pairs can differ
        // between calls with the same arguments.
        val others = unlockedPairs.filter { it.episodeId != episodeId }.shuffled()
        // Example: episodeId "noah" with {"creation","noah","david"} unlocked gives pairs 3 and 4
        // first, then two of pairs 1, 2, 5 and 6 at random. With only "noah" unlocked, the result
        // has just two pairs, because take(4) never pads.
        return (episodeSpecific + others).take(4)
    }
}
