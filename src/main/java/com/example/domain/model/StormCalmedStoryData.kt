/*
 * Supplies the complete fixed content for a six-scene story about a storm on a lake: the scenes in
 * play order and a five-question quiz, with Spanish texts and Bible citations. Every scene carries
 * a background drawable id and a SceneAnimationType next to its title, verse, narration and
 * guidance lines, and each question carries its options, the zero-based index of the right one and
 * two feedback texts. All values are literals built once and never modified. The closing scene's
 * narration points the child to the trivia in questions, and the last question cites the same
 * psalm verse as that scene.
 */
package com.example.domain.model

import com.example.R

/**
 * Singleton object whose initializer runs on first access and creates scenes before questions.
 * Drawables come from the generated R class as Int ids, so the lists can be read without any
 * Android Context, while a missing drawable name stops compilation.
 */
object StormCalmedStoryData {
    // Builds QuizQuestion from the argument names this file's lists use.
    private fun question(
        id: Int, question: String, options: List<String>, correctOptionIndex: Int,
        verseReference: String, successNarration: String, failureNarration: String
    ) = QuizQuestion(
        id = id, questionText = question, options = options, correctIndex = correctOptionIndex,
        bibleReference = verseReference, explanation = successNarration,
        gentleHint = failureNarration
    )

    /**
     * Scenes listed in play order; the index field equals list position, 0 through 5, and must be
     * renumbered by hand if a scene is added, removed or moved. The first five dayLabels read
     * "Escena 1" to "Escena 5", always one more than index, and the last reads "Celebración".
     * Backgrounds repeat: img_storm_peace appears at indices 0 and 4, img_storm_waves at 1 and 2,
     * img_storm_calm at 3, and the finale reuses img_scene_welcome. Most references come from
     * Marcos 4, while the closing scene cites Salmo 107:29 instead. Like the other story, it opens
     * with WELCOME and closes with FAREWELL_CELEBRATION.
     */
    val scenes = listOf(
        StoryScene(
            index = 0,
            title = "Cruzando el lago al atardecer",
            dayLabel = "Escena 1",
            bibleReference = "Marcos 4:35–36",
            bibleVerseText = "Y llegado el atardecer, les dijo Jesús: Pasemos al otro lado.",
            narrationText = "¡Hola, pequeños! Un hermoso atardecer, Jesús y sus amigos subieron a una barca de madera para cruzar el tranquilo lago de Galilea.",
            jesusGuidance = "Qué alegría es navegar por la vida sabiendo que Jesús viaja siempre en nuestra barca.",
            backgroundDrawableRes = R.drawable.img_storm_peace,
            animationType = SceneAnimationType.WELCOME
        ),
        StoryScene(
            index = 1,
            title = "Vientos y olas grandes",
            dayLabel = "Escena 2",
            bibleReference = "Marcos 4:37–38",
            bibleVerseText = "Se levantó una gran tempestad de viento, y las olas entraban en la barca.",
            narrationText = "De pronto empezó a soplar un viento muy fuerte y grandes olas movían la barca. Los discípulos se asustaron mientras Jesús descansaba tranquilo.",
            jesusGuidance = "Cuando aparezcan momentos difíciles como olas grandes, recuerda que Yo siempre estoy muy cerca.",
            backgroundDrawableRes = R.drawable.img_storm_waves,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        StoryScene(
            index = 2,
            title = "«¡Maestro, ayúdanos!»",
            dayLabel = "Escena 3",
            bibleReference = "Marcos 4:38",
            bibleVerseText = "Le despertaron y le dijeron: ¡Maestro! ¿No ves que estamos en peligro?",
            narrationText = "Los amigos fueron corriendo a despertar a Jesús y le pidieron ayuda. ¡Buscar a Jesús es siempre la mejor decisión cuando tenemos miedo!",
            jesusGuidance = "Siempre puedes llamarme en tu oración; nunca dejaré de escucharte y ayudarte.",
            backgroundDrawableRes = R.drawable.img_storm_waves,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        StoryScene(
            index = 3,
            title = "«¡Calla, enmudece!»",
            dayLabel = "Escena 4",
            bibleReference = "Marcos 4:39",
            bibleVerseText = "Levantándose Jesús, habló al viento y dijo al mar: ¡Calla, enmudece! Y se hizo grande bonanza.",
            narrationText = "Jesús se puso de pie con mucha paz, levantó sus manos y dijo al viento y al mar: «¡Calla, quédate tranquilo!». Al instante el viento paró y el mar quedó suave como un espejo.",
            jesusGuidance = "Con una sola palabra llena de amor, puedo traer paz hasta en la tormenta más fuerte.",
            backgroundDrawableRes = R.drawable.img_storm_calm,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        StoryScene(
            index = 4,
            title = "Una gran paz en el corazón",
            dayLabel = "Escena 5",
            bibleReference = "Marcos 4:40–41",
            bibleVerseText = "Y temieron con gran asombro y se decían: ¿Quién es este, que aun el viento y el mar le obedecen?",
            narrationText = "Los discípulos miraron el lago brillante y sintieron una paz inmensa. Comprendieron que Jesús es el Hijo de Dios y tiene poder sobre toda la creación.",
            jesusGuidance = "Guarda esta promesa en tu corazón: conmigo a tu lado, siempre habrá calma y esperanza.",
            backgroundDrawableRes = R.drawable.img_storm_peace,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        StoryScene(
            index = 5,
            title = "¡Repaso y Despedida!",
            dayLabel = "Celebración",
            bibleReference = "Salmo 107:29",
            bibleVerseText = "Él cambia la tempestad en sosiego, y se apaciguan sus ondas.",
            narrationText = "¡Maravilloso! Aprendimos que la voz de Jesús trae calma y seguridad. ¡Ahora juega los desafíos para desbloquear el siguiente capítulo!",
            jesusGuidance = "¡Estoy tan orgulloso de ti! ¿Jugamos la trivia de la tormenta calmada?",
            backgroundDrawableRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Quiz questions with three options each, so correctOptionIndex must stay within 0 to 2;
     * nothing here enforces that. Tracing id 603: correctOptionIndex = 2 picks the third option,
     * "El mar quedó en completa calma". Correct positions across the list are 0, 1, 2, 0, 1, so
     * changing an options order requires updating the matching index. Ids 601 to 605 do not
     * overlap the 701 to 705 used by SamaritanStoryData. verseReference is a free-text citation,
     * not a link to a scene index; 605 reuses the finale's Salmo 107:29. failureNarration offers a
     * hint rather than naming the right answer.
     */
    val questions = listOf(
        question(
            id = 601,
            question = "¿En qué viajaban Jesús y sus amigos por el lago de Galilea?",
            options = listOf("En una barca", "En un carro", "Caminando por la montaña"),
            correctOptionIndex = 0,
            verseReference = "Marcos 4:36",
            successNarration = "¡Muy bien! Subieron a una barca de madera para cruzar al otro lado del lago.",
            failureNarration = "Es una embarcación pequeña para navegar en el agua."
        ),
        question(
            id = 602,
            question = "¿Qué hicieron los amigos cuando vieron las olas grandes?",
            options = listOf("Saltaron al agua", "Pidieron ayuda a Jesús", "Se pusieron a dormir"),
            correctOptionIndex = 1,
            verseReference = "Marcos 4:38",
            successNarration = "¡Exacto! Despertaron a Jesús pidiéndole ayuda con confianza.",
            failureNarration = "Llamaron a su Maestro porque sabían que Él podía ayudarlos."
        ),
        question(
            id = 603,
            question = "¿Qué pasó cuando Jesús dijo al mar: «¡Calla, enmudece!»?",
            options = listOf("Llovió más fuerte", "Aparecieron nubes grises", "El mar quedó en completa calma"),
            correctOptionIndex = 2,
            verseReference = "Marcos 4:39",
            successNarration = "¡Perfecto! El viento se detuvo y hubo una gran tranquilidad en todo el lago.",
            failureNarration = "Todo se volvió muy tranquilo, suave y sereno."
        ),
        question(
            id = 604,
            question = "¿Por qué obedecieron el viento y las olas a Jesús?",
            options = listOf("Porque Jesús es el Hijo de Dios", "Porque la barca era nueva", "Porque hacía mucho frío"),
            correctOptionIndex = 0,
            verseReference = "Marcos 4:41",
            successNarration = "¡Excelente! Toda la creación obedece con alegría la voz de Jesús.",
            failureNarration = "Él tiene el poder de Dios sobre toda la naturaleza."
        ),
        question(
            id = 605,
            question = "¿Qué debemos recordar cuando sentimos miedo?",
            options = listOf("Que debemos llorar solos", "Que Jesús nos da Su paz", "Que nunca podemos dormir"),
            correctOptionIndex = 1,
            verseReference = "Salmo 107:29",
            successNarration = "¡Genial! Jesús siempre nos acompaña y calma nuestro corazón con Su amor.",
            failureNarration = "Jesús siempre está a nuestro lado para cuidarnos."
        )
    )
}
