/*
 * Holds a fixed, in-memory set of ten Spanish true/false statements about Bible stories. Each
 * statement comes with its answer, a feedback explanation and a verse reference. The list is built
 * once, on first access to the object, and exposed as a read-only List. Nothing here picks,
 * shuffles or scores statements, so ordering and game state belong to whatever reads the list.
 */
package com.example.domain.model

/**
 * Being a Kotlin object, a single instance holds the list for the whole process. Every reader sees
 * the same immutable entries.
 */
object TrueFalseGameData {
    /**
     * As a data class, two statements with equal fields compare equal and hash alike, which
     * matters if they are put in sets or used as map keys. Nothing ties explanation to
     * correctAnswer: each explanation starts with «¡Verdadero!» or «¡Falso!» typed by hand.
     * Flipping correctAnswer therefore also needs the explanation edited.
     */
    data class TrueFalseStatement(
        val id: Int,
        val statement: String,
        val correctAnswer: Boolean,
        val explanation: String,
        val bibleReference: String
    )

    /**
     * Ids run 2001 to 2010 in list order with no gaps, but nothing enforces uniqueness, so a
     * duplicate id would go unnoticed here. Six statements are true (2001, 2002, 2004, 2006, 2007,
     * 2009) and four are false (2003, 2005, 2008, 2010). A player who always answers true
     * therefore scores 6 of 10.
     */
    val statements = listOf(
        TrueFalseStatement(
            id = 2001,
            statement = "Dios creó el cielo y la tierra.",
            correctAnswer = true,
            explanation = "¡Verdadero! En el principio Dios creó los cielos y la tierra.",
            bibleReference = "Génesis 1:1"
        ),
        TrueFalseStatement(
            id = 2002,
            statement = "David venció a Goliat con una honda y una piedrita.",
            correctAnswer = true,
            explanation = "¡Verdadero! David confió en Dios y venció al gigante con su honda.",
            bibleReference = "1 Samuel 17:49–50"
        ),
        TrueFalseStatement(
            id = 2003,
            statement = "Jonás se quedó a vivir para siempre dentro del gran pez.",
            correctAnswer = false,
            explanation = "¡Falso! El gran pez devolvió a Jonás a la tierra después de tres días.",
            bibleReference = "Jonás 2:10"
        ),
        TrueFalseStatement(
            id = 2004,
            statement = "Jesús lavó los pies de sus discípulos en la última cena.",
            correctAnswer = true,
            explanation = "¡Verdadero! Jesús les lavó los pies para enseñarles a servir con amor.",
            bibleReference = "Juan 13:5"
        ),
        TrueFalseStatement(
            id = 2005,
            statement = "La tumba de Jesús seguía cerrada y llena el domingo en la mañana.",
            correctAnswer = false,
            explanation = "¡Falso! La tumba estaba vacía, porque Jesús había resucitado.",
            bibleReference = "Mateo 28:6"
        ),
        TrueFalseStatement(
            id = 2006,
            statement = "En Pentecostés, lenguas como de fuego se posaron sobre los discípulos.",
            correctAnswer = true,
            explanation = "¡Verdadero! Todos fueron llenos del Espíritu Santo.",
            bibleReference = "Hechos 2:3–4"
        ),
        TrueFalseStatement(
            id = 2007,
            statement = "Zaqueo subió a un árbol para ver a Jesús porque era bajito.",
            correctAnswer = true,
            explanation = "¡Verdadero! Trepó a un árbol sicómoro para poder ver a Jesús.",
            bibleReference = "Lucas 19:4"
        ),
        TrueFalseStatement(
            id = 2008,
            statement = "Pablo siempre fue amigo de Jesús y nunca persiguió a los cristianos.",
            correctAnswer = false,
            explanation = "¡Falso! Pablo, que antes se llamaba Saulo, perseguía a los cristianos hasta que Jesús le habló en el camino a Damasco.",
            bibleReference = "Hechos 9:1–5"
        ),
        TrueFalseStatement(
            id = 2009,
            statement = "Jesús calmó la tormenta con su voz en el lago.",
            correctAnswer = true,
            explanation = "¡Verdadero! Jesús dijo «¡Calla, enmudece!» y vino una gran calma.",
            bibleReference = "Marcos 4:39"
        ),
        TrueFalseStatement(
            id = 2010,
            statement = "El niño de la colina compartió diez panes y cinco peces con Jesús.",
            correctAnswer = false,
            explanation = "¡Falso! El niño compartió cinco panes y dos peces, y Jesús los multiplicó.",
            bibleReference = "Juan 6:9"
        )
    )
}
