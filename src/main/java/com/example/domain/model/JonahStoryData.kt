/*
 * Supplies the Jonah story as data in the same shape as the other story objects. It holds six
 * ordered StoryScene entries, each combining Spanish narration, a scripture reference, a drawable
 * and an animation type. These are followed by five three-option QuizQuestion entries. Both lists
 * are read-only and written directly in source, so readers only look them up. Scene order is
 * narrative order, and the closing scene's text points the child toward the quiz.
 */
package com.example.domain.model

import com.example.R

/**
 * The object's initializers run once on first access, building both lists together and sharing
 * that single copy with every caller.
 */
object JonahStoryData {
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
     * Ids 0 to 5 match list positions, so inserting or moving a scene means renumbering the ids
     * that follow. The scene count differs between stories: six here against seven in the David
     * and Goliath data. Drawables repeat in pairs: img_jonah_whale backs scenes 2 and 3, and
     * img_jonah_shore backs scenes 0 and 4, each time with a different animationType. Scene 2 is
     * the only shown scene using FISH_BIRDS. The last entry breaks the "Escena N" pattern with
     * "Celebración", FAREWELL_CELEBRATION and the shared img_scene_welcome drawable.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Un encargo muy especial",
            sceneTitle = "Escena 1",
            bibleRef = "Jonás 1:1–2",
            bibleQuote = "Vino palabra del Señor a Jonás diciendo: Levántate y ve a Nínive, aquella gran ciudad.",
            summary = "¡Hola, pequeños! Hoy conoceremos a Jonás. Dios le dio una misión muy importante: viajar a la gran ciudad de Nínive para hablar de Su amor.",
            teachingNote = "Dios siempre nos llama a compartir Su bondad con alegría y un corazón dispuesto.",
            imageResId = R.drawable.img_jonah_shore,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Un barco en el mar",
            sceneTitle = "Escena 2",
            bibleRef = "Jonás 1:3–4",
            bibleQuote = "Pero Jonás se embarcó para huir... y el Señor hizo levantar un gran viento en el mar.",
            summary = "Al principio Jonás sintió miedo y subió a un barco que iba hacia otro lugar. Pronto el viento sopló fuerte y las olas comenzaron a mover el barco.",
            teachingNote = "A veces nos cuesta obedecer, pero Dios nos ama tanto que siempre busca ayudarnos a volver al buen camino.",
            imageResId = R.drawable.img_jonah_ship,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 2,
            title = "Un gran pez amigo",
            sceneTitle = "Escena 3",
            bibleRef = "Jonás 1:17",
            bibleQuote = "Pero el Señor tenía preparado un gran pez que cuidara de Jonás durante tres días y tres noches.",
            summary = "Para proteger a Jonás en medio del océano, Dios preparó un enorme y amigable pez que lo guardó seguro dentro de su panza.",
            teachingNote = "¡Qué sorprendente es el cuidado de Dios! Incluso en el fondo del mar, Él protege a quienes ama.",
            imageResId = R.drawable.img_jonah_whale,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            id = 3,
            title = "Oración de gratitud",
            sceneTitle = "Escena 4",
            bibleRef = "Jonás 2:1–2",
            bibleQuote = "Entonces oró Jonás al Señor su Dios... Clamé al Señor y Él me respondió.",
            summary = "Dentro del gran pez, Jonás oró a Dios pidiendo perdón y dando gracias por haberlo salvado. Dios escuchó su oración con mucho amor.",
            teachingNote = "Cuando hablamos con Dios por medio de la oración, Él siempre escucha nuestro corazón.",
            imageResId = R.drawable.img_jonah_whale,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 4,
            title = "De vuelta a la orilla",
            sceneTitle = "Escena 5",
            bibleRef = "Jonás 2:10; 3:1–3",
            bibleQuote = "Y mandó el Señor al pez que dejara a Jonás en tierra firme; y se levantó Jonás y fue a Nínive.",
            summary = "El gran pez llevó a Jonás sano y salvo hasta una playa soleada. Con el corazón feliz, Jonás obedeció a Dios y llevó Su mensaje de paz.",
            teachingNote = "Dios nos da nuevas oportunidades para obedecer y hacer el bien cada día.",
            imageResId = R.drawable.img_jonah_shore,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            sceneTitle = "Celebración",
            bibleRef = "Jonás 3:10",
            bibleQuote = "Y vio Dios lo que hicieron, que se convirtieron de su mal camino, y les mostró Su compasión.",
            summary = "¡Excelente! Aprendimos con Jonás que obedecer a Dios y orar nos llena de paz. ¡Ahora vamos a jugar para ganar nuevas estrellas!",
            teachingNote = "¡Muy bien hecho! ¿Jugamos la trivia de Jonás y el gran pez?",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * correctIndex is a zero-based position in options and is limited to 0..2, since each question
     * lists three answers; for id 403 the value 2 picks "Un gran pez". Reordering an options list
     * therefore means moving correctIndex along with it. The five questions use ids 401 to 405, a
     * range separate from the 201 and 1001 blocks in the other story objects. The correct option
     * lands at positions 1, 0, 2, 1 and 0 in turn, so no single position always holds the answer.
     */
    val questions = listOf(
        question(
            id = 401,
            question = "¿A qué gran ciudad pidió Dios que fuera Jonás?",
            options = listOf("Belén", "Nínive", "Jerusalén"),
            correctIndex = 1,
            biblicalReference = "Jonás 1:2",
            explanation = "¡Muy bien! Dios envió a Jonás a la gran ciudad de Nínive para hablar de Su amor.",
            visualHint = "Su nombre empieza con la letra N."
        ),
        question(
            id = 402,
            question = "¿En qué viajó Jonás cuando intentó alejarse por el mar?",
            options = listOf("En un barco", "En un camello", "En una carreta"),
            correctIndex = 0,
            biblicalReference = "Jonás 1:3",
            explanation = "¡Exacto! Jonás subió a un barco para navegar por el mar.",
            visualHint = "Flota sobre las olas del océano y tiene velas."
        ),
        question(
            id = 403,
            question = "¿Qué preparó Dios para cuidar a Jonás en el océano?",
            options = listOf("Una nube", "Una isla", "Un gran pez"),
            correctIndex = 2,
            biblicalReference = "Jonás 1:17",
            explanation = "¡Perfecto! Dios preparó un gran pez que cuidó a Jonás durante tres días.",
            visualHint = "Vive bajo el agua del mar y es gigantesco."
        ),
        question(
            id = 404,
            question = "¿Qué hizo Jonás mientras estaba dentro del gran pez?",
            options = listOf("Se durmió todo el tiempo", "Oró a Dios", "Construyó una casa"),
            correctIndex = 1,
            biblicalReference = "Jonás 2:1",
            explanation = "¡Excelente! Jonás oró con fe al Señor, y Dios escuchó su oración.",
            visualHint = "Es cuando hablamos con Dios con todo el corazón."
        ),
        question(
            id = 405,
            question = "¿Qué nos enseña la historia de Jonás?",
            options = listOf("Que obedecer a Dios es lo mejor", "Que no debemos nadar", "Que el mar siempre está quieto"),
            correctIndex = 0,
            biblicalReference = "Jonás 3:3",
            explanation = "¡Genial! Obedecer a Dios con alegría siempre nos lleva por caminos de bendición.",
            visualHint = "Habla de escuchar y hacer caso a lo que Dios nos pide."
        )
    )
}
