/*
 * Holds the fixed Spanish content of the lesson on Paul's conversion: an ordered list of scenes
 * and a list of quiz questions. Each scene pairs a verse and its reference with a child-level
 * retelling, a short teaching note, a drawable and an animation type. The questions check the
 * events those scenes tell, from the road to Damascus to Paul's travels. The closing
 * FAREWELL_CELEBRATION scene presents this story as the end of a 14-chapter series. That count is
 * typed into two strings and is not computed anywhere in this object.
 */
package com.example.domain.model

import com.example.R

/**
 * Being an object, its lists are built once, on first access, and every caller reads the same
 * read-only instances.
 */
object PaulStoryData {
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
     * Six scenes with ids 0 to 5, matching their list positions, so inserting one means
     * renumbering the ids and the "Escena N" labels after it. Images are shared in pairs: scenes 0
     * and 1 both use img_paul_road, and scenes 2 and 3 both use img_paul_change. Scene 1's verse
     * repeats the end of scene 0's verse. Scene 2's title uses « » marks, which need no escaping
     * inside a Kotlin string, unlike a plain double quote. Most teaching notes in this list speak
     * in the first person ("yo", "mí"), as Jesus.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "Pablo camino a Damasco",
            sceneLabel = "Escena 1",
            scriptureRef = "Hechos 9:1–3",
            scriptureVerse = "Saulo, respirando aún amenazas y muerte contra los discípulos del Señor... yendo por el camino, aconteció que al llegar cerca de Damasco, repentinamente le rodeó un resplandor de luz del cielo.",
            kidsExplanation = "¡Hola, pequeños! Había un hombre llamado Saulo, que después conoceremos como Pablo. Él perseguía a los amigos de Jesús porque no lo conocía. Un día iba por el camino a la ciudad de Damasco, muy enojado, cuando algo maravilloso sucedió.",
            teachingNote = "Aun cuando alguien no me conoce, yo lo amo y lo busco con paciencia.",
            imageResId = R.drawable.img_paul_road,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "Una luz del cielo",
            sceneLabel = "Escena 2",
            scriptureRef = "Hechos 9:3",
            scriptureVerse = "Yendo por el camino, aconteció que al llegar cerca de Damasco, repentinamente le rodeó un resplandor de luz del cielo.",
            kidsExplanation = "De repente, una luz muy brillante bajó del cielo y rodeó a Pablo. Era una luz tan fuerte y hermosa que Pablo se cayó al suelo, asombrado y sin poder ver.",
            teachingNote = "Mi luz puede cambiar hasta el corazón más duro y llenarlo de amor.",
            imageResId = R.drawable.img_paul_road,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 2,
            title = "«¿Por qué me persigues?»",
            sceneLabel = "Escena 3",
            scriptureRef = "Hechos 9:4–5",
            scriptureVerse = "Y cayendo en tierra, oyó una voz que le decía: Saulo, Saulo, ¿por qué me persigues? Él dijo: ¿Quién eres, Señor? Y le dijo: Yo soy Jesús, a quien tú persigues.",
            kidsExplanation = "Desde la luz, Pablo escuchó una voz dulce que le decía: «Saulo, Saulo, ¿por qué me persigues?». Pablo preguntó con asombro: «¿Quién eres, Señor?». Y la voz respondió: «Yo soy Jesús».",
            teachingNote = "Yo llamo a cada persona por su nombre, porque cada corazón me importa.",
            imageResId = R.drawable.img_paul_change,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 3,
            title = "Un corazón nuevo",
            sceneLabel = "Escena 4",
            scriptureRef = "Hechos 9:17–18",
            scriptureVerse = "Hermano Saulo, el Señor Jesús, que se te apareció en el camino por donde venías, me ha enviado para que recibas la vista y seas lleno del Espíritu Santo. Y al momento le cayeron de los ojos como escamas, y recibió al instante la vista.",
            kidsExplanation = "Un amigo de Jesús llamado Ananías fue a ver a Pablo, oró por él y le puso las manos sobre la cabeza. ¡Pablo volvió a ver! Y lo más bonito: su corazón cambió por completo, se bautizó y empezó a amar a Jesús.",
            teachingNote = "Jesús perdona y cambia los corazones: nadie está tan lejos que no pueda volver a mí.",
            imageResId = R.drawable.img_paul_change,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 4,
            title = "Pablo viaja contando de Jesús",
            sceneLabel = "Escena 5",
            scriptureRef = "Hechos 9:20",
            scriptureVerse = "En seguida predicaba a Cristo en las sinagogas, diciendo que éste era el Hijo de Dios.",
            kidsExplanation = "Desde ese día, Pablo viajó por muchos lugares, por tierra y por mar, contando a todas las personas que Jesús es el Hijo de Dios y que Él perdona y cambia los corazones. ¡Se convirtió en un gran amigo de Jesús!",
            teachingNote = "Cuando Jesús cambia tu corazón, quieres contarle a todo el mundo lo bueno que es Él.",
            imageResId = R.drawable.img_paul_travel,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        scene(
            id = 5,
            title = "¡Repaso y Despedida!",
            sceneLabel = "Celebración",
            scriptureRef = "2 Timoteo 4:7",
            scriptureVerse = "He peleado la buena batalla, he acabado la carrera, he guardado la fe.",
            kidsExplanation = "¡Felicidades, campeón! Has completado los 14 capítulos bíblicos junto a Jesús, desde la creación del mundo hasta el gran viaje de Pablo. ¡Ahora juega los desafíos finales para conseguir tu Trofeo del Reino!",
            teachingNote = "¡Estoy sumamente orgulloso de todo lo que aprendiste en estos 14 capítulos! ¡Vamos por tu Trofeo del Reino!",
            imageResId = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Five questions with ids 1301 to 1305, each with three options. The correct index varies: 1,
     * 2, 0, 2, 1. For example, id 1302 has index 2, which selects "A Damasco". Moving that option
     * would require changing the index too. Questions 1302 and 1303 both cite "Hechos 9:3", and
     * nothing in this list requires references to be unique. In question 1304 the correct option
     * holds the spoken words inside « » marks, copied from scene 2.
     */
    val questions = listOf(
        question(
            id = 1301,
            question = "¿Cómo se llamaba Pablo antes de conocer a Jesús?",
            options = listOf("Pedro", "Saulo", "Juan"),
            correctAnswerIndex = 1,
            scriptureRef = "Hechos 9:1",
            explanation = "¡Muy bien! Antes se llamaba Saulo, y después de conocer a Jesús lo conocemos como Pablo.",
            hint = "Su nombre empezaba con S."
        ),
        question(
            id = 1302,
            question = "¿Adónde iba Pablo cuando Jesús le habló en el camino?",
            options = listOf("A Belén", "A Jericó", "A Damasco"),
            correctAnswerIndex = 2,
            scriptureRef = "Hechos 9:3",
            explanation = "¡Exacto! Pablo iba camino a la ciudad de Damasco cuando una luz del cielo lo rodeó.",
            hint = "Es una ciudad cuyo nombre empieza con D."
        ),
        question(
            id = 1303,
            question = "¿Qué rodeó a Pablo en el camino a Damasco?",
            options = listOf("Un resplandor de luz del cielo", "Una nube de polvo", "Una bandada de pájaros"),
            correctAnswerIndex = 0,
            scriptureRef = "Hechos 9:3",
            explanation = "¡Perfecto! Repentinamente le rodeó un resplandor de luz del cielo.",
            hint = "Era una luz muy brillante que venía del cielo."
        ),
        question(
            id = 1304,
            question = "¿Qué le dijo Jesús a Pablo desde la luz?",
            options = listOf("«Vete a dormir»", "«No hables con nadie»", "«Saulo, Saulo, ¿por qué me persigues?»"),
            correctAnswerIndex = 2,
            scriptureRef = "Hechos 9:4",
            explanation = "¡Excelente! Jesús le preguntó por qué perseguía a sus amigos, y Pablo descubrió quién era Jesús.",
            hint = "Jesús le preguntó por qué hacía daño a sus amigos."
        ),
        question(
            id = 1305,
            question = "¿Qué hizo Pablo después de que Jesús cambió su corazón?",
            options = listOf("Se escondió en una cueva", "Viajó contando de Jesús a todos", "Se fue a vivir solo al desierto"),
            correctAnswerIndex = 1,
            scriptureRef = "Hechos 9:20",
            explanation = "¡Genial! Pablo viajó por muchos lugares predicando que Jesús es el Hijo de Dios.",
            hint = "Quería que todo el mundo conociera a Jesús."
        )
    )
}
