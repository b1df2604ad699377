/*
 * Holds the fixed Spanish content of the Nativity lesson as two read-only lists. Each scene pairs
 * a scripture reference and verse with a child-level explanation, a teaching note, a drawable and
 * an animation type. The quiz questions cite verses from the same chapters. The scenes are stored
 * in story order, opening with a WELCOME animation and ending with a FAREWELL_CELEBRATION scene
 * labelled "Celebración".
 */
package com.example.domain.model

import com.example.R

/**
 * As a Kotlin object, both lists are built once, on first access, and every caller shares the same
 * instances; listOf gives read-only lists.
 */
object NativityStoryData {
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
     * Scene ids run 0 to 4 and equal each scene's position, so scenes[id] returns the scene with
     * that id. Inserting a scene in the middle means renumbering every id after it to keep that
     * match. The sceneLabel text is typed by hand and not derived from the id. The last scene
     * reuses img_scene_welcome. Every imageResId is a compile-time R.drawable reference, so
     * renaming or removing one of those images stops the build.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "La estrella de Belén",
            sceneLabel = "Escena 1",
            scriptureRef = "Mateo 2:1–2",
            scriptureVerse = "Jesús nació en Belén de Judea... y he aquí una estrella que iban siguiendo apareció en el cielo.",
            kidsExplanation = "¡Hola, pequeños! Hoy conoceremos la hermosa historia de la Navidad. Una estrella brillante iluminó el cielo anunciando que Jesús había nacido en Belén.",
            teachingNote = "La luz de Jesús llena nuestros corazones de alegría y paz cada día.",
            imageResId = R.drawable.img_nativity_star,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "El nacimiento del Niño Jesús",
            sceneLabel = "Escena 2",
            scriptureRef = "Lucas 2:6–7",
            scriptureVerse = "Y dio a luz a su hijo primogénito, y lo envolvió en pañales, y lo acostó en un pesebre.",
            kidsExplanation = "María y José recibieron al Niño Jesús con muchísimo amor, recostándolo en un humilde pesebre con suave paja.",
            teachingNote = "El nacimiento de Jesús es el regalo más hermoso de amor que Dios nos dio.",
            imageResId = R.drawable.img_nativity_baby,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 2,
            title = "Los pastores y los ángeles",
            sceneLabel = "Escena 3",
            scriptureRef = "Lucas 2:8–11",
            scriptureVerse = "Había pastores en la misma región... y he aquí, un ángel del Señor se les apareció, y resplandeció su luz.",
            kidsExplanation = "Unos ángeles celestiales cantaron con gozo a los pastores en el campo, anunciando las buenas nuevas del nacimiento del Salvador.",
            teachingNote = "Los pastores fueron con alegría a adorar al Niño Jesús y contar las maravillas de Dios.",
            imageResId = R.drawable.img_nativity_shepherds,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 3,
            title = "La visita de los sabios",
            sceneLabel = "Escena 4",
            scriptureRef = "Mateo 2:10–11",
            scriptureVerse = "Al ver la estrella, se regocijaron con muy grande gozo, y al entrar en la casa, vieron al niño con su madre María.",
            kidsExplanation = "Unos sabios de oriente siguieron la brillante estrella guiados por Dios y llevaron hermosos regalos para honrar al Rey Jesús.",
            teachingNote = "Ofrecer lo mejor de nuestro corazón a Jesús es la mejor ofrenda que podemos darle.",
            imageResId = R.drawable.img_nativity_wise_men,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 4,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            scriptureRef = "Lucas 2:14",
            scriptureVerse = "¡Gloria a Dios en las alturas, y en la tierra paz, buena voluntad para con los hombres!",
            kidsExplanation = "¡Maravilloso! Aprendimos cómo Jesús nació para ser nuestra luz y nuestro Salvador. ¡Ahora juguemos para ganar tus trofeos y premios!",
            teachingNote = "¡Felicitaciones por completar todas las historias bíblicas! Eres un campeón de la fe.",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Each question lists three options, so correctAnswerIndex has to stay in 0..2 and point at
     * the right entry. For example, id 302 has index 1, which selects "En un pesebre"; reordering
     * its options without changing the index would mark another option as correct. The ids 301 to
     * 304 do not overlap the question ids in the Noah and Paul story objects.
     */
    val questions = listOf(
        question(
            id = 301,
            question = "¿En qué pueblo nació el Niño Jesús?",
            options = listOf("Belén", "Nazaret", "Jerusalén"),
            correctAnswerIndex = 0,
            scriptureRef = "Mateo 2:1",
            explanation = "¡Muy bien! Jesús nació en el humilde pueblo de Belén.",
            hint = "Empieza con la letra B y es donde brilló la estrella."
        ),
        question(
            id = 302,
            question = "¿Dónde acostó María al Niño Jesús?",
            options = listOf("En una cuna de oro", "En un pesebre", "En una cama suave"),
            correctAnswerIndex = 1,
            scriptureRef = "Lucas 2:7",
            explanation = "¡Exacto! Lo acostó en un pesebre con paja porque no había lugar en el mesón.",
            hint = "Donde comen los animalitos de granja."
        ),
        question(
            id = 303,
            question = "¿Quiénes cuidaban las ovejas cuando los ángeles se aparecieron?",
            options = listOf("Los pastores", "Los reyes", "Los pescadores"),
            correctAnswerIndex = 0,
            scriptureRef = "Lucas 2:8",
            explanation = "¡Perfecto! Los pastores vigilaban sus rebaños en el campo por la noche.",
            hint = "Cuidaban ovejitas lanudas en los campos."
        ),
        question(
            id = 304,
            question = "¿Qué guiaba a los sabios en el cielo nocturno?",
            options = listOf("Un cometa veloz", "Una estrella brillante", "La luna llena"),
            correctAnswerIndex = 1,
            scriptureRef = "Mateo 2:9",
            explanation = "¡Genial! Una hermosa estrella brillante en el cielo los guió hasta donde estaba Jesús.",
            hint = "Brilla titilante en medio de la noche oscura."
        )
    )
}
