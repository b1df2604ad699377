/*
 * Holds the fixed content for one six-scene children's story: an ordered list of StoryScene
 * entries and a five-question multiple-choice quiz, all in Spanish with Bible references. Each
 * scene pairs its texts with an R.drawable background id and a SceneAnimationType, and each quiz
 * question cites a verse of the same chapter through verseReference. Nothing here is computed or
 * changed after construction, so every read of scenes or questions sees the same values. The final
 * scene is a celebration step whose narration invites the child to play the trivia held in
 * questions.
 */
package com.example.domain.model

import com.example.R

/**
 * Kotlin object, so a single instance exists and its initializer builds scenes and then questions,
 * in declaration order, the first time the object is accessed. The R.drawable references are Int
 * resource ids from the generated R class, so reading this data needs no Context, but renaming or
 * removing one of those drawables makes this file fail to compile.
 */
object SamaritanStoryData {
    // Builds QuizQuestion from the argument names this file's lists use.
    private fun question(
        id: Int, question: String, options: List<String>, correctOptionIndex: Int,
        verseReference: String, successNarration: String, failureNarration: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctOptionIndex,
        bibleReference = verseReference, explanation = successNarration,
        gentleHint = failureNarration
    )

    /**
     * Read-only list of scenes in play order; each index value equals its list position (0 to 5),
     * so inserting or reordering entries means renumbering every later index to keep the two in
     * agreement. dayLabel runs from "Escena 1" to "Escena 5", one above index, then becomes
     * "Celebración" for the closing scene. Backgrounds are shared between scenes:
     * img_samaritan_road covers indices 0 and 1, img_samaritan_help 2 and 3, img_samaritan_inn 4,
     * and the finale uses img_scene_welcome. The first scene uses WELCOME and the last
     * FAREWELL_CELEBRATION, matching the opening and closing roles of those scenes.
     */
    val scenes = listOf(
        StoryScene(
            index = 0,
            title = "Un camino largo bajo el sol",
            dayLabel = "Escena 1",
            bibleReference = "Lucas 10:25–30",
            bibleVerseText = "Amarás a tu prójimo como a ti mismo... Un hombre descendía por el camino de Jerusalén a Jericó.",
            narrationText = "¡Hola, pequeños! Un día Jesús contó una bella historia sobre un viajero que caminaba por un sendero largo y soleado rumbo a Jericó.",
            jesusGuidance = "Jesús nos enseña que todas las personas que conocemos son nuestro prójimo y merecen amor.",
            backgroundDrawableRes = R.drawable.img_samaritan_road,
            animationType = SceneAnimationType.WELCOME
        ),
        StoryScene(
            index = 1,
            title = "Un tropiezo en el sendero",
            dayLabel = "Escena 2",
            bibleReference = "Lucas 10:30",
            bibleVerseText = "El viajero cayó en el camino y quedó cansado y necesitado de ayuda.",
            narrationText = "De pronto, el viajero tropezó con unas piedras en el camino, se cayó y quedó sentado junto al sendero esperando que alguien le tendiera una mano amiga.",
            jesusGuidance = "Cuando un amiguito o familiar tropieza o está triste, podemos acercarnos con mucho cariño.",
            backgroundDrawableRes = R.drawable.img_samaritan_road,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        StoryScene(
            index = 2,
            title = "Un corazón compasivo se detiene",
            dayLabel = "Escena 3",
            bibleReference = "Lucas 10:31–33",
            bibleVerseText = "Un samaritano que iba de camino vino cerca de él, y viéndole, fue movido a misericordia.",
            narrationText = "Dos personas pasaron de largo sin detenerse. Pero luego pasó un buen samaritano, vio al viajero cansado y sintió un gran deseo de ayudarlo.",
            jesusGuidance = "La verdadera bondad no pasa de largo; siempre busca cómo hacer feliz a quien lo necesita.",
            backgroundDrawableRes = R.drawable.img_samaritan_help,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        StoryScene(
            index = 3,
            title = "Cuidando con amor y ternura",
            dayLabel = "Escena 4",
            bibleReference = "Lucas 10:34",
            bibleVerseText = "Se acercó, vendó sus heridas con cuidado y, poniéndolo sobre su cabalgadura, lo llevó al mesón.",
            narrationText = "El buen samaritano se arrodilló, limpió con dulzura sus raspones, lo ayudó a levantarse y lo subió con cuidado sobre su amigable burrito.",
            jesusGuidance = "Cada gesto amable, por pequeño que parezca, brilla como una luz delante de Dios.",
            backgroundDrawableRes = R.drawable.img_samaritan_help,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        StoryScene(
            index = 4,
            title = "Descanso en un lugar seguro",
            dayLabel = "Escena 5",
            bibleReference = "Lucas 10:34–35",
            bibleVerseText = "Lo llevó al mesón y cuidó de él; y al otro día dio al mesonero para que le atendiera.",
            narrationText = "Juntos llegaron a una casita acogedora donde el viajero pudo descansar, beber agua fresca y recuperarse rodeado de bondad.",
            jesusGuidance = "Cuidar unos de otros hace que nuestro hogar y nuestra escuela sean lugares llenos de paz.",
            backgroundDrawableRes = R.drawable.img_samaritan_inn,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        StoryScene(
            index = 5,
            title = "¡Repaso y Despedida!",
            dayLabel = "Celebración",
            bibleReference = "Lucas 10:36–37",
            bibleVerseText = "El que usó de misericordia con él. Entonces Jesús le dijo: Ve, y haz tú lo mismo.",
            narrationText = "¡Excelente! Hoy aprendimos con El buen samaritano a ayudar siempre con alegría y un corazón amable. ¡Juguemos la trivia bíblica!",
            jesusGuidance = "¡Qué gran corazón tienes! ¿Listo para ganar nuevas estrellas y trofeos?",
            backgroundDrawableRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Quiz for this story. correctOptionIndex is zero-based into options, and every question here
     * has exactly three options, so the valid values are 0, 1 and 2; for example, id 701 has
     * correctOptionIndex = 1, which selects "Tropezó y necesitó ayuda". Nothing here checks that
     * range, so editing or reordering an options list means rechecking its index. The right
     * answer's position varies (1, 0, 2, 1, 0), so it is not always first. Ids run 701 to 705,
     * distinct from StormCalmedStoryData's 601 to 605. successNarration confirms the answer, while
     * failureNarration gives a hint without quoting the correct option.
     */
    val questions = listOf(
        question(
            id = 701,
            question = "¿Qué le ocurrió al viajero en el camino a Jericó?",
            options = listOf("Encontró un barco", "Tropezó y necesitó ayuda", "Se subió a un árbol"),
            correctOptionIndex = 1,
            verseReference = "Lucas 10:30",
            successNarration = "¡Muy bien! El viajero cayó en el camino y necesitaba una mano amiga que lo cuidara.",
            failureNarration = "Quedó sentado junto al sendero esperando que alguien lo ayudara."
        ),
        question(
            id = 702,
            question = "¿Quién se detuvo a ayudar con mucho cariño al viajero?",
            options = listOf("Un buen samaritano", "Un rey lejano", "Un pescador"),
            correctOptionIndex = 0,
            verseReference = "Lucas 10:33",
            successNarration = "¡Exacto! El buen samaritano sintió compasión y se detuvo sin dudarlo.",
            failureNarration = "Es el protagonista amable que da título a esta historia."
        ),
        question(
            id = 703,
            question = "¿En qué animalito llevó el buen samaritano al viajero hasta el mesón?",
            options = listOf("En un camello gigante", "En un elefante", "En su burrito"),
            correctOptionIndex = 2,
            verseReference = "Lucas 10:34",
            successNarration = "¡Perfecto! Lo subió con mucho cuidado sobre su burrito hasta llegar a un lugar seguro.",
            failureNarration = "Es un animalito manso de orejas largas muy común en los caminos antiguos."
        ),
        question(
            id = 704,
            question = "¿Adónde llevó el samaritano al viajero para que descansara?",
            options = listOf("A una cueva oscura", "A un mesón acogedor", "A una isla"),
            correctOptionIndex = 1,
            verseReference = "Lucas 10:34",
            successNarration = "¡Excelente! Lo llevó a un mesón donde cuidaron de él hasta que sanó.",
            failureNarration = "Es una casa cálida donde los viajeros pueden dormir y descansar."
        ),
        question(
            id = 705,
            question = "¿Qué nos pidió Jesús al terminar esta enseñanza?",
            options = listOf("Que ayudemos con amor al prójimo", "Que caminemos siempre muy rápido", "Que nunca saludemos a nadie"),
            correctOptionIndex = 0,
            verseReference = "Lucas 10:37",
            successNarration = "¡Genial! Jesús nos dijo: «Ve y haz tú lo mismo», siendo amables con todos.",
            failureNarration = "Nos anima a ser buenos y ayudar a quienes lo necesitan."
        )
    )
}
