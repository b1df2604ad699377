/*
 * Holds the Daniel episode as read-only data: six scenes that tell the story from Daniel's
 * faithful prayer through the lions' den to his rescue, and five quiz questions about it.
 * `BibleEpisodesCatalog` returns these lists for the id "daniel", which is sixth in play order, so
 * `nextEpisodeIdAfter("daniel")` gives "storm". As with the creation data, nothing is computed.
 * The lists are constructor calls that are built once and then read by callers.
 */
package com.example.domain.model

import com.example.R

/**
 * Has the same shape as `CreationStoryData`: a singleton whose `scenes` and `questions` lists are
 * built on first access and shared by all callers, so any edit here reaches every screen that
 * shows this episode.
 */
object DanielLionsStoryData {
    // Builds StoryScene and QuizQuestion from the argument names this file's lists use.
    private fun scene(
        id: Int, title: String, dayLabel: String, bibleVerseRef: String, bibleVerseText: String,
        storyContent: String, explanationContent: String, illustrationRes: Int,
        animationType: SceneAnimationType
    ) = StoryScene(
        index = id, title = title, dayLabel = dayLabel, bibleReference = bibleVerseRef,
        bibleVerseText = bibleVerseText, narrationText = storyContent,
        jesusGuidance = explanationContent, backgroundDrawableRes = illustrationRes,
        animationType = animationType
    )

    private fun question(
        id: Int, question: String, options: List<String>, correctOptionIndex: Int,
        bibleVerseRef: String, explanationText: String, hintText: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctOptionIndex,
        bibleReference = bibleVerseRef, explanation = explanationText, gentleHint = hintText
    )

    /**
     * Scene ids run 0 through 5 in list order, with `dayLabel` "Escena 1" to "Escena 5" and then
     * "Celebración". The `animationType` values reuse the `SceneAnimationType` entries named for
     * the creation days: LIGHT_DAWN for the prayer scene, SUN_MOON_STARS for the night in the den,
     * ANIMALS_HUMANS for the tame lions. Illustrations repeat: `img_daniel_pray` serves scenes 0
     * and 1, `img_daniel_lions` serves scenes 2 and 3, and the farewell reuses
     * `img_scene_welcome`.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Daniel, un amigo fiel",
            dayLabel = "Escena 1",
            bibleVerseRef = "Daniel 6:3–4",
            bibleVerseText = "Daniel mismo era superior porque había en él un espíritu excelente y fiel.",
            storyContent = "¡Hola, pequeños! Hoy conoceremos a Daniel, un joven bueno, honesto y valiente que amaba a Dios sobre todas las cosas.",
            explanationContent = "Ser fieles y amables en todo lo que hacemos alegra mucho el corazón de Dios.",
            illustrationRes = R.drawable.img_daniel_pray,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Orando junto a la ventana",
            dayLabel = "Escena 2",
            bibleVerseRef = "Daniel 6:10",
            bibleVerseText = "Se arrodillaba tres veces al día, y oraba y daba gracias delante de su Dios.",
            storyContent = "Tres veces al día, Daniel se arrodillaba frente a su ventana abierta para orar y dar gracias a Dios. Nada lo apartaba de hablar con su Padre celestial.",
            explanationContent = "Orar cada día al despertar y antes de dormir nos acerca muchísimo a Dios.",
            illustrationRes = R.drawable.img_daniel_pray,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 2,
            title = "Confianza en el foso",
            dayLabel = "Escena 3",
            bibleVerseRef = "Daniel 6:16",
            bibleVerseText = "El rey dijo a Daniel: El Dios tuyo, a quien tú continuamente sirves, Él te librará.",
            storyContent = "Unas personas envidiosas hicieron una ley injusta para prohibir orar, pero Daniel siguió confiando en Dios. Cuando fue llevado al foso, mantuvo su corazón en paz.",
            explanationContent = "Cuando somos amigos de Dios, nunca estamos solos ni tenemos que temer.",
            illustrationRes = R.drawable.img_daniel_lions,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 3,
            title = "Un ángel y leones mansos",
            dayLabel = "Escena 4",
            bibleVerseRef = "Daniel 6:22",
            bibleVerseText = "Mi Dios envió su ángel, el cual cerró la boca de los leones para que no me hiciesen daño.",
            storyContent = "Dios envió a su ángel luminoso esa noche y los grandes leones se volvieron mansos y tranquilos como gatitos dormidos junto a Daniel.",
            explanationContent = "¡Qué tierno cuidado tiene Dios! Sus ángeles cuidan con amor a quienes confían en Él.",
            illustrationRes = R.drawable.img_daniel_lions,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        scene(
            id = 4,
            title = "¡Qué gran milagro de Dios!",
            dayLabel = "Escena 5",
            bibleVerseRef = "Daniel 6:23, 26",
            bibleVerseText = "Ninguna lesión se halló en él, porque había confiado en su Dios.",
            storyContent = "Al salir el sol, Daniel salió sano, feliz y sin un solo rasguño. Todo el reino celebró al ver cómo Dios cuida a sus hijos fieles.",
            explanationContent = "Confiar en Dios en todo momento siempre llena nuestra vida de alegría y victoria.",
            illustrationRes = R.drawable.img_daniel_joy,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            dayLabel = "Celebración",
            bibleVerseRef = "Daniel 6:27",
            bibleVerseText = "Él salva y libra, y hace señales y maravillas en el cielo y en la tierra.",
            storyContent = "¡Maravilloso! Aprendimos que la oración y la confianza en Dios son más fuertes que cualquier peligro. ¡Juguemos juntos!",
            explanationContent = "¡Eres muy valiente como Daniel! ¿Vamos a jugar y ganar trofeos?",
            illustrationRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Question ids run from 501 to 505, a range apart from the creation set's 1 to 9. As there,
     * each question has three options and a zero-based `correctOptionIndex`: question 502 lists "A
     * un marinero", "A su ángel", "A un águila" with index 1, which selects "A su ángel". The
     * correct answers fall at indexes 0, 1, 2, 0, 1, so the right choice moves between positions.
     * Reordering options requires updating the index to match.
     */
    val questions = listOf(
        question(
            id = 501,
            question = "¿Cuántas veces al día oraba Daniel junto a su ventana?",
            options = listOf("Tres veces al día", "Una vez al año", "Nunca"),
            correctOptionIndex = 0,
            bibleVerseRef = "Daniel 6:10",
            explanationText = "¡Muy bien! Daniel se arrodillaba tres veces al día para orar y agradecer a Dios.",
            hintText = "Es el número después del dos: mañana, tarde y noche."
        ),
        question(
            id = 502,
            question = "¿A quién envió Dios para cuidar a Daniel durante la noche?",
            options = listOf("A un marinero", "A su ángel", "A un águila"),
            correctOptionIndex = 1,
            bibleVerseRef = "Daniel 6:22",
            explanationText = "¡Exacto! Dios envió a su ángel para proteger a Daniel con mucha paz.",
            hintText = "Es un mensajero luminoso del cielo."
        ),
        question(
            id = 503,
            question = "¿Cómo estuvieron los leones junto a Daniel?",
            options = listOf("Enojados", "Escaparon corriendo", "Tranquilos y mansos"),
            correctOptionIndex = 2,
            bibleVerseRef = "Daniel 6:22",
            explanationText = "¡Perfecto! Por el poder de Dios, los leones no hicieron ningún daño a Daniel.",
            hintText = "Estuvieron muy calmados y amigables, sin hacer daño."
        ),
        question(
            id = 504,
            question = "¿Por qué salió Daniel sano y feliz al amanecer?",
            options = listOf("Porque confió en su Dios", "Porque corrió muy rápido", "Porque llevaba una espada"),
            correctOptionIndex = 0,
            bibleVerseRef = "Daniel 6:23",
            explanationText = "¡Excelente! Ningún daño tocó a Daniel porque siempre confió en Dios.",
            hintText = "Por su gran fe y amistad con el Señor."
        ),
        question(
            id = 505,
            question = "¿Qué le gustaba hacer a Daniel cuando oraba?",
            options = listOf("Pedir juguetes", "Dar gracias a Dios", "Esconderse del sol"),
            correctOptionIndex = 1,
            bibleVerseRef = "Daniel 6:10",
            explanationText = "¡Genial! Daniel oraba y daba gracias delante de Dios con un corazón agradecido.",
            hintText = "Decir «gracias» por todo lo bueno que recibimos."
        )
    )
}
