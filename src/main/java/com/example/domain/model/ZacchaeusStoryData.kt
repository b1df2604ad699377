/*
 * Supplies the fixed Spanish content for the Zacchaeus story: six narrated scenes and five
 * multiple-choice quiz questions. Each scene pairs a verse, narration and a lesson line with a
 * drawable resource and a SceneAnimationType. The final scene's closing line leads into the
 * Zacchaeus trivia, which is what questions holds. Both lists are built on first access to the
 * object and are read-only.
 */
package com.example.domain.model

import com.example.R

/**
 * Refers to generated R drawable ids for four images. Renaming or deleting any of them makes this
 * object fail to compile.
 */
object ZacchaeusStoryData {
    /**
     * StoryScene is built from positional arguments, so their order must match its constructor
     * exactly. Swapping two string arguments would still compile, just with the wrong text shown.
     * The first argument counts 0 to 5 and equals each scene's index in this list, so inserting a
     * scene means renumbering the ones after it to keep that match. Images are reused: scenes 0
     * and 1 share the tree drawable, and scenes 2 and 3 share the call drawable. Each scene uses a
     * different animation type, ending with FAREWELL_CELEBRATION on the «Celebración» scene.
     */
    val scenes = listOf(
        StoryScene(
            0,
            "Zaqueo quiere ver a Jesús",
            "Escena 1",
            "Lucas 19:1–3",
            "Habiendo entrado Jesús en Jericó, un varón llamado Zaqueo procuraba ver quién era Jesús.",
            "¡Hola, pequeños! En la ciudad de Jericó vivía Zaqueo. Era un hombre de baja estatura que tenía muchísimas ganas de conocer a Jesús.",
            "Cuando deseamos acercarnos a Jesús, Él siempre nota el cariño en nuestro corazón.",
            R.drawable.img_zacchaeus_tree,
            SceneAnimationType.WELCOME
        ),
        StoryScene(
            1,
            "Subiendo al árbol de sicómoro",
            "Escena 2",
            "Lucas 19:4",
            "Corriendo delante, subió a un árbol sicómoro para verle; porque había de pasar por allí.",
            "Había tanta gente en la calle que Zaqueo no alcanzaba a ver. Entonces tuvo una gran idea: ¡corrió y trepó a las ramas de un frondoso árbol de sicómoro!",
            "¡Qué buena iniciativa! Desde lo alto entre las hojas verdes podía ver el camino con claridad.",
            R.drawable.img_zacchaeus_tree,
            SceneAnimationType.EARTH_PLANTS
        ),
        StoryScene(
            2,
            "Jesús lo llama por su nombre",
            "Escena 3",
            "Lucas 19:5",
            "Cuando Jesús llegó a aquel lugar, mirando hacia arriba le vio y le dijo: Zaqueo, date prisa, desciende, porque hoy es necesario que pose yo en tu casa.",
            "Al pasar debajo del árbol, Jesús se detuvo, miró hacia las ramas con una dulce sonrisa y dijo: «¡Zaqueo, baja pronto, hoy quiero visitar tu casa!»",
            "Jesús conoce tu nombre y te llama siempre con amor para ser tu mejor amigo.",
            R.drawable.img_zacchaeus_call,
            SceneAnimationType.LIGHT_DAWN
        ),
        StoryScene(
            3,
            "Bajando lleno de alegría",
            "Escena 4",
            "Lucas 19:6",
            "Entonces él descendió aprisa, y le recibió gozoso.",
            "Zaqueo bajó del árbol súper feliz y corrió a preparar su hogar para recibir a Jesús como su invitado de honor.",
            "Recibir a Jesús en nuestra vida y nuestro hogar llena cada rincón de paz y felicidad.",
            R.drawable.img_zacchaeus_call,
            SceneAnimationType.SUN_MOON_STARS
        ),
        StoryScene(
            4,
            "Un corazón nuevo y generoso",
            "Escena 5",
            "Lucas 19:8–9",
            "He aquí, Señor, la mitad de mis bienes doy a los pobres... Hoy ha venido la salvación a esta casa.",
            "Estando junto a Jesús, Zaqueo cambió por completo. Prometió devolver lo que había tomado de más y compartir con alegría con las familias pobres.",
            "El amor de Jesús transforma nuestro corazón para ser honestos, justos y generosos.",
            R.drawable.img_zacchaeus_home,
            SceneAnimationType.REST_SUNSET
        ),
        StoryScene(
            5,
            "¡Repaso y Despedida!",
            "Celebración",
            "Lucas 19:10",
            "Porque el Hijo del Hombre vino a buscar y a salvar lo que se había perdido.",
            "¡Qué historia tan hermosa! Zaqueo bajó del árbol con un corazón nuevo, y Jesús se quedó a cenar en su casa. ¡Ahora vamos a jugar para ganar más premios!",
            "¡Estoy muy feliz por el corazón generoso de Zaqueo! ¿Jugamos la trivia de Zaqueo y el árbol?",
            R.drawable.img_scene_welcome,
            SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Each QuizQuestion is also positional: the question, three options, then an integer. In every
     * entry that integer is the zero-based position of the option the following confirmation text
     * praises. For example, 902 uses 1 for «A un árbol sicómoro» and 903 uses 2 for the third
     * option. Reordering an option list without updating that integer would silently mark a wrong
     * answer as correct. After the integer come a verse reference, a confirming message and a
     * clue. Ids 901 to 905 are contiguous, and nothing here checks them against ids in other
     * question sets.
     */
    val questions = listOf(
        QuizQuestion(
            901,
            "¿Por qué no podía ver Zaqueo a Jesús entre la multitud?",
            listOf("Porque era muy bajito", "Porque estaba lloviendo", "Porque estaba de noche"),
            0,
            "Lucas 19:3",
            "¡Muy bien! Zaqueo era de baja estatura y las personas delante de él le tapaban la vista.",
            "Tiene que ver con su estatura."
        ),
        QuizQuestion(
            902,
            "¿Adónde subió Zaqueo para poder ver a Jesús?",
            listOf("A una torre alta", "A un árbol sicómoro", "A un techo plano"),
            1,
            "Lucas 19:4",
            "¡Exacto! Trepó con entusiasmo a un frondoso árbol de sicómoro junto al camino.",
            "Tiene tronco, ramas y muchas hojitas verdes."
        ),
        QuizQuestion(
            903,
            "¿Qué le dijo Jesús cuando miró hacia las ramas del árbol?",
            listOf("«Sigue durmiendo ahí»", "«Camina hacia el río»", "«Zaqueo, baja pronto, hoy iré a tu casa»"),
            2,
            "Lucas 19:5",
            "¡Perfecto! Jesús lo llamó por su nombre y pidió visitar su hogar ese mismo día.",
            "Le pidió bajar para visitarlo en su hogar."
        ),
        QuizQuestion(
            904,
            "¿Qué prometió hacer Zaqueo después de conocer el amor de Jesús?",
            listOf("Compartir con los pobres y ser honesto", "Esconderse en el bosque", "No hablar con nadie"),
            0,
            "Lucas 19:8",
            "¡Excelente! Su corazón cambió por completo y quiso ayudar a los necesitados y ser justo.",
            "Prometió dar de sus bienes a quienes más lo necesitaban."
        ),
        QuizQuestion(
            905,
            "¿Cómo recibió Zaqueo a Jesús cuando bajó del árbol?",
            listOf("Con mucho miedo", "Con mucha alegría", "Con mucho sueño"),
            1,
            "Lucas 19:6",
            "¡Genial! Bajó de prisa y recibió a Jesús gozoso en su casa.",
            "Estaba súper contento y sonriente."
        )
    )
}
