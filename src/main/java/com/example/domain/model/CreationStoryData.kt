/*
 * Holds the creation episode as read-only data: nine story scenes that lead from a welcome through
 * the seven days of creation to a farewell, and nine quiz questions drawn from those scenes.
 * `BibleEpisodesCatalog` returns these lists for the id "creation" and also for any id it does not
 * recognise, so this content also appears when a caller passes a wrong id. Nothing here is
 * computed. The lists are plain constructor calls that are built once and then read by callers.
 */
package com.example.domain.model

import com.example.R

/**
 * As a Kotlin object this is a singleton, and its two lists are created by the object's
 * initializer on first access and then shared by every caller. Editing a field here therefore
 * changes the content wherever creation scenes or questions are read, including the fallback path
 * for unknown ids.
 */
object CreationStoryData {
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
     * Scenes are listed in play order, with `id` equal to the list position, 0 through 8.
     * `dayLabel` runs "Inicio", then "Día 1" to "Día 7", then "Celebración". The first scene uses
     * the WELCOME animation and the last uses FAREWELL_CELEBRATION, and both reuse
     * `img_scene_welcome`, the same bracketing the Daniel episode uses. Each scene pairs a verse
     * reference and a paraphrased verse text with a story line and a short explanation addressed
     * to children. When inserting or reordering scenes, renumber the ids so they keep matching the
     * positions.
     */
    val scenes = listOf(
        scene(
            id = 0,
            title = "¡Bienvenidos!",
            dayLabel = "Inicio",
            bibleVerseRef = "Génesis 1:1",
            bibleVerseText = "En el principio Dios creó los cielos y la tierra.",
            storyContent = "¡Hola, pequeños! Hoy vamos a descubrir cómo Dios creó el mundo. ¿Están listos para esta aventura?",
            explanationContent = "¡Ven conmigo! Vamos a descubrir las maravillas que Dios preparó con tanto amor para nosotros.",
            illustrationRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.WELCOME
        ),
        scene(
            id = 1,
            title = "La Luz",
            dayLabel = "Día 1",
            bibleVerseRef = "Génesis 1:3–5",
            bibleVerseText = "Dios dijo que hubiera luz, y la luz brilló; y separó la luz de la oscuridad.",
            storyContent = "Al principio todo estaba oscuro. Entonces Dios dijo: «Sea la luz». Y apareció la luz. Dios separó la luz de la oscuridad.",
            explanationContent = "Dios es luz y amor. Con una sola palabra, llenó todo el universo de resplandor.",
            illustrationRes = R.drawable.img_day1_light,
            animationType = SceneAnimationType.LIGHT_DAWN
        ),
        scene(
            id = 2,
            title = "El Cielo y las Aguas",
            dayLabel = "Día 2",
            bibleVerseRef = "Génesis 1:6–8",
            bibleVerseText = "Dios hizo el cielo en lo alto y separó las aguas de arriba y las de abajo.",
            storyContent = "Dios hizo el cielo y separó las aguas. ¡Qué grande y hermoso es lo que Dios estaba preparando!",
            explanationContent = "Mira las nubes y el inmenso mar azul. Dios cuida cada detalle de nuestra creación.",
            illustrationRes = R.drawable.img_day2_sky_waters,
            animationType = SceneAnimationType.SKY_WATERS
        ),
        scene(
            id = 3,
            title = "La Tierra y las Plantas",
            dayLabel = "Día 3",
            bibleVerseRef = "Génesis 1:9–13",
            bibleVerseText = "Dios reunió las aguas para que apareciera la tierra seca, y la cubrió de hierba, flores y árboles con fruto.",
            storyContent = "Dios reunió las aguas y apareció la tierra seca. Después hizo crecer árboles, hierba, flores y plantas.",
            explanationContent = "¡Cuántos colores y aromas! Flores hermosas, ricos frutos y árboles para dar sombra.",
            illustrationRes = R.drawable.img_day3_earth_plants,
            animationType = SceneAnimationType.EARTH_PLANTS
        ),
        scene(
            id = 4,
            title = "El Sol, la Luna y las Estrellas",
            dayLabel = "Día 4",
            bibleVerseRef = "Génesis 1:14–19",
            bibleVerseText = "Dios puso grandes luces en el cielo: el sol para alumbrar el día, y la luna y las estrellas para la noche.",
            storyContent = "Dios puso luces en el cielo: el sol para el día, la luna y las estrellas para la noche.",
            explanationContent = "El sol nos calienta durante el día, y las estrellas nos acompañan mientras descansamos en la noche.",
            illustrationRes = R.drawable.img_day4_sun_moon_stars,
            animationType = SceneAnimationType.SUN_MOON_STARS
        ),
        scene(
            id = 5,
            title = "Los Peces y las Aves",
            dayLabel = "Día 5",
            bibleVerseRef = "Génesis 1:20–23",
            bibleVerseText = "Dios llenó las aguas de peces y seres del mar, y creó las aves para que volaran por el cielo.",
            storyContent = "Dios llenó las aguas de peces y el cielo de aves. ¡Cuánta vida apareció!",
            explanationContent = "Pajaritos que cantan y pececitos juguetones de mil colores nadando en el mar.",
            illustrationRes = R.drawable.img_day5_fish_birds,
            animationType = SceneAnimationType.FISH_BIRDS
        ),
        scene(
            id = 6,
            title = "Los Animales y las Personas",
            dayLabel = "Día 6",
            bibleVerseRef = "Génesis 1:24–27",
            bibleVerseText = "Dios creó a todos los animales de la tierra, y formó al hombre y a la mujer a su imagen y semejanza.",
            storyContent = "Dios creó los animales de la tierra y también creó al hombre y a la mujer. Cada uno era parte de su hermosa creación.",
            explanationContent = "Corderitos, leones mansos, jirafas y las personas. ¡Todos fuimos creados con inmenso amor!",
            illustrationRes = R.drawable.img_day6_animals_people,
            animationType = SceneAnimationType.ANIMALS_HUMANS
        ),
        scene(
            id = 7,
            title = "El Día de Descanso",
            dayLabel = "Día 7",
            bibleVerseRef = "Génesis 2:1–3",
            bibleVerseText = "Al terminar su obra, Dios descansó el séptimo día y lo bendijo como un día especial de paz.",
            storyContent = "Dios terminó su obra y descansó el séptimo día. Vio que todo lo que había hecho era bueno.",
            explanationContent = "El descanso y la paz son regalos de Dios. Tomar tiempo para agradecer y contemplar su amor nos llena de alegría.",
            illustrationRes = R.drawable.img_scene_rest_peace,
            animationType = SceneAnimationType.REST_SUNSET
        ),
        scene(
            id = 8,
            title = "¡Repaso y Despedida!",
            dayLabel = "Celebración",
            bibleVerseRef = "Génesis 1:31",
            bibleVerseText = "Dios miró todo lo que había creado, y vio que todo era muy bueno.",
            storyContent = "¡Lo hicieron muy bien! Hemos aprendido que Dios creó el mundo y todo lo que hay en él. ¡Ahora vamos a jugar para recordar lo que aprendimos!",
            explanationContent = "¡Estoy muy orgulloso de ti! ¿Jugamos una divertida trivia bíblica para ganar estrellas?",
            illustrationRes = R.drawable.img_scene_welcome,
            animationType = SceneAnimationType.FAREWELL_CELEBRATION
        )
    )

    /**
     * Nine questions with ids 1 through 9, so here the id is position plus one. Each question has
     * exactly three options. `correctOptionIndex` is a zero-based position into `options`:
     * question 1 lists "Peces", "Luz", "Árboles" with index 1, which picks "Luz", as its
     * explanation confirms. The correct answers fall at indexes 1, 0, 2, 1, 0, 1, 2, 0, 2, so each
     * index must stay within 0..2 and must be updated whenever options are reordered. Every
     * question also carries a verse reference, an `explanationText` that praises the right answer,
     * and a `hintText`.
     */
    val questions = listOf(
        question(
            id = 1,
            question = "¿Qué apareció cuando Dios dijo: «Sea la luz»?",
            options = listOf("Peces", "Luz", "Árboles"),
            correctOptionIndex = 1,
            bibleVerseRef = "Génesis 1:3",
            explanationText = "¡Exacto! Dios dijo «Sea la luz» y la luz resplandeció disipando toda la oscuridad.",
            hintText = "Recuerda lo primero que ilumina todo cuando amanece."
        ),
        question(
            id = 2,
            question = "¿Qué vemos en el cielo durante la noche?",
            options = listOf("Luna y estrellas", "Peces", "Flores"),
            correctOptionIndex = 0,
            bibleVerseRef = "Génesis 1:16",
            explanationText = "¡Muy bien! Dios puso la luna y las brillantes estrellas para iluminar la noche.",
            hintText = "Mira hacia arriba cuando el cielo se vuelve oscuro y pacífico."
        ),
        question(
            id = 3,
            question = "¿Qué creó Dios para vivir y nadar en el agua?",
            options = listOf("Aves", "Árboles", "Peces"),
            correctOptionIndex = 2,
            bibleVerseRef = "Génesis 1:20–21",
            explanationText = "¡Excelente! Los pececitos de muchos colores llenaron los mares y ríos.",
            hintText = "Tienen aletas y nadan bajo las olas del mar."
        ),
        question(
            id = 4,
            question = "¿Qué creó Dios para vivir en la tierra?",
            options = listOf("Estrellas", "Animales", "Nubes"),
            correctOptionIndex = 1,
            bibleVerseRef = "Génesis 1:24–25",
            explanationText = "¡Genial! Dios creó a los animales: corderos, leones, jirafas y muchos más.",
            hintText = "Caminan, saltan y corren por los campos y montañas."
        ),
        question(
            id = 5,
            question = "¿En qué día descansó Dios de toda su obra?",
            options = listOf("Séptimo", "Primero", "Tercero"),
            correctOptionIndex = 0,
            bibleVerseRef = "Génesis 2:2",
            explanationText = "¡Perfecto! Dios completó su hermosa obra y bendijo el séptimo día para descansar.",
            hintText = "Es el último día de la semana de la creación."
        ),
        question(
            id = 6,
            question = "¿Qué hizo Dios en el segundo día?",
            options = listOf("El sol y la luna", "El cielo y las aguas", "Los animales"),
            correctOptionIndex = 1,
            bibleVerseRef = "Génesis 1:6–8",
            explanationText = "¡Muy bien! Dios hizo el cielo en lo alto y separó las aguas de arriba y las de abajo.",
            hintText = "Mira hacia arriba: lo azul que cubre todo el mundo."
        ),
        question(
            id = 7,
            question = "¿Qué hizo crecer Dios en la tierra el tercer día?",
            options = listOf("Peces", "Estrellas", "Plantas y árboles"),
            correctOptionIndex = 2,
            bibleVerseRef = "Génesis 1:11–12",
            explanationText = "¡Exacto! Dios hizo crecer hierba, flores y árboles con frutos.",
            hintText = "Son verdes, crecen en la tierra y dan frutos."
        ),
        question(
            id = 8,
            question = "¿Qué puso Dios en el cielo para alumbrar el día?",
            options = listOf("El sol", "Las nubes", "Los peces"),
            correctOptionIndex = 0,
            bibleVerseRef = "Génesis 1:16",
            explanationText = "¡Perfecto! Dios puso el sol para alumbrar el día, y la luna y las estrellas para la noche.",
            hintText = "Es grande, amarillo y calienta durante el día."
        ),
        question(
            id = 9,
            question = "¿A quién creó Dios a su imagen y semejanza?",
            options = listOf("A las nubes", "A los peces", "A las personas"),
            correctOptionIndex = 2,
            bibleVerseRef = "Génesis 1:27",
            explanationText = "¡Genial! Dios formó al hombre y a la mujer a su imagen y semejanza, con mucho amor.",
            hintText = "Somos nosotros: los niños, mamá y papá."
        )
    )
}
