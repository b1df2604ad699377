/*
 * Shows the review quiz that MainViewModel prepares with initQuiz: one question at a time with its
 * options as buttons. A correct answer offers the next question; a wrong one shows the hint and
 * lets the child retry the same question or go on, as the view model's answer rules allow. When the quiz
 * is completed the screen shows the score, the stars earned and the ways out. Narration is
 * stopped when the screen leaves composition.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.domain.model.BibleEpisodesCatalog
import com.example.ui.components.AppHeader
import com.example.ui.components.BigChildButton
import com.example.ui.components.StarDisplay
import com.example.ui.theme.GardenGreen
import com.example.ui.theme.MantleRed
import com.example.ui.theme.SkyBlueDark
import com.example.ui.theme.SkyBluePrimary
import com.example.ui.theme.SunGold
import com.example.ui.viewmodel.MainViewModel

@Composable
fun QuizScreen(
    viewModel: MainViewModel,
    onGoBack: () -> Unit,
    onGoHome: () -> Unit,
    nextEpisodeTitle: String?,
    onNextEpisode: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val episodeId by viewModel.quizEpisodeId.collectAsStateWithLifecycle()
    val questions by viewModel.quizQuestions.collectAsStateWithLifecycle()
    val questionIndex by viewModel.quizQuestionIndex.collectAsStateWithLifecycle()
    val selectedAnswer by viewModel.selectedAnswerIndex.collectAsStateWithLifecycle()
    val isEvaluated by viewModel.isAnswerEvaluated.collectAsStateWithLifecycle()
    val isCorrect by viewModel.isAnswerCorrect.collectAsStateWithLifecycle()
    val score by viewModel.quizScore.collectAsStateWithLifecycle()
    val completed by viewModel.quizCompleted.collectAsStateWithLifecycle()
    val stars by viewModel.quizStarsEarned.collectAsStateWithLifecycle()
    val showHint by viewModel.showHint.collectAsStateWithLifecycle()
    val current = questions.getOrNull(questionIndex)

    DisposableEffect(Unit) {
        onDispose { viewModel.stopNarration() }
    }

    Scaffold(
        modifier = modifier.testTag("quiz_screen"),
        topBar = {
            AppHeader(
                title = "Repaso: ${BibleEpisodesCatalog.getShortTitle(episodeId)}",
                onBackClick = { viewModel.stopNarration(); onGoBack() },
                narrationEnabled = settings.narrationEnabled,
                onToggleNarration = {
                    viewModel.updateAudioSettings(
                        narration = !settings.narrationEnabled,
                        sounds = settings.soundEffectsEnabled,
                        music = settings.musicEnabled
                    )
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (completed) {
                // Result view: the score counts one point per question answered correctly.
                Text(
                    "¡Repaso completado!",
                    style = MaterialTheme.typography.headlineMedium.copy(color = SkyBlueDark, fontWeight = FontWeight.Bold)
                )
                Text(
                    "$score de ${questions.size}",
                    modifier = Modifier.testTag("quiz_score"),
                    style = MaterialTheme.typography.titleLarge.copy(color = SkyBlueDark, fontWeight = FontWeight.Bold)
                )
                StarDisplay(stars = stars)
                BigChildButton(
                    label = "Volver al inicio",
                    onClick = onGoHome,
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "quiz_home_button"
                )
                if (onNextEpisode != null) {
                    BigChildButton(
                        label = "Siguiente historia: ${nextEpisodeTitle.orEmpty()}",
                        onClick = onNextEpisode,
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = GardenGreen,
                        testTag = "quiz_next_episode_button"
                    )
                }
            } else if (current != null) {
                Text(
                    "Pregunta ${questionIndex + 1} de ${questions.size}",
                    style = MaterialTheme.typography.titleMedium.copy(color = SkyBlueDark, fontWeight = FontWeight.Bold)
                )
                Text(
                    current.questionText,
                    modifier = Modifier.testTag("quiz_question"),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = SkyBlueDark, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                    )
                )

                // Options are disabled once the answer is evaluated; the chosen one turns green or
                // red to show the result.
                current.options.forEachIndexed { index, option ->
                    val chosenColor = if (isCorrect) GardenGreen else MantleRed
                    Button(
                        onClick = { viewModel.answerQuiz(index) },
                        enabled = !isEvaluated,
                        modifier = Modifier.fillMaxWidth().testTag("quiz_option_$index"),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = SkyBluePrimary,
                            contentColor = Color.White,
                            disabledContainerColor = if (selectedAnswer == index) chosenColor else Color(0xFFE5E7EB),
                            disabledContentColor = if (selectedAnswer == index) Color.White else Color(0xFF4B5563)
                        )
                    ) {
                        Text(option, modifier = Modifier.padding(vertical = 8.dp), textAlign = TextAlign.Center)
                    }
                }

                if (isEvaluated) {
                    if (isCorrect) {
                        Text(
                            "¡Correcto!",
                            style = MaterialTheme.typography.titleLarge.copy(color = GardenGreen, fontWeight = FontWeight.Bold)
                        )
                    } else {
                        // A wrong answer earns no point; the view model keeps the same question so
                        // it can be tried again, or the child may go on with Siguiente.
                        Text(
                            "Inténtalo de nuevo",
                            style = MaterialTheme.typography.titleLarge.copy(color = MantleRed, fontWeight = FontWeight.Bold)
                        )
                        if (showHint) {
                            Text(
                                "Pista: ${current.gentleHint}",
                                modifier = Modifier.testTag("quiz_hint"),
                                style = MaterialTheme.typography.bodyLarge.copy(color = SkyBlueDark, textAlign = TextAlign.Center)
                            )
                        }
                        BigChildButton(
                            label = "Reintentar",
                            onClick = { viewModel.retryCurrentQuestion() },
                            modifier = Modifier.fillMaxWidth(),
                            containerColor = SunGold,
                            testTag = "quiz_retry_button"
                        )
                    }
                    BigChildButton(
                        label = "Siguiente",
                        onClick = { viewModel.nextQuizQuestion() },
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "quiz_next_button"
                    )
                }
            }
        }
    }
}
