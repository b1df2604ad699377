/*
 * Holds the David and Goliath story as two read-only lists. The first is an ordered list of
 * StoryScene entries, each pairing Spanish narration and a scripture reference with a drawable
 * resource and an animation type. The second is a list of three-choice QuizQuestion entries, where
 * correctIndex marks the right option. Nothing here changes at run time, so callers only read
 * scenes and questions. The scene order is the story order, and the last scene is a farewell whose
 * text leads into the quiz.
 */
package com.example.domain.model

import com.example.R

/**
 * As a Kotlin object this is a single instance whose property initializers run once, on first
 * access to the object. Both lists are therefore created together the first time either is read,
 * and every later reader shares them.
 */
object DavidGoliathStoryData {
    // Builds StoryScene and QuizQuestion from the argument names this file's lists use.
    private fun scene(
        id: Int, title: String, sceneTitle: String, bibleRef: String, bibleQuote: String,
        summary: String, teachingNote: String, imageResId: Int, animationType: SceneAnimationType
    ) = StoryScene(
        index = id, title = title, dayLabel = sceneTitle, bibleReference = bibleRef,
        bibleVerseText = bibleQuote, narrationText = summary, jesusGuidance = teachingNote,
        backgroundDrawableRes = imageResId, animationType = animationType
    )

    private fun question(
        id: Int, question: String, options: List<String>, correctIndex: Int,
        biblicalReference: String, explanation: String, visualHint: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctIndex,
        bibleReference = biblicalReference, explanation = explanation, gentleHint = visualHint
    )

    /**
     * Scene ids run 0 through 6, and each equals the entry's position in the list, so adding,
     * removing or reordering a scene means renumbering the later ids to keep that match. Scenes 0
     * to 5 carry sceneTitle "Escena 1" to "Escena 6", one above the id. The final entry uses
     * "Celebración", the FAREWELL_CELEBRATION animation and img_scene_welcome instead of a story
     * picture. A drawable may appear twice: img_david_shepherd serves both scene 0 and scene 5,
     * each with a different animation type.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "David, el joven pastor",
            sceneTitle = "Escena 1",
            bibleRef = "1 Samuel 17:14–15",
            bibleQuote = "David era el menor de los hermanos; iba y venía cuidando las ovejas de su padre en Belén.",
            summary = "¡Hola, pequeños! Hoy conoceremos a David, un joven pastor que cuidaba con cariño las ovejitas de su papá y tocaba el arpa alabando a Dios.",
            teachingNote = "Aunque David era pequeño, tenía un corazón valiente que amaba mucho a Dios.",
            imageResId = R.drawable.img_david_shepherd,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Un gigante en el valle",
            sceneTitle = "Escena 2",
            bibleRef = "1 Samuel 17:4–11",
            bibleQuote = "Salió del campamento un hombre muy alto llamado Goliat, y todo el pueblo tuvo mucho miedo al verlo.",
            summary = "En un valle muy grande había un soldado gigante llamado Goliat. Muchos tenían miedo por su tamaño, pero David confió en que Dios era más grande que cualquier problema.",
            teachingNote = "Cuando algo parece muy grande o difícil, recuerda que Dios siempre está contigo para darte paz.",
            imageResId = R.drawable.img_david_valley,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 2,
            title = "Cinco piedritas lisas",
            sceneTitle = "Escena 3",
            bibleRef = "1 Samuel 17:40",
            bibleQuote = "Tomó su cayado en la mano, escogió cinco piedras lisas del arroyo y las puso en su bolsa de pastor.",
            summary = "David se acercó a un arroyo de agua limpia, recogió cinco piedritas lisas del río y las guardó en su bolsa junto con su honda de pastor.",
            teachingNote = "Dios puede usar cosas muy sencillas, como cinco piedritas y un corazón fiel, para hacer grandes maravillas.",
            imageResId = R.drawable.img_david_stones,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 3,
            title = "Valentía en el nombre de Dios",
            sceneTitle = "Escena 4",
            bibleRef = "1 Samuel 17:45",
            bibleQuote = "Dijo David: Tú vienes contra mí con armadura, mas yo voy contra ti en el nombre del Señor.",
            summary = "David miró hacia el cielo lleno de fe y dijo con voz firme: «Yo vengo en el nombre de Dios». No confió en su propia fuerza, sino en el poder del Señor.",
            teachingNote = "¡Qué hermosa fe! La verdadera valentía nace cuando sabemos que Dios camina a nuestro lado.",
            imageResId = R.drawable.img_david_courage,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 4,
            title = "¡Dios da la victoria!",
            sceneTitle = "Escena 5",
            bibleRef = "1 Samuel 17:47, 50",
            bibleQuote = "Toda esta gente sabrá que el Señor salva; porque del Señor es la victoria.",
            summary = "Con una sola piedrita y la ayuda de Dios, David venció al gigante sin necesidad de grandes armas. ¡Todo el pueblo celebró con alegría dando gracias al Señor!",
            teachingNote = "Para Dios nada es imposible. Él protege a quienes confían en Su amor con todo su corazón.",
            imageResId = R.drawable.img_david_victory,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 5,
            title = "Un corazón agradecido",
            sceneTitle = "Escena 6",
            bibleRef = "Salmo 23:1",
            bibleQuote = "El Señor es mi pastor; nada me faltará.",
            summary = "David siempre recordó que Dios cuidaba de él como un buen pastor cuida de sus ovejitas, y le cantaba hermosos salmos de gratitud.",
            teachingNote = "Nunca olvides agradecer a Dios cada día por Su cuidado, Su bondad y Su compañía.",
            imageResId = R.drawable.img_david_shepherd,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 6,
            title = "¡Repaso y Despedida!",
            sceneTitle = "Celebración",
            bibleRef = "1 Samuel 17:47",
            bibleQuote = "El Señor no salva con espada ni con lanza; porque la victoria pertenece al Señor.",
            summary = "¡Fantástico! Aprendimos que con fe, humildad y la ayuda de Dios podemos superar cualquier gigante. ¡Ahora juguemos para recordar la historia de David!",
            teachingNote = "¡Estoy muy feliz por ti! ¿Jugamos la trivia de David y Goliat?",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Every question offers exactly three options, and correctIndex is a zero-based position in
     * that list, so it must stay within 0 to 2; for id 201, index 1 selects "Cuidar ovejas". The
     * correct answer sits at a different position from question to question (1, 0, 2, 1, 2, 0), so
     * reordering an options list means updating correctIndex with it. Each question has its own
     * biblicalReference, which need not match any scene: 205 cites 1 Samuel 16:23, which no scene
     * uses. Ids run 201 to 206, apart from the other stories' ranges.
     */
    val questions = listOf(
        question(
            id = 201,
            question = "¿Qué trabajo hacía David cuando era joven?",
            options = listOf("Navegar barcos", "Cuidar ovejas", "Construir castillos"),
            correctIndex = 1,
            biblicalReference = "1 Samuel 17:15",
            explanation = "¡Muy bien! David cuidaba con mucho cariño las ovejitas de su papá en los campos de Belén.",
            visualHint = "Llevaba un cayado y cuidaba animalitos blancos y lanudos."
        ),
        question(
            id = 202,
            question = "¿Cómo se llamaba el gigante del valle?",
            options = listOf("Goliat", "Noé", "Salomón"),
            correctIndex = 0,
            biblicalReference = "1 Samuel 17:4",
            explanation = "¡Exacto! El gigante se llamaba Goliat, pero David no tuvo miedo porque confiaba en Dios.",
            visualHint = "Su nombre empieza con la letra G."
        ),
        question(
            id = 203,
            question = "¿Cuántas piedritas lisas recogió David del arroyo?",
            options = listOf("Veinte", "Diez", "Cinco"),
            correctIndex = 2,
            biblicalReference = "1 Samuel 17:40",
            explanation = "¡Perfecto! David escogió cinco piedritas lisas del arroyo y las guardó en su bolsa de pastor.",
            visualHint = "Es la misma cantidad de dedos que tienes en una mano."
        ),
        question(
            id = 204,
            question = "¿En quién confió David para enfrentar al gigante?",
            options = listOf("En una armadura pesada", "En Dios", "En un caballo veloz"),
            correctIndex = 1,
            biblicalReference = "1 Samuel 17:45",
            explanation = "¡Excelente! David dijo: «Yo vengo en el nombre de Dios», confiando siempre en el Señor.",
            visualHint = "Quien siempre nos ama, nos cuida y nos da fuerza."
        ),
        question(
            id = 205,
            question = "¿Qué instrumento tocaba David para alabar a Dios?",
            options = listOf("Un tambor", "Una trompeta", "Un arpa"),
            correctIndex = 2,
            biblicalReference = "1 Samuel 16:23",
            explanation = "¡Muy bien! David tocaba su arpa con mucha dulzura mientras cantaba canciones para Dios.",
            visualHint = "Es un instrumento de cuerdas muy bonito y suave."
        ),
        question(
            id = 206,
            question = "¿Cuál es la gran enseñanza de David y Goliat?",
            options = listOf("Que con Dios somos valientes", "Que debemos tener miedo", "Que el tamaño es lo único que importa"),
            correctIndex = 0,
            biblicalReference = "1 Samuel 17:47",
            explanation = "¡Genial! Cuando confiamos en Dios, no importa qué tan pequeños seamos, Él nos da valor.",
            visualHint = "Nos enseña a tener fe y valor con la ayuda del Señor."
        )
    )
}
