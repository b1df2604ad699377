/*
 * Holds the fixed Spanish content of the Noah's ark lesson: an ordered list of story scenes and a
 * list of quiz questions about them. Each scene carries a scripture reference and verse, a
 * child-level explanation, a teaching note, a drawable and an animation type. Each question
 * carries its options, the index of the right one, a verse reference, praise text and a hint. The
 * scenes follow the story in order, from Noah's call to the rainbow, and finish with a
 * FAREWELL_CELEBRATION scene that leads into the quiz.
 */
package com.example.domain.model

import com.example.R

/**
 * A Kotlin object, so its two lists are created once, on first access, and shared by every reader.
 * Because listOf returns read-only lists, callers cannot add or remove entries.
 */
object NoahArkStoryData {
    // Builds StoryScene and QuizQuestion from the argument names this file's lists use.
    private fun scene(
        id: Int, title: String, sceneLabel: String, scriptureRef: String, scriptureVerse: String,
        kidsExplanation: String, teachingNote: String, imageResId: Int,
        animationType: SceneAnimationType
    ) = StoryScene(
        index = id, title = title, dayLabel = sceneLabel, bibleReference = scriptureRef,
        bibleVerseText = scriptureVerse, narrationText = kidsExplanation,
        jesusGuidance = teachingNote, backgroundDrawableRes = imageResId,
        animationType = animationType
    )

    private fun question(
        id: Int, question: String, options: List<String>, correctAnswerIndex: Int,
        scriptureRef: String, explanation: String, hint: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctAnswerIndex,
        bibleReference = scriptureRef, explanation = explanation, gentleHint = hint
    )

    /**
     * Eight scenes with ids 0 to 7, each equal to its list position. Adding or removing one means
     * renumbering the ids after it and the hand-written "Escena N" labels. The first scene uses
     * WELCOME and the last uses FAREWELL_CELEBRATION. The six scenes in between each use a
     * different animation type. Scenes 6 and 7 share img_noah_rainbow, and scene 4 uses
     * img_day2_sky_waters rather than an img_noah drawable. scriptureRef is free text, not a fixed
     * range format; scene 1 uses "Génesis 6:14, 22", which lists two verses separated by a comma.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Un amigo de Dios",
            sceneLabel = "Escena 1",
            scriptureRef = "Génesis 6:8–9",
            scriptureVerse = "Pero Noé halló gracia ante los ojos de Dios; era un hombre justo que caminaba con Dios.",
            kidsExplanation = "¡Hola, pequeños! Hoy conoceremos a Noé, un hombre bueno que amaba y obedecía a Dios con todo su corazón.",
            teachingNote = "Cuando escuchamos a Dios con un corazón obediente y alegre, Él siempre nos guía por buen camino.",
            imageResId = R.drawable.img_noah_call,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Construyendo la gran arca",
            sceneLabel = "Escena 2",
            scriptureRef = "Génesis 6:14, 22",
            scriptureVerse = "Hazte un arca de madera; y Noé lo hizo conforme a todo lo que Dios le mandó.",
            kidsExplanation = "Dios le pidió a Noé que construyera una gran arca de madera para proteger a su familia y a los animales. Noé y su familia trabajaron juntos con fe.",
            teachingNote = "¡Qué ejemplo tan grande de confianza! Aunque era un trabajo enorme, Noé confió en la promesa de Dios.",
            imageResId = R.drawable.img_noah_build,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 2,
            title = "Los animales de dos en dos",
            sceneLabel = "Escena 3",
            scriptureRef = "Génesis 7:8–9",
            scriptureVerse = "De los animales y de las aves entraron de dos en dos con Noé en el arca, como Dios lo mandó.",
            kidsExplanation = "Cuando el arca estuvo lista, llegaron parejas de animales: elefantes, jirafas, corderitos, leones y aves. Todos entraron de dos en dos.",
            teachingNote = "Dios cuida con ternura a cada criatura que formó. ¡Todos tenían un lugar seguro dentro del arca!",
            imageResId = R.drawable.img_noah_animals,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        scene(
            id = 3,
            title = "Protegidos bajo la lluvia",
            sceneLabel = "Escena 4",
            scriptureRef = "Génesis 7:17–18",
            scriptureVerse = "Llovió durante cuarenta días y cuarenta noches, y el arca flotaba segura sobre las aguas.",
            kidsExplanation = "Empezó a llover durante cuarenta días y cuarenta noches, y el agua cubrió la tierra. Pero adentro del arca todos estaban calientitos y a salvo.",
            teachingNote = "Incluso en los días de lluvia, recuerda que el amor de Dios siempre nos acompaña y nos cuida.",
            imageResId = R.drawable.img_noah_rain,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 4,
            title = "Las aguas bajan suavemente",
            sceneLabel = "Escena 5",
            scriptureRef = "Génesis 8:1–3",
            scriptureVerse = "Se acordó Dios de Noé y de todos los animales; detuvo la lluvia y las aguas fueron bajando.",
            kidsExplanation = "Dios cuidó a Noé en todo momento. Detuvo la lluvia, brilló nuevamente el cielo azul y las aguas comenzaron a bajar poco a poco.",
            teachingNote = "Dios siempre cumple sus promesas y cuida de quienes esperan en Él con paciencia.",
            imageResId = R.drawable.img_day2_sky_waters,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 5,
            title = "La paloma y la hoja de olivo",
            sceneLabel = "Escena 6",
            scriptureRef = "Génesis 8:10–11",
            scriptureVerse = "La paloma volvió a Noé trayendo en su pico una hoja verde de olivo.",
            kidsExplanation = "Noé envió una palomita blanca para ver si ya había tierra seca. Al regresar, ¡traía una hojita verde de olivo en su pico!",
            teachingNote = "Esa pequeña hoja verde fue una hermosa señal de esperanza, paz y vida nueva.",
            imageResId = R.drawable.img_noah_dove,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            id = 6,
            title = "El arcoíris de la promesa",
            sceneLabel = "Escena 7",
            scriptureRef = "Génesis 9:12–13",
            scriptureVerse = "Mi arco he puesto en las nubes, como señal de pacto entre mí y toda la tierra.",
            kidsExplanation = "Al salir del arca sobre la tierra seca y llena de flores, Dios puso un hermoso arcoíris de colores en el cielo como promesa de su amor.",
            teachingNote = "Cada vez que veas un arcoíris en el cielo, recuerda la fiel promesa y el gran amor de Dios.",
            imageResId = R.drawable.img_noah_rainbow,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 7,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            scriptureRef = "Génesis 9:16–17",
            scriptureVerse = "Estará el arco en las nubes, para recordar el pacto eterno de Dios con toda criatura.",
            kidsExplanation = "¡Muy bien! Aprendimos cómo Noé obedeció a Dios, cuidó de los animales y vio el arcoíris. ¡Ahora juguemos para recordar esta aventura!",
            teachingNote = "¡Estoy muy orgulloso de ti! ¿Jugamos la trivia de El arca de Noé?",
            imageResId = R.drawable.img_noah_rainbow,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Five questions with ids 101 to 105, none shared with the other stories' question ids. Each
     * question has three options. In every question here correctAnswerIndex is 0, so the right
     * answer is the first option as stored. For example, id 103 selects "Cuarenta". Any change to
     * the order of the options must move the index with it. Each reference points into a scene's
     * passage. For example, id 103 cites "Génesis 7:17", which lies inside scene 3's "Génesis
     * 7:17–18", and id 102 repeats scene 2's reference exactly.
     */
    val questions = listOf(
        question(
            id = 101,
            question = "¿Qué le pidió Dios a Noé que construyera?",
            options = listOf("Un arca", "Un castillo", "Un puente"),
            correctAnswerIndex = 0,
            scriptureRef = "Génesis 6:14",
            explanation = "¡Muy bien! Dios le pidió a Noé que construyera una gran arca de madera para proteger a todos.",
            hint = "Era un barco enorme de madera donde cabían muchos animales."
        ),
        question(
            id = 102,
            question = "¿Cómo entraron los animales en el arca?",
            options = listOf("De dos en dos", "De diez en diez", "Sin compañía"),
            correctAnswerIndex = 0,
            scriptureRef = "Génesis 7:8–9",
            explanation = "¡Excelente! Los animales fueron entrando en parejas, de dos en dos, junto a Noé.",
            hint = "Entraban en parejas, uno al lado del otro."
        ),
        question(
            id = 103,
            question = "¿Cuántos días y noches duró la lluvia?",
            options = listOf("Cuarenta", "Cinco", "Dos"),
            correctAnswerIndex = 0,
            scriptureRef = "Génesis 7:17",
            explanation = "¡Exacto! Llovió durante cuarenta días y cuarenta noches mientras Dios cuidaba el arca.",
            hint = "Es un número grande: cuatro decenas de días."
        ),
        question(
            id = 104,
            question = "¿Qué trajo la paloma blanca en su pico?",
            options = listOf("Una hoja de olivo", "Una piedra", "Una estrella"),
            correctAnswerIndex = 0,
            scriptureRef = "Génesis 8:11",
            explanation = "¡Perfecto! La palomita trajo una hoja verde de olivo anunciando que las plantas volvían a crecer.",
            hint = "Era algo verde que crece en los árboles."
        ),
        question(
            id = 105,
            question = "¿Qué señal puso Dios en las nubes como promesa?",
            options = listOf("Un arcoíris", "Un rayo", "Nieve"),
            correctAnswerIndex = 0,
            scriptureRef = "Génesis 9:13",
            explanation = "¡Genial! Dios puso un hermoso arcoíris lleno de colores en el cielo como señal de su amor.",
            hint = "Tiene siete colores brillantes después de la lluvia."
        )
    )
}
