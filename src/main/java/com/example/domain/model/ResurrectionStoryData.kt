/*
 * Supplies the fixed Spanish-language content for the Easter resurrection story as two read-only
 * lists, in the same shape as PentecostStoryData. The six StoryScene entries tell the story in
 * viewing order, ending with a celebration scene that invites the trivia. The five QuizQuestion
 * entries form that trivia. Nothing is derived or changed at runtime. The questions walk through
 * the events of scenes 0 to 4 in order, each citing the verse it draws on, while the closing scene
 * has no matching question.
 */
package com.example.domain.model

import com.example.R

/**
 * As a Kotlin object, it has a single shared instance, and both lists are created together on
 * first access. They are read-only List values from listOf, so content changes are made by editing
 * these literals.
 */
object ResurrectionStoryData {
    // Builds StoryScene from the argument names this file's lists use.
    private fun scene(
        id: Int, title: String, sceneLabel: String, bibleReference: String, bibleText: String,
        kidFriendlySummary: String, engagementPrompt: String, imageRes: Int,
        animationType: SceneAnimationType
    ) = StoryScene(
        index = id, title = title, dayLabel = sceneLabel, bibleReference = bibleReference,
        bibleVerseText = bibleText, narrationText = kidFriendlySummary,
        jesusGuidance = engagementPrompt, backgroundDrawableRes = imageRes,
        animationType = animationType
    )

    /**
     * Scene ids match list positions 0 to 5, and sceneLabel is one higher for the numbered scenes,
     * so id 3 is "Escena 4". The final scene is labelled "Celebración" instead. Opening with
     * WELCOME and closing with FAREWELL_CELEBRATION mirrors the Pentecost story. The middle scenes
     * use LIGHT_DAWN, SUN_MOON_STARS, FISH_BIRDS and ANIMALS_HUMANS. Images repeat: scenes 0 and 1
     * share img_easter_tomb, scenes 3 and 4 share img_easter_risen, and the closing scene uses the
     * common img_scene_welcome. Scene 1's bibleText joins parts of Mateo 28:2–6 with an ellipsis,
     * so it is not the full passage its reference names.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "La mañana de Pascua",
            sceneLabel = "Escena 1",
            bibleReference = "Mateo 28:1",
            bibleText = "Pasado el día de reposo, al amanecer del primer día de la semana, vinieron María Magdalena y la otra María, a ver el sepulcro.",
            kidFriendlySummary = "¡Hola, pequeños! Era una mañana muy temprano, cuando el sol empezaba a salir. Unas amigas de Jesús, María Magdalena y la otra María, caminaban hacia el lugar donde lo habían puesto a descansar.",
            engagementPrompt = "Esta es la mañana más alegre de todas: ¡la mañana en que la vida venció a la tristeza!",
            imageRes = R.drawable.img_easter_tomb,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "La tumba estaba vacía",
            sceneLabel = "Escena 2",
            bibleReference = "Mateo 28:2–6",
            bibleText = "Y he aquí, hubo un gran terremoto; porque un ángel del Señor descendiendo del cielo... No está aquí, pues ha resucitado.",
            kidFriendlySummary = "Las amigas de Jesús estaban muy tristes, porque Jesús había muerto en la cruz por amor a nosotros. Pero al llegar, ¡qué sorpresa! La piedra grande estaba movida y la tumba estaba vacía.",
            engagementPrompt = "No tengan miedo: la tristeza no ganó. El amor de Jesús es más fuerte que todo.",
            imageRes = R.drawable.img_easter_tomb,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 2,
            title = "Las mujeres valientes",
            sceneLabel = "Escena 3",
            bibleReference = "Marcos 16:6",
            bibleText = "No os asustéis; buscáis a Jesús nazareno, el que fue crucificado; ha resucitado, no está aquí.",
            kidFriendlySummary = "Un ángel con ropas brillantes les habló con voz dulce: «No tengan miedo. Jesús no está aquí, ¡ha resucitado!». Las mujeres escucharon la gran noticia con el corazón lleno de alegría.",
            engagementPrompt = "¡Qué valientes fueron esas mujeres! Ellas fueron las primeras en escuchar la mejor noticia del mundo.",
            imageRes = R.drawable.img_easter_women,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 3,
            title = "¡Jesús está vivo!",
            sceneLabel = "Escena 4",
            bibleReference = "Juan 20:16",
            bibleText = "Jesús le dijo: ¡María! Volviéndose ella, le dijo: ¡Raboni! que quiere decir, Maestro.",
            kidFriendlySummary = "María Magdalena lloraba junto a la tumba, pero de pronto escuchó una voz conocida que decía su nombre: «¡María!». ¡Era Jesús, vivo y sonriendo! Ella corrió a abrazarlo de alegría.",
            engagementPrompt = "Yo conozco tu nombre y te llamo con amor, igual que llamé a María aquella mañana.",
            imageRes = R.drawable.img_easter_risen,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            id = 4,
            title = "Jesús se aparece a sus amigos",
            sceneLabel = "Escena 5",
            bibleReference = "Lucas 24:36",
            bibleText = "Mientras ellos aún hablaban de estas cosas, Jesús se puso en medio de ellos, y les dijo: Paz a vosotros.",
            kidFriendlySummary = "Esa misma tarde, los amigos de Jesús estaban reunidos y muy asustados. De pronto, Jesús apareció en medio de ellos y les dijo: «¡Paz a ustedes!». Todos saltaron de alegría al verlo vivo.",
            engagementPrompt = "Cuando tengo miedo, recuerdo que Jesús vivo está conmigo y me da su paz.",
            imageRes = R.drawable.img_easter_risen,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            bibleReference = "Juan 11:25",
            bibleText = "Yo soy la resurrección y la vida; el que cree en mí, aunque esté muerto, vivirá.",
            kidFriendlySummary = "¡Qué alegría tan grande! La tumba estaba vacía porque Jesús resucitó y está vivo para siempre. ¡Ahora vamos a jugar para ganar más premios!",
            engagementPrompt = "¡Estoy muy feliz porque celebramos que estoy vivo! ¿Jugamos la trivia de la resurrección?",
            imageRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Ids 1101 to 1105 keep these questions apart from the 1201 to 1205 range in
     * PentecostStoryData. Each question offers exactly three options, and correctIndex counts from
     * zero. For example, question 1103 has correctIndex 0, which selects «Jesús ha resucitado, no
     * está aquí». The guillemets are part of the option text itself. Correct positions differ from
     * question to question (2, 1, 0, 2, 1), so any reordering of options must update correctIndex
     * too. explanation praises the answer and retells it, and gentleHint gives a clue without
     * stating it.
     */
    val questions = listOf(
        QuizQuestion(
            id = 1101,
            questionText = "¿Quiénes fueron a ver la tumba muy temprano en la mañana?",
            options = listOf("Los soldados romanos", "Unos pescadores", "María Magdalena y la otra María"),
            correctIndex = 2,
            bibleReference = "Mateo 28:1",
            explanation = "¡Muy bien! María Magdalena y la otra María fueron al amanecer a ver el sepulcro.",
            gentleHint = "Eran dos amigas de Jesús que lo querían mucho."
        ),
        QuizQuestion(
            id = 1102,
            questionText = "¿Qué encontraron las mujeres al llegar a la tumba?",
            options = listOf("La tumba cerrada con llave", "La tumba vacía", "La tumba llena de flores"),
            correctIndex = 1,
            bibleReference = "Mateo 28:6",
            explanation = "¡Exacto! La piedra estaba movida y la tumba estaba vacía, porque Jesús había resucitado.",
            gentleHint = "Jesús ya no estaba allí dentro."
        ),
        QuizQuestion(
            id = 1103,
            questionText = "¿Qué les dijo el ángel a las mujeres?",
            options = listOf("«Jesús ha resucitado, no está aquí»", "«Váyanse a dormir»", "«No vengan más por aquí»"),
            correctIndex = 0,
            bibleReference = "Marcos 16:6",
            explanation = "¡Perfecto! El ángel les anunció la gran noticia: Jesús había resucitado.",
            gentleHint = "Les dio la mejor noticia del mundo, con mucha alegría."
        ),
        QuizQuestion(
            id = 1104,
            questionText = "¿A quién se apareció Jesús primero después de resucitar?",
            options = listOf("A un soldado", "A un rey", "A María Magdalena"),
            correctIndex = 2,
            bibleReference = "Juan 20:16",
            explanation = "¡Excelente! Jesús llamó a María Magdalena por su nombre y ella lo reconoció con mucha alegría.",
            gentleHint = "Era una de las mujeres que fue a la tumba en la mañana."
        ),
        QuizQuestion(
            id = 1105,
            questionText = "¿Qué les dijo Jesús a sus amigos cuando apareció entre ellos?",
            options = listOf("«Tengan mucho miedo»", "«Paz a vosotros»", "«Váyanse de aquí»"),
            correctIndex = 1,
            bibleReference = "Lucas 24:36",
            explanation = "¡Genial! Jesús les dio su paz y todos se llenaron de alegría al verlo vivo.",
            gentleHint = "Les dio un saludo que trae calma al corazón."
        )
    )
}
