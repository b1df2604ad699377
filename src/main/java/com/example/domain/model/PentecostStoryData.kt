/*
 * Holds the fixed Spanish-language content for the Pentecost story as two read-only lists. The six
 * StoryScene entries narrate the story in viewing order. The five QuizQuestion entries form the
 * trivia that the closing scene invites. Nothing here is computed or changed, and callers read
 * scenes and questions directly. The two lists are linked only by their content. The questions
 * follow the events of scenes 0 to 4 in the same order, and each carries the Bible reference of
 * the passage it asks about. The closing scene has no question of its own.
 */
package com.example.domain.model

import com.example.R

/**
 * Because this is a Kotlin object, there is one shared instance, and both lists are built together
 * the first time the object is accessed. listOf returns a read-only List, so adding or changing a
 * scene or question means editing these literals rather than calling anything at runtime.
 */
object PentecostStoryData {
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
     * Each scene's id equals its position, from 0 to 5, while sceneLabel counts from one, so id 2
     * carries "Escena 3". Keep that pairing, and renumber the ids that follow, when inserting a
     * scene. The first scene uses the WELCOME animation. The last uses FAREWELL_CELEBRATION, is
     * labelled "Celebración" instead of a number, and its engagementPrompt leads into the trivia.
     * Several images are reused: scenes 1 and 2 both show img_pentecost_fire, and scenes 3 and 4
     * both show img_pentecost_preach. The closing scene shows img_scene_welcome, the same drawable
     * as the Resurrection story's closing scene.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Todos reunidos en oración",
            sceneLabel = "Escena 1",
            bibleReference = "Hechos 1:14",
            bibleText = "Todos éstos perseveraban unánimes en oración y ruego, con las mujeres, y con María la madre de Jesús, y con sus hermanos.",
            kidFriendlySummary = "¡Hola, pequeños! Después de que Jesús subió al cielo, sus amigos se quedaron en Jerusalén, todos juntos en una casa, orando y esperando la promesa que Jesús les había hecho.",
            engagementPrompt = "Cuando oramos juntos como familia, nuestros corazones se unen y cosas maravillosas suceden.",
            imageRes = R.drawable.img_pentecost_together,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Un sonido del cielo",
            sceneLabel = "Escena 2",
            bibleReference = "Hechos 2:2",
            bibleText = "Y de repente vino del cielo un estruendo como de un viento recio que soplaba, el cual llenó toda la casa donde estaban sentados.",
            kidFriendlySummary = "Era la fiesta de Pentecostés cuando, de repente, se escuchó un sonido fuerte del cielo, como un viento poderoso que llenó toda la casa. ¡Todos se miraron asombrados!",
            engagementPrompt = "¡Escucha! El Espíritu Santo llegó con poder, como un viento fuerte que llena todo.",
            imageRes = R.drawable.img_pentecost_fire,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 2,
            title = "Lenguas de fuego",
            sceneLabel = "Escena 3",
            bibleReference = "Hechos 2:3–4",
            bibleText = "Y se les aparecieron lenguas repartidas, como de fuego, asentándose sobre cada uno de ellos. Y fueron todos llenos del Espíritu Santo.",
            kidFriendlySummary = "Sobre la cabeza de cada amigo apareció una llamita brillante, como una lengua de fuego, y todos se llenaron del Espíritu Santo. ¡Qué momento tan especial y hermoso!",
            engagementPrompt = "El Espíritu Santo es como una llamita de amor que enciende nuestro corazón para hablar de Jesús.",
            imageRes = R.drawable.img_pentecost_fire,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 3,
            title = "Pedro habla con valentía",
            sceneLabel = "Escena 4",
            bibleReference = "Hechos 2:14",
            bibleText = "Entonces Pedro, poniéndose en pie con los once, alzó la voz y les habló diciendo: Varones judíos, y todos los que habitáis en Jerusalén, esto os sea notorio, y oíd mis palabras.",
            kidFriendlySummary = "Pedro, que antes tenía mucho miedo, se puso de pie con valentía y habló fuerte a toda la gente sobre Jesús. ¡Ya no tenía miedo, porque el Espíritu Santo estaba con él!",
            engagementPrompt = "Cuando el Espíritu Santo está con nosotros, el miedo se va y hablamos de Jesús con valentía.",
            imageRes = R.drawable.img_pentecost_preach,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            id = 4,
            title = "Nace la iglesia",
            sceneLabel = "Escena 5",
            bibleReference = "Hechos 2:41",
            bibleText = "Así que, los que recibieron su palabra fueron bautizados; y se añadieron aquel día como tres mil personas.",
            kidFriendlySummary = "Muchísimas personas escucharon a Pedro, creyeron en Jesús y se bautizaron. ¡Aquel día se unieron como tres mil personas! Así nació la iglesia, la gran familia de Jesús.",
            engagementPrompt = "La iglesia es nuestra gran familia: todos los que aman a Jesús y se ayudan unos a otros.",
            imageRes = R.drawable.img_pentecost_preach,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            bibleReference = "Hechos 1:8",
            bibleText = "Recibiréis poder, cuando haya venido sobre vosotros el Espíritu Santo, y me seréis testigos.",
            kidFriendlySummary = "¡Qué día tan poderoso! El Espíritu Santo llegó como viento y fuego, Pedro habló con valentía y nació la iglesia. ¡Ahora vamos a jugar para ganar más premios!",
            engagementPrompt = "¡Estoy muy feliz por tu valentía! ¿Jugamos la trivia de Pentecostés?",
            imageRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Question ids run from 1201 to 1205, apart from the 1101 to 1105 range in
     * ResurrectionStoryData, so the ids stay distinct if both stories' questions are combined.
     * Every question has exactly three options, and correctIndex is a zero-based position among
     * them. For example, question 1202 has correctIndex 2, which selects "Lenguas como de fuego".
     * The correct position varies from question to question (0, 2, 1, 0, 2), so reordering options
     * means updating correctIndex to match. explanation opens with praise and restates the answer,
     * while gentleHint points toward the answer without naming it.
     */
    val questions = listOf(
        QuizQuestion(
            id = 1201,
            questionText = "¿Qué estaban haciendo los discípulos cuando llegó el Espíritu Santo?",
            options = listOf("Orando juntos", "Durmiendo en el campo", "Pescando en el lago"),
            correctIndex = 0,
            bibleReference = "Hechos 1:14",
            explanation = "¡Muy bien! Todos estaban juntos en oración, esperando la promesa de Jesús.",
            gentleHint = "Estaban hablando con Dios, todos reunidos."
        ),
        QuizQuestion(
            id = 1202,
            questionText = "¿Qué se vio sobre la cabeza de cada discípulo?",
            options = listOf("Una corona de oro", "Un sombrero nuevo", "Lenguas como de fuego"),
            correctIndex = 2,
            bibleReference = "Hechos 2:3",
            explanation = "¡Exacto! Aparecieron lenguas repartidas, como de fuego, sobre cada uno de ellos.",
            gentleHint = "Eran llamitas brillantes que parecían fuego."
        ),
        QuizQuestion(
            id = 1203,
            questionText = "¿Qué sonido se escuchó del cielo en Pentecostés?",
            options = listOf("El canto de un pajarito", "Un viento recio y fuerte", "El sonido de una campana"),
            correctIndex = 1,
            bibleReference = "Hechos 2:2",
            explanation = "¡Perfecto! Vino del cielo un estruendo como de un viento recio que llenó toda la casa.",
            gentleHint = "Sonaba como un viento muy fuerte."
        ),
        QuizQuestion(
            id = 1204,
            questionText = "¿Quién se puso de pie y habló con valentía a la gente?",
            options = listOf("Pedro", "Un soldado", "Un niño pequeño"),
            correctIndex = 0,
            bibleReference = "Hechos 2:14",
            explanation = "¡Excelente! Pedro, lleno del Espíritu Santo, habló con valentía sobre Jesús.",
            gentleHint = "Era uno de los amigos más cercanos de Jesús."
        ),
        QuizQuestion(
            id = 1205,
            questionText = "¿Cuántas personas se unieron a la iglesia aquel día?",
            options = listOf("Diez personas", "Cien personas", "Como tres mil personas"),
            correctIndex = 2,
            bibleReference = "Hechos 2:41",
            explanation = "¡Genial! Aquel día se añadieron como tres mil personas que creyeron en Jesús.",
            gentleHint = "Era una cantidad enorme, ¡miles de personas!"
        )
    )
}
