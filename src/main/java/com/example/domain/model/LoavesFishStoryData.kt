/*
 * Holds fixed Spanish content for the loaves and fishes story from John 6 as two read-only lists,
 * built once when the object is first accessed. The scenes list gives six story steps in order.
 * Each step pairs verse and narration text with a drawable and an animation type. The questions
 * list gives five three-option quiz items, and each item marks one option as correct. Nothing here
 * is computed or changed, so callers only read the lists.
 */
package com.example.domain.model

import com.example.R

/**
 * As a Kotlin object, this is a single shared instance, so every caller reads the same two List
 * instances.
 */
object LoavesFishStoryData {
    // Builds StoryScene and QuizQuestion from the argument names this file's lists use.
    private fun scene(
        sceneIndex: Int, title: String, sceneLabel: String, bibleRef: String, verseText: String,
        storyText: String, parentTip: String, imageResId: Int, animationType: SceneAnimationType
    ) = StoryScene(
        index = sceneIndex, title = title, dayLabel = sceneLabel, bibleReference = bibleRef,
        bibleVerseText = verseText, narrationText = storyText, jesusGuidance = parentTip,
        backgroundDrawableRes = imageResId, animationType = animationType
    )

    private fun question(
        id: Int, question: String, options: List<String>, correctAnswerIndex: Int, bibleRef: String,
        successMessage: String, errorMessage: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctAnswerIndex,
        bibleReference = bibleRef, explanation = successMessage, gentleHint = errorMessage
    )

    /**
     * Each sceneIndex equals the scene's position in this list, from 0 to 5, so they stay in step
     * only while that order is kept when scenes are inserted or removed. Scenes 0 and 1 share
     * img_loaves_crowd, and scenes 2 and 3 share img_loaves_basket. The last entry breaks the
     * "Escena N" label pattern with "Celebración". It uses the general img_scene_welcome drawable
     * with FAREWELL_CELEBRATION to close the sequence.
     */
    val scenes = listOf(
        scene(
            sceneIndex = 0,
            title = "Una multitud en la colina",
            sceneLabel = "Escena 1",
            bibleRef = "Juan 6:1–4",
            verseText = "Subió Jesús a un monte y le seguía gran multitud, porque veían las señales que hacía.",
            storyText = "¡Hola, pequeños! Un día soleado, muchísimas familias siguieron a Jesús hasta una colina verde junto al lago para escuchar Sus hermosas palabras.",
            parentTip = "Escuchar la Palabra de Dios en familia llena nuestro día de alegría y sabiduría.",
            imageResId = R.drawable.img_loaves_crowd,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            sceneIndex = 1,
            title = "Hora de compartir el alimento",
            sceneLabel = "Escena 2",
            bibleRef = "Juan 6:5–7",
            verseText = "Alzó Jesús los ojos y vio que había venido a Él gran multitud, y dijo: ¿De dónde compraremos pan para que coman éstos?",
            storyText = "Cuando llegó la tarde, todas las personas tenían hambre. Los discípulos miraron a la gran multitud y se preguntaron cómo conseguirían comida para tantos.",
            parentTip = "Dios siempre conoce nuestras necesidades y tiene maneras maravillosas de cuidar de nosotros.",
            imageResId = R.drawable.img_loaves_crowd,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            sceneIndex = 2,
            title = "La canasta de un niño generoso",
            sceneLabel = "Escena 3",
            bibleRef = "Juan 6:8–9",
            verseText = "Aquí está un muchacho que tiene cinco panes de cebada y dos pececillos.",
            storyText = "Entre la gente había un niño alegre con una canastita de almuerzo. Con una gran sonrisa, le entregó a Jesús sus cinco panes y dos pececitos.",
            parentTip = "Aunque seas pequeño, cuando compartes con amor lo que tienes, Jesús puede hacer maravillas.",
            imageResId = R.drawable.img_loaves_basket,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            sceneIndex = 3,
            title = "Oración de gracias al cielo",
            sceneLabel = "Escena 4",
            bibleRef = "Juan 6:11",
            verseText = "Y tomó Jesús aquellos panes, y habiendo dado gracias, los repartió entre los que estaban recostados.",
            storyText = "Jesús levantó la canastita hacia el cielo, dio gracias a Dios Padre y comenzó a repartir los panes y los peces entre toda la multitud.",
            parentTip = "Qué hermoso es dar gracias a Dios antes de cada comida junto a mamá y papá.",
            imageResId = R.drawable.img_loaves_basket,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            sceneIndex = 4,
            title = "¡Alimento para todos y doce canastas!",
            sceneLabel = "Escena 5",
            bibleRef = "Juan 6:11–13",
            verseText = "Y todos comieron hasta saciarse... y llenaron doce cestas con los pedazos que sobraron.",
            storyText = "¡Qué milagro tan grande! Miles de niños, mamás y abuelitos comieron muy felices, y al final recogieron doce canastas llenas de pan.",
            parentTip = "La generosidad de Dios es abundante; cuando compartimos, siempre alcanza para todos.",
            imageResId = R.drawable.img_loaves_share,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            sceneIndex = 5,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            bibleRef = "Juan 6:12–13",
            verseText = "Recoged los pedazos que sobraron, para que nada se pierda.",
            storyText = "¡Fantástico! Aprendimos con el niño generoso a agradecer y compartir con alegría. ¡Ahora vamos a jugar para ganar más premios!",
            parentTip = "¡Estoy muy feliz por tu corazón generoso! ¿Jugamos la trivia de los panes y peces?",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Each correctAnswerIndex is a zero-based position in that question's own options list, so it
     * must stay between 0 and options.size - 1. For example, id 803 has three options, and index 2
     * selects "Doce canastas". Reordering the options means updating this index too. Ids run from
     * 801 to 805 and are distinct within this list. The errorMessage texts give a hint instead of
     * the answer itself.
     */
    val questions = listOf(
        question(
            id = 801,
            question = "¿Qué llevaba el niño generoso en su canasta?",
            options = listOf("Cinco panes y dos peces", "Diez manzanas", "Tres botellas de leche"),
            correctAnswerIndex = 0,
            bibleRef = "Juan 6:9",
            successMessage = "¡Muy bien! El niño compartió sus cinco panes de cebada y dos pececitos.",
            errorMessage = "Era un almuerzo sencillo de panecitos y pescaditos."
        ),
        question(
            id = 802,
            question = "¿Qué hizo Jesús antes de repartir los panes y los peces?",
            options = listOf("Se fue a dormir", "Dio gracias a Dios", "Los guardó en una caja"),
            correctAnswerIndex = 1,
            bibleRef = "Juan 6:11",
            successMessage = "¡Exacto! Jesús levantó la mirada y dio gracias a Dios por los alimentos.",
            errorMessage = "Es lo mismo que hacemos antes de almorzar cuando oramos."
        ),
        question(
            id = 803,
            question = "¿Cuántas canastas llenas sobraron después de que todos comieron?",
            options = listOf("Dos canastas", "Cinco canastas", "Doce canastas"),
            correctAnswerIndex = 2,
            bibleRef = "Juan 6:13",
            successMessage = "¡Perfecto! Todos quedaron satisfechos y aún sobraron doce canastas llenas.",
            errorMessage = "Es el mismo número de meses que tiene un año."
        ),
        question(
            id = 804,
            question = "¿Cómo actuó el niño al entregar su almuerzo a Jesús?",
            options = listOf("Con alegría y generosidad", "Con enojo", "Con tristeza"),
            correctAnswerIndex = 0,
            bibleRef = "Juan 6:9",
            successMessage = "¡Excelente! Compartió con mucha alegría lo que tenía, y Jesús lo multiplicó.",
            errorMessage = "Cuando compartimos lo nuestro con una sonrisa."
        ),
        question(
            id = 805,
            question = "¿Qué gran lección nos enseña este milagro?",
            options = listOf(
                "Que nunca debemos ir a la colina",
                "Que compartir con Jesús multiplica las bendiciones",
                "Que solo los adultos pueden ayudar"
            ),
            correctAnswerIndex = 1,
            bibleRef = "Juan 6:11–13",
            successMessage = "¡Genial! Incluso lo poquito que un niño comparte se vuelve gigante en manos de Jesús.",
            errorMessage = "Habla del valor de compartir con fe en Jesús."
        )
    )
}
