/*
 * Shared setup for the job tests: the real MainActivity on Robolectric with its MainViewModel and
 * Room database. The database singleton is closed and cleared after each test, so every test
 * starts from a freshly seeded database, as on a first start.
 */
package com.example

import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import com.example.data.local.AppDatabase
import com.example.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    val viewModel: MainViewModel get() = ViewModelProvider(rule.activity)[MainViewModel::class.java]
    val db: AppDatabase get() = AppDatabase.getInstance(rule.activity)

    /**
     * The ViewModel factory keeps the first test's Application for the whole JVM, so the database
     * file is deleted through the context the ViewModel opened it with.
     */
    @After
    fun closeDatabase() {
        waitForSeed() // the seeding coroutine must not outlive the test and reopen the database
        forgetDatabase()
        viewModel.getApplication<android.app.Application>().deleteDatabase("aprendiendo_con_jesus.db")
    }

    fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000, condition)

    fun waitForText(text: String, substring: Boolean = false) {
        rule.waitForIdle()
        reveal(hasText(text, substring))
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    }

    fun waitForTag(tag: String) {
        // Revealed on every try, since a list filled from the database may still be empty at first
        rule.waitUntil(10_000) { reveal(hasTestTag(tag)); rule.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls a lazy list until a node not yet composed comes into view. */
    fun reveal(matcher: SemanticsMatcher) {
        if (rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()) return
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        for (i in 0 until lists.fetchSemanticsNodes().size) {
            runCatching { lists[i].performScrollToNode(matcher) }
        }
    }

    fun clickText(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
        rule.waitForIdle()
    }

    fun clickTag(tag: String) {
        waitForTag(tag)
        rule.onNodeWithTag(tag).apply { runCatching { performScrollTo() } }.performClick()
        rule.waitForIdle()
    }

    fun waitUntilPasses(check: () -> Unit) = rule.waitUntil(10_000) { runCatching(check).isSuccess }

    fun waitForSeed() = waitFor {
        runBlocking { db.progressDao().getAllMedals().first().size == 33 && db.settingsDao().getSettingsSync() != null }
    }

    fun openCreation() {
        waitForSeed()
        clickText("Historias")
        clickTag("episode_creation")
        waitForTag("story_viewer_screen")
    }

    fun episode(id: String) = runBlocking { db.progressDao().getEpisodeByIdSync(id)!! }

    fun medalEarned(id: String) = runBlocking { db.progressDao().getAllMedals().first().first { it.medalId == id }.isUnlocked }

    fun quizHistory() = runBlocking { db.progressDao().getAllQuizHistory().first() }

    /** Lets the TextToSpeech shadow report a ready engine, as the device would. */
    fun speechReady(): ShadowTextToSpeech {
        val shadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        shadow.onInitListener.onInit(TextToSpeech.SUCCESS)
        return shadow
    }
}

/** Closes the shared database and clears the singleton, as a process end would. */
fun forgetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
