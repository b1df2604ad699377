/*
 * Checks the home screen, its audio and voice settings and its navigation, comparing what the UI
 * shows with the stored settings and progress rows. Speech tests register voices on
 * ShadowTextToSpeech or call speechReady so the narrator sees a ready engine. The speech-rate test
 * reads the narrator's private currentSpeechRate through reflection.
 */
package com.example

import android.speech.tts.Voice
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowTextToSpeech

class HomeTest : AppTest() {
    @Test
    fun startSeedsDatabaseOnceAndShowsHome() {
        waitForSeed()
        waitForText("La creación del mundo")
        rule.onNodeWithText("Aprendiendo con Jesús").assertExists()
        // A first start seeds 14 episodes with only creation unlocked, the welcome medal earned
        // and a speech rate of 0.96.
        assertEquals(14, runBlocking { db.progressDao().getAllEpisodes().first().size })
        assertTrue(episode("creation").isUnlocked)
        assertTrue(!episode("noah").isUnlocked)
        assertTrue(medalEarned("welcome"))
        assertEquals(0.96f, runBlocking { db.settingsDao().getSettingsSync()!!.speechRate })
    }

    @Test
    fun storedSpeechRateReachesNarrator() {
        waitForSeed()
        speechReady()
        val rate = viewModel.narrator.javaClass.getDeclaredField("currentSpeechRate").apply { isAccessible = true }
        // The stored 0.96 reaches the narrator only after speechReady has reported the engine as
        // ready.
        waitFor { rate.get(viewModel.narrator) == 0.96f }
        clickText("Más rápido")
        // One press of Más rápido takes the stored rate from 0.96 to 1.01, which the screen shows
        // as 101%.
        waitFor { runBlocking { db.settingsDao().getSettingsSync()!!.speechRate } == 1.01f }
        assertEquals(1.01f, rate.get(viewModel.narrator))
        waitForText("Velocidad de la voz: 101%")
    }

    @Test
    fun audioSwitchesAreSavedAndReadBack() {
        waitForSeed()
        // Each switch is on after seeding and one click turns it off; waitUntilPasses retries
        // until the switch shows the new state.
        for (name in listOf("sounds", "music", "narration")) {
            clickTag("switch_$name")
            waitUntilPasses { rule.onNodeWithTag("switch_$name").assertIsOff() }
        }
        val settings = runBlocking { db.settingsDao().getSettingsSync()!! }
        assertTrue(!settings.musicEnabled && !settings.soundEffectsEnabled && !settings.narrationEnabled)
        clickTag("switch_sounds")
        // Turning sounds back on must be stored before the switch is expected to read on.
        waitFor { runBlocking { db.settingsDao().getSettingsSync()!!.soundEffectsEnabled } }
        waitUntilPasses { rule.onNodeWithTag("switch_sounds").assertIsOn() }
    }

    @Test
    fun spanishVoicesAreListedAndAPickIsApplied() {
        waitForSeed()
        ShadowTextToSpeech.addVoice(Voice("es-es-x-a", Locale("es", "ES"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        ShadowTextToSpeech.addVoice(Voice("es-mx-x-b", Locale("es", "MX"), Voice.QUALITY_VERY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        // Two Spanish voices and one English voice; only the Spanish ones may be listed, labelled
        // by country, quality and whether they need a network.
        ShadowTextToSpeech.addVoice(Voice("en-us-x-c", Locale.US, Voice.QUALITY_VERY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        val tts = speechReady()
        waitForTag("voice_es-es-x-a")
        rule.onNodeWithText("Voz 1 (México · Alta naturalidad · Offline)").assertExists()
        rule.onNodeWithText("en-us-x-c", substring = true).assertDoesNotExist()
        clickTag("voice_es-es-x-a")
        rule.onNodeWithTag("voice_es-es-x-a").assertIsSelected()
        // Picking a voice must set it on the TextToSpeech engine, read back from the shadow.
        assertEquals("es-es-x-a", tts.currentVoice.name)
    }

    @Test
    fun homeOpensEachSection() {
        waitForSeed()
        for ((button, title) in listOf("Historias" to "stories_screen", "Juegos" to "games_screen", "Logros" to "achievements_screen", "Acerca de" to "about_screen")) {
            clickText(button)
            waitForTag(title)
            // Goes back through the activity's back dispatcher, not the header button.
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForTag("home_screen")
        }
    }

    @Test
    fun unlockedEpisodeOpensFromHomeAndLockedDoesNot() {
        waitForSeed()
        // Noah is locked after seeding, so tapping it must leave the home screen showing.
        clickTag("episode_noah")
        rule.onNodeWithTag("home_screen").assertExists()
        clickTag("episode_creation")
        waitForTag("story_viewer_screen")
        rule.onNodeWithText("¡Bienvenidos!").assertExists()
    }

    @Test
    fun aboutOpensAndGoesBack() {
        // This test does not wait for seeding; closeDatabase still waits for it after the test.
        clickText("Acerca de")
        waitForTag("about_version")
        clickTag("header_back_button")
        waitForTag("home_screen")
    }
}
