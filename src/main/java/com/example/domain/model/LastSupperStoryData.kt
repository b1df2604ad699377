package com.example.domain.model

import com.example.R

/**
 * This is a single instance initialized on first access; both lists are created once, and the same
 * list objects are returned on every read.
 */
object LastSupperStoryData {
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
     * Ids 0 through 5 equal list positions, so any change to the order needs matching id changes.
     * img_supper_feet backs scenes 0 and 1 and img_supper_bread backs scenes 2 and 3, while
     * img_supper_love appears only in scene 4. The animation order differs from the other stories:
     * LIGHT_DAWN comes second here rather than fourth, so each scene picks its own animation
     * rather than taking one by position. The final "Celebración" entry again pairs
     * FAREWELL_CELEBRATION with img_scene_welcome.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Una cena especial con amigos",
            sceneTitle = "Escena 1",
            bibleRef = "Juan 13:1",
            bibleQuote = "Sabiendo Jesús que su hora había llegado, amó a los suyos que estaban en el mundo y los amó hasta el fin.",
            summary = "¡Hola, pequeños! Jesús preparó una cena muy especial con sus amigos, los discípulos, en la ciudad de Jerusalén. Todos se sentaron juntos a la mesa, felices de estar con Él.",
            teachingNote = "Me encanta compartir la mesa con mis amigos. Cuando comemos juntos, nuestro amor crece.",
            imageResId = R.drawable.img_supper_feet,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Jesús lava los pies",
            sceneTitle = "Escena 2",
            bibleRef = "Juan 13:5",
            bibleQuote = "Luego puso agua en un lebrillo, y comenzó a lavar los pies de los discípulos, y a enjugarlos con la toalla con que estaba ceñido.",
            summary = "De repente, Jesús se levantó, tomó una toalla y agua, y comenzó a lavar los pies de sus amigos, uno por uno. ¡Qué sorpresa! El Maestro servía como un amigo humilde.",
            teachingNote = "Servir a otros con amor es la forma más bonita de mostrar que los queremos.",
            imageResId = R.drawable.img_supper_feet,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 2,
            title = "El pan compartido",
            sceneTitle = "Escena 3",
            bibleRef = "Lucas 22:19",
            bibleQuote = "Y tomó el pan y dio gracias, y lo partió y les dio, diciendo: Esto es mi cuerpo, que por vosotros es dado; haced esto en memoria de mí.",
            summary = "Después, Jesús tomó un pan, dio gracias a Dios, lo partió en pedacitos y lo compartió con todos sus amigos para que cada uno tuviera su parte.",
            teachingNote = "Cuando compartimos el pan con amor, recordamos cuánto los amo a todos.",
            imageResId = R.drawable.img_supper_bread,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 3,
            title = "La copa de la alianza",
            sceneTitle = "Escena 4",
            bibleRef = "Lucas 22:20",
            bibleQuote = "Esta copa es el nuevo pacto en mi sangre, que por vosotros se derrama.",
            summary = "Jesús también tomó la copa, dio gracias y la compartió con sus amigos. Era una señal de la promesa nueva de Dios: que Él siempre estará con nosotros.",
            teachingNote = "Esta copa nos recuerda mi promesa: yo siempre estaré con ustedes, en las buenas y en las difíciles.",
            imageResId = R.drawable.img_supper_bread,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 4,
            title = "Ámense unos a otros",
            sceneTitle = "Escena 5",
            bibleRef = "Juan 13:34–35",
            bibleQuote = "Un mandamiento nuevo os doy: Que os améis unos a otros; como yo os he amado, que también os améis unos a otros.",
            summary = "Antes de terminar la cena, Jesús les dejó un mandamiento nuevo: que se amaran unos a otros como Él los había amado. Así todos sabrían que eran sus amigos.",
            teachingNote = "Si ustedes se aman como yo los amo, el mundo entero sabrá que son mis amigos.",
            imageResId = R.drawable.img_supper_love,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            sceneTitle = "Celebración",
            bibleRef = "Juan 13:34",
            bibleQuote = "Que os améis unos a otros; como yo os he amado.",
            summary = "¡Qué cena tan hermosa! Aprendimos que Jesús sirve con amor, comparte el pan y nos pide amarnos unos a otros. ¡Ahora vamos a jugar para ganar más premios!",
            teachingNote = "¡Estoy muy feliz por tu corazón que sirve y ama! ¿Jugamos la trivia de la última cena?",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Ids 1001 to 1005 keep this block apart from the 201 and 401 ranges. correctIndex counts from
     * zero into the three-item options list, so for id 1005 the value 1 selects "Dio gracias a
     * Dios". It must stay between 0 and 2 and be updated whenever options are reordered. Two
     * questions, 1002 and 1005, cite the same reference, Lucas 22:19, so biblicalReference cannot
     * serve as a unique key.
     */
    val questions = listOf(
        question(
            id = 1001,
            question = "¿Qué hizo Jesús con sus discípulos antes de la cena?",
            options = listOf("Les cantó una canción", "Les lavó los pies", "Les regaló un juguete"),
            correctIndex = 1,
            biblicalReference = "Juan 13:5",
            explanation = "¡Muy bien! Jesús les lavó los pies con agua y una toalla para enseñarles a servir con amor.",
            visualHint = "Tomó agua y una toalla, y se arrodilló para servirlos."
        ),
        question(
            id = 1002,
            question = "¿Qué tomó Jesús y partió para compartir con sus amigos?",
            options = listOf("El pan", "Una manzana", "Un pastel"),
            correctIndex = 0,
            biblicalReference = "Lucas 22:19",
            explanation = "¡Exacto! Jesús tomó el pan, dio gracias a Dios y lo partió para compartirlo con todos.",
            visualHint = "Es lo que comemos todos los días en la mesa."
        ),
        question(
            id = 1003,
            question = "¿Qué mandamiento nuevo dejó Jesús a sus amigos?",
            options = listOf("Que corran muy rápido", "Que nunca duerman", "Que se amen unos a otros"),
            correctIndex = 2,
            biblicalReference = "Juan 13:34",
            explanation = "¡Perfecto! Jesús les pidió que se amaran unos a otros como Él los había amado.",
            visualHint = "Es el mandamiento que nos enseña a querernos."
        ),
        question(
            id = 1004,
            question = "¿Con quién compartió Jesús la última cena?",
            options = listOf("Con sus discípulos, sus amigos", "Con un grupo de soldados", "Solo, sin nadie"),
            correctIndex = 0,
            biblicalReference = "Juan 13:1",
            explanation = "¡Excelente! Jesús cenó con sus discípulos, sus amigos más cercanos.",
            visualHint = "Eran sus amigos que siempre caminaban con Él."
        ),
        question(
            id = 1005,
            question = "¿Qué hizo Jesús antes de partir el pan?",
            options = listOf("Lo escondió debajo de la mesa", "Dio gracias a Dios", "Lo tiró por la ventana"),
            correctIndex = 1,
            biblicalReference = "Lucas 22:19",
            explanation = "¡Genial! Jesús dio gracias a Dios por el pan antes de compartirlo.",
            visualHint = "Es lo mismo que hacemos antes de comer cuando oramos."
        )
    )
}
