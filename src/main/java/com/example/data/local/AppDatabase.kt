/*
 * Builds the app's single Room database holding episode, medal and settings tables, and fills it
 * with its starting content. getInstance creates the database once behind a lock and stores it for
 * every later caller. The builder's creation callback starts a background coroutine that fetches
 * that same stored instance and passes it to seedInitialData. Seeding runs in a fixed order: it
 * writes the fourteen story episodes, unlocks chapters whose preceding chapter is completed, then
 * writes the medal list, and finally writes the settings row.
 */
package com.example.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.data.local.dao.ProgressDao
import com.example.data.local.dao.SettingsDao
import com.example.data.local.entity.EpisodeEntity
import com.example.data.local.entity.MedalEntity
import com.example.data.local.entity.QuizHistoryEntity
import com.example.data.local.entity.SettingsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The database holds three tables, one per entity class, at schema version 1 with no exported
 * schema file; changing any entity's columns without raising the version and supplying a migration
 * makes Room fail when it opens an existing database file.
 */
@Database(
    entities = [EpisodeEntity::class, MedalEntity::class, SettingsEntity::class, QuizHistoryEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the concrete subclass at build time, so callers reach the tables only through the
 * two DAO accessors below.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Serves episode and medal rows, and the seeding code uses it for both.
     */
    abstract fun progressDao(): ProgressDao
    /**
     * Serves the single settings row written at the end of seeding.
     */
    abstract fun settingsDao(): SettingsDao

    /**
     * Holds the process-wide instance, so every caller of getInstance shares one open database.
     */
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Returns the shared database, building it on the first call. Later calls return the
         * stored instance without taking the lock.
         */
        fun getInstance(context: Context): AppDatabase {
            // The fast path skips the lock once INSTANCE is set; only callers that find it null go
            // on to synchronize on the companion object.
            return INSTANCE ?: synchronized(this) {
                // A second check inside the lock stops a thread that waited here from building a
                // second database after another thread has already stored one.
                INSTANCE?.let { return it }
                // The application context is used so the database never holds on to an Activity or
                // other short-lived context; the file name fixes where data lives, so renaming it
                // starts from an empty database.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "aprendiendo_con_jesus.db"
                )
                .addCallback(object : RoomDatabase.Callback() {
                    // Seeds the default data the first time the database file is created
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // onCreate runs only when the file is first created, not on later opens,
                        // so seeding is not triggered again by this callback; the inserts run on
                        // the IO dispatcher in a new scope that nothing cancels or waits for.
                        CoroutineScope(Dispatchers.IO).launch {
                            // This re-enters getInstance instead of using the raw db handle, so
                            // seeding goes through the DAOs. If the lock is still held at that
                            // moment, the coroutine waits for it and then receives the stored
                            // instance.
                            val database = getInstance(context)
                            seedInitialData(database)
                        }
                    }
                })
                .build()
                // Storing the instance before the lock is released is what the fast path and the
                // double check both rely on.
                INSTANCE = instance
                instance
            }
        }

        /**
         * Writes the starting content through the DAOs in a fixed order: episodes, chapter
         * unlocks, medals, then settings. It is public and suspending, so it can be called from
         * any coroutine, not only the creation callback.
         */
        suspend fun seedInitialData(db: AppDatabase) {
            // Both DAOs come from the same database object, so all writes below go to one file.
            val progressDao = db.progressDao()
            val settingsDao = db.settingsDao()

            // 1. Insert default story episodes (Unlock progression tree)
            val defaultEpisodes = listOf(
                EpisodeEntity(
                    episodeId = "creation",
                    title = "La creación del mundo",
                    subtitle = "Dios creó el cielo, la tierra y todo lo hermoso que existe",
                    biblicalReference = "Génesis 1–2",
                    totalScenes = 9,
                    isUnlocked = true, // First chapter is always unlocked!
                    false, 0, 0, 0, System.currentTimeMillis()
                ),
                EpisodeEntity(
                    episodeId = "noah",
                    title = "El arca de Noé",
                    subtitle = "Obediencia, animales de dos en dos y el arcoíris de la promesa",
                    biblicalReference = "Génesis 6–9",
                    totalScenes = 8,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "david",
                    title = "David y Goliat",
                    subtitle = "Un pequeño pastor, cinco piedritas y valentía con Dios",
                    biblicalReference = "1 Samuel 17",
                    totalScenes = 7,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "nativity",
                    title = "Jesús nace en Belén",
                    subtitle = "La estrella de Belén, el pesebre y la alegría de la Navidad",
                    biblicalReference = "Mateo 2 / Lucas 2",
                    totalScenes = 5,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "jonah",
                    title = "Jonás y el gran pez",
                    subtitle = "Obediencia a Dios, un gran pez amigo y una nueva oportunidad",
                    biblicalReference = "Jonás 1–3",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "daniel",
                    title = "Daniel y los leones amigos",
                    subtitle = "Orar con confianza y descubrir que Dios cuida a sus amigos",
                    biblicalReference = "Daniel 6",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "storm",
                    title = "Jesús calma la tormenta",
                    subtitle = "En medio de las olas, la voz de Jesús trae calma y paz",
                    biblicalReference = "Marcos 4:35–41",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "samaritan",
                    title = "El buen samaritano",
                    subtitle = "Amor, bondad y ayudar con ternura a quien lo necesita",
                    biblicalReference = "Lucas 10:25–37",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "loaves",
                    title = "Los cinco panes y dos peces",
                    subtitle = "Un niño generoso comparte su comida y Jesús hace un milagro",
                    biblicalReference = "Juan 6:1–13",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "zacchaeus",
                    title = "Zaqueo y el árbol de sicómoro",
                    subtitle = "Zaqueo sube a un árbol y el amor de Jesús cambia su corazón",
                    biblicalReference = "Lucas 19:1–10",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "lastsupper",
                    title = "La última cena",
                    subtitle = "Jesús lava los pies, comparte el pan y nos pide amarnos",
                    biblicalReference = "Juan 13 / Lucas 22",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "resurrection",
                    title = "Jesús resucitó",
                    subtitle = "La tumba vacía, María Magdalena y la alegría de la Pascua",
                    biblicalReference = "Mateo 28 / Juan 20",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "pentecost",
                    title = "El Espíritu Santo llega",
                    subtitle = "Viento y fuego, Pedro con valentía y nace la iglesia",
                    biblicalReference = "Hechos 1–2",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                ),
                EpisodeEntity(
                    episodeId = "paul",
                    title = "Pablo, el amigo de Jesús",
                    subtitle = "Una luz en el camino a Damasco y un corazón nuevo",
                    biblicalReference = "Hechos 9",
                    totalScenes = 6,
                    isUnlocked = false, // Locked
                    false, 0, 0, 0, 0L
                )
            )
            // Episodes are written as a whole list. Each EpisodeEntity above fills its last five
            // constructor slots by position; only the creation chapter gets the current time in
            // the final slot, and the others get 0L.
            progressDao.insertEpisodesIfMissing(defaultEpisodes)

            // On startup, unlock each chapter whose preceding chapter is already completed
            val stormEpisode = progressDao.getEpisodeByIdSync("storm")
            // Each check below reads one chapter's completed flag and, if it is set, unlocks the
            // next chapter with its description passed again. The chain covers storm through
            // pentecost, unlocking samaritan through paul. A missing row counts as not completed,
            // so nothing is unlocked.
            if (stormEpisode != null && stormEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "samaritan",
                    subtitle = "Amor, bondad y ayudar con ternura a quien lo necesita"
                )
            }
            // Only isCompleted on the samaritan row is read here. For example, if storm and
            // samaritan are both completed, samaritan is unlocked in the step above and loaves in
            // this one.
            val samaritanEpisode = progressDao.getEpisodeByIdSync("samaritan")
            if (samaritanEpisode != null && samaritanEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "loaves",
                    subtitle = "Un niño generoso comparte su comida y Jesús hace un milagro"
                )
            }
            // Loaves completed leads to zacchaeus being unlocked. The read happens after the
            // earlier unlock calls have returned, because each DAO call is awaited in sequence.
            val loavesEpisode = progressDao.getEpisodeByIdSync("loaves")
            if (loavesEpisode != null && loavesEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "zacchaeus",
                    subtitle = "Zaqueo sube a un árbol y el amor de Jesús cambia su corazón"
                )
            }
            // Zacchaeus completed leads to lastsupper being unlocked. The description passed
            // matches the one in the default list, so the row keeps the same text.
            val zacchaeusEpisode = progressDao.getEpisodeByIdSync("zacchaeus")
            if (zacchaeusEpisode != null && zacchaeusEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "lastsupper",
                    subtitle = "Jesús lava los pies, comparte el pan y nos pide amarnos"
                )
            }
            // Lastsupper completed leads to resurrection being unlocked.
            val lastSupperEpisode = progressDao.getEpisodeByIdSync("lastsupper")
            if (lastSupperEpisode != null && lastSupperEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "resurrection",
                    subtitle = "La tumba vacía, María Magdalena y la alegría de la Pascua"
                )
            }
            // Resurrection completed leads to pentecost being unlocked.
            val resurrectionEpisode = progressDao.getEpisodeByIdSync("resurrection")
            if (resurrectionEpisode != null && resurrectionEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "pentecost",
                    subtitle = "Viento y fuego, Pedro con valentía y nace la iglesia"
                )
            }
            // This is the last link: pentecost completed leads to paul being unlocked. Paul has no
            // follow-on check, so nothing comes after it.
            val pentecostEpisode = progressDao.getEpisodeByIdSync("pentecost")
            if (pentecostEpisode != null && pentecostEpisode.isCompleted) {
                progressDao.unlockEpisodeIfLocked(
                    episodeId = "paul",
                    subtitle = "Una luz en el camino a Damasco y un corazón nuevo"
                )
            }

            // 2. Insert default medals
            val defaultMedals = listOf(
                MedalEntity(medalId = "welcome", title = "Pequeño Discípulo", description = "¡Bienvenido a Camino con Jesús!", iconType = "heart", isUnlocked = true, System.currentTimeMillis()),
                MedalEntity(medalId = "explorer_light", title = "Amigo de la Luz", description = "Completaste las primeras escenas de la Creación", iconType = "sun", false, 0L),
                MedalEntity(medalId = "story_completed", title = "Explorador del Génesis", description = "Completaste toda la historia de La Creación del Mundo", iconType = "star", false, 0L),
                MedalEntity(medalId = "quiz_master", title = "Trofeo de la Creación", description = "Respondiste todas las preguntas sobre La Creación", iconType = "trophy", false, 0L),
                
                MedalEntity(medalId = "noah_completed", title = "Constructor de la Fe", description = "Completaste toda la historia de El Arca de Noé", iconType = "star", false, 0L),
                MedalEntity(medalId = "noah_quiz_master", title = "Trofeo del Arcoíris", description = "Respondiste todas las preguntas sobre El Arca de Noé", iconType = "trophy", false, 0L),
                
                MedalEntity(medalId = "david_completed", title = "Corazón Valiente", description = "Completaste toda la historia de David y Goliat", iconType = "star", false, 0L),
                MedalEntity(medalId = "david_quiz_master", title = "Trofeo Vencedor de Gigantes", description = "Respondiste todas las preguntas sobre David y Goliat", iconType = "trophy", false, 0L),
                
                MedalEntity(medalId = "nativity_completed", title = "Estrella de Belén", description = "Completaste toda la historia de Jesús Nace en Belén", iconType = "star", false, 0L),
                MedalEntity(medalId = "nativity_quiz_master", title = "Trofeo de la Navidad", description = "Respondiste todas las preguntas sobre Jesús Nace en Belén", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "jonah_completed", title = "Amigo del Mar", description = "Completaste toda la historia de Jonás y el Gran Pez", iconType = "star", false, 0L),
                MedalEntity(medalId = "jonah_quiz_master", title = "Trofeo de la Obediencia", description = "Respondiste todas las preguntas sobre Jonás", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "daniel_completed", title = "Valiente en la Oración", description = "Completaste toda la historia de Daniel y los Leones", iconType = "star", false, 0L),
                MedalEntity(medalId = "daniel_quiz_master", title = "Trofeo de los Leones Amigos", description = "Respondiste todas las preguntas sobre Daniel", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "storm_completed", title = "Portador de Paz", description = "Completaste toda la historia de Jesús Calma la Tormenta", iconType = "star", false, 0L),
                MedalEntity(medalId = "storm_quiz_master", title = "Trofeo de la Calma", description = "Respondiste todas las preguntas sobre Jesús Calma la Tormenta", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "samaritan_completed", title = "Corazón Compasivo", description = "Completaste toda la historia de El Buen Samaritano", iconType = "star", false, 0L),
                MedalEntity(medalId = "samaritan_quiz_master", title = "Trofeo del Buen Prójimo", description = "Respondiste todas las preguntas sobre El Buen Samaritano", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "loaves_completed", title = "Manos Generosas", description = "Completaste toda la historia de Los Cinco Panes y Dos Peces", iconType = "star", false, 0L),
                MedalEntity(medalId = "loaves_quiz_master", title = "Trofeo de la Generosidad", description = "Respondiste todas las preguntas sobre Los Panes y Peces", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "zacchaeus_completed", title = "Amigo de Jesús", description = "Completaste toda la historia de Zaqueo y el Árbol de Sicómoro", iconType = "star", false, 0L),
                MedalEntity(medalId = "zacchaeus_quiz_master", title = "Trofeo Corazón Nuevo", description = "Respondiste todas las preguntas sobre Zaqueo", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "lastsupper_completed", title = "Corazón Servicial", description = "Completaste toda la historia de La Última Cena", iconType = "star", false, 0L),
                MedalEntity(medalId = "lastsupper_quiz_master", title = "Trofeo de la Cena", description = "Respondiste todas las preguntas sobre La Última Cena", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "resurrection_completed", title = "Alegría de Pascua", description = "Completaste toda la historia de Jesús Resucitó", iconType = "star", false, 0L),
                MedalEntity(medalId = "resurrection_quiz_master", title = "Trofeo de la Resurrección", description = "Respondiste todas las preguntas sobre Jesús Resucitó", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "pentecost_completed", title = "Lleno del Espíritu", description = "Completaste toda la historia de El Espíritu Santo Llega", iconType = "star", false, 0L),
                MedalEntity(medalId = "pentecost_quiz_master", title = "Trofeo de Pentecostés", description = "Respondiste todas las preguntas sobre El Espíritu Santo Llega", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "paul_completed", title = "Mensajero de Jesús", description = "Completaste toda la historia de Pablo, el Amigo de Jesús", iconType = "star", false, 0L),
                MedalEntity(medalId = "paul_quiz_master", title = "Trofeo del Camino a Damasco", description = "Respondiste todas las preguntas sobre Pablo", iconType = "trophy", false, 0L),

                MedalEntity(medalId = "puzzle_champion", title = "Premio Maestro del Puzle", description = "Completaste correctamente un Puzle Bíblico", iconType = "prize", false, 0L),
                MedalEntity(medalId = "memory_champion", title = "Premio Memoria Bíblica", description = "Emparejaste todas las cartas del Juego de Memoria", iconType = "prize", false, 0L),
                MedalEntity(medalId = "grand_champion_trophy", title = "Premio Mayor: Trofeo del Reino", description = "¡Completaste los 14 capítulos bíblicos junto a Jesús!", iconType = "trophy", false, 0L)
            )
            // The list has 33 medals: welcome, explorer_light and the two creation medals without
            // a chapter prefix, one completed and one quiz medal for each of the other 13
            // chapters, and three prize medals. Only welcome starts earned and timestamped.
            // insertMedals skips medals already stored, so a later run keeps those earned.
            progressDao.insertMedals(defaultMedals)

            // 3. Insert default settings
            val defaultSettings = SettingsEntity(
                id = 1,
                narrationEnabled = true,
                soundEffectsEnabled = true,
                musicEnabled = true,
                speechRate = 0.96f
            )
            // Settings live in a single row with id 1. It is written last, so if the coroutine
            // fails earlier, there is no settings row.
            settingsDao.insertSettings(defaultSettings)
        }
    }
}
