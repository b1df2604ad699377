/*
 * Runs a true/false quiz over TrueFalseGameData.statements. TrueFalseGameScreen keeps the question
 * index, the score and the chosen answer as remembered Compose state. Answering a statement locks
 * it, updates the score, speaks feedback, and shows the explanation card and the next bar. Each
 * next step clears the answer and moves the index forward until it equals the list size. The
 * scaffold then switches to the result view and a bar with replay and back, while the private
 * composables below only render the values and callbacks the screen passes in.
 */
package com.example.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.domain.model.TrueFalseGameData
import com.example.ui.components.AppIcons
import com.example.ui.components.AppHeader
import com.example.ui.components.BigChildButton
import com.example.ui.components.JesusGuideCard
import com.example.ui.components.StarDisplay
import com.example.ui.theme.GardenGreen
import com.example.ui.theme.GardenGreenLight
import com.example.ui.theme.MantleRed
import com.example.ui.theme.MantleRedLight
import com.example.ui.theme.SkyBlueContainer
import com.example.ui.theme.SkyBlueDark
import com.example.ui.theme.SkyBluePrimary
import com.example.ui.theme.SunGold
import com.example.ui.theme.SunGoldLight
import com.example.ui.viewmodel.MainViewModel

// ====================== TRUE/FALSE GAME ======================

@Composable
fun TrueFalseGameScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collected with the lifecycle so settings changes recompose the screen. Every narrator call
    // receives narrationEnabled, and the header toggle writes back its inverse while passing the
    // sound effect and music flags through unchanged.
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    // The size of this list sets both the total shown in the progress row and the index at which
    // the game counts as finished.
    val statements = TrueFalseGameData.statements
    // These three values come from plain remember, so they exist only while this composable stays
    // in composition and start from zero or null when it enters again.
    val currentIndexState = remember { mutableStateOf(0) }
    val scoreState = remember { mutableStateOf(0) }
    var currentIndex by currentIndexState
    var score by scoreState
    // Null means the current statement is still open. A non-null value locks further answers and
    // shows both the explanation card and the next bar.
    val selectedAnswerState = remember { mutableStateOf<Boolean?>(null) }
    var selectedAnswer by selectedAnswerState
    // With an empty statement list this is true from the first frame, so the result view shows 0
    // of 0 straight away.
    val isFinished = currentIndex >= statements.size
    // getOrNull returns null once the index passes the last statement, so current is null exactly
    // when isFinished is true, and the body checks it before reading any field.
    val current = statements.getOrNull(currentIndex)
    // Null until an answer is chosen. For example, correctAnswer false and a chosen false give
    // true. The UI compares with == true, so null and false both get the red styling.
    val isCorrect = selectedAnswer?.let { it == current?.correctAnswer }

    // Only the first answer per statement counts
    fun answer(value: Boolean) {
        // A second tap on either button fails this check, so it plays no sound, changes no score
        // and speaks nothing. A call after the game ends is ignored the same way because current
        // is null.
        if (current != null && selectedAnswer == null) {
            viewModel.playTap()
            selectedAnswer = value
            // Because of the guard above, the score rises at most once per statement and can never
            // exceed statements.size.
            if (value == current.correctAnswer) {
                score += 1
                viewModel.narrator.speak("¡Muy bien! Respuesta correcta.", settings.narrationEnabled)
            } else {
                viewModel.narrator.speak("No pasa nada, ¡vamos a aprender juntos!", settings.narrationEnabled)
            }
        }
    }

    // The Unit key means the effect starts once, and onDispose stops narration whenever the screen
    // leaves composition. This also covers exits that do not pass through the header's back
    // action, such as the result bar's back button.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopNarration() }
    }

    // The bottom bar has three states: the result bar when finished, the next bar once the current
    // statement is answered, and no bar while an answer is still pending.
    Scaffold(
        modifier = modifier.testTag("truefalse_screen"),
        topBar = {
            AppHeader(
                title = "¿Verdadero o Falso?",
                onBackClick = { viewModel.stopNarration(); onBack() },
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
        bottomBar = {
            if (isFinished) {
                // The restart and next actions let the bars change this screen's state without
                // holding it themselves.
                TrueFalseResultBottomBar(
                    onReplay = TrueFalseRestartAction(viewModel, currentIndexState, scoreState, selectedAnswerState),
                    onBack = onBack
                )
            } else if (selectedAnswer != null) {
                // isLast is true when the index is size minus one. For example, index 9 of 10
                // statements labels the button "Ver resultado" instead of "Siguiente".
                TrueFalseNextBottomBar(
                    isLast = currentIndex == statements.size - 1,
                    onNext = TrueFalseNextAction(viewModel, selectedAnswerState, currentIndexState)
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        if (isFinished) {
            // The total is the full list size, not the number of statements answered, so the score
            // is always shown against every statement.
            TrueFalseResultView(
                score = score,
                total = statements.size,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .navigationBarsPadding()
            )
        } else if (current != null) {
            // The content scrolls so that long statements and explanations stay reachable. The
            // outer padding clears the scaffold bars and the inner 16 dp padding frames the
            // content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The spoken text is shorter than the displayed message, and it is sent with the
                // same narration flag as all other speech.
                JesusGuideCard(
                    text = "¡Piensa con calma! Lee la frase y decide si es verdadera o falsa. Jesús te acompaña en cada respuesta.",
                    onRepeatVoice = { viewModel.narrator.speak("Lee la frase y decide si es verdadera o falsa.", settings.narrationEnabled) }
                )

                // Progress row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The stored index counts from zero, so one is added for display. Index 0 of
                    // 10 statements shows "Pregunta 1 / 10".
                    Text(
                        "Pregunta ${currentIndex + 1} / ${statements.size}",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = SkyBlueDark, fontWeight = FontWeight.Bold
                        )
                    )
                    Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
                        Text(
                            "Puntos: $score",
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = Color(0xFF4B5563), fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // Statement card
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(22.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A purely decorative badge, so its icon has no content description.
                        Box(
                            modifier = Modifier.size(60.dp).clip(CircleShape).background(SkyBlueContainer),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(AppIcons.checkCircle, contentDescription = null, modifier = Modifier.size(32.dp), tint = SkyBluePrimary)
                        }
                        Spacer(Modifier.height(14.dp))
                        Text(
                            current.statement,
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = SkyBlueDark, fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center, lineHeight = 28.sp
                            )
                        )
                        Spacer(Modifier.height(10.dp))
                        // The Bible reference for the current statement sits in its own tinted
                        // chip under the statement text.
                        Surface(shape = RoundedCornerShape(10.dp), color = SunGoldLight) {
                            Text(
                                current.bibleReference,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                style = MaterialTheme.typography.labelLarge.copy(
                                    color = Color(0xFFB45309), fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }

                // Answer buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The chosen button keeps its full color and the other stays at 85 percent
                    // alpha. Both buttons remain clickable after an answer, but answer ignores any
                    // further taps.
                    BigChildButton(
                        label = "Verdadero",
                        onClick = { answer(true) },
                        modifier = Modifier.weight(1f),
                        containerColor = if (selectedAnswer == true) GardenGreen else GardenGreen.copy(alpha = 0.85f),
                        icon = { Icon(Icons.Default.Check, contentDescription = null) },
                        testTag = "truefalse_true_button"
                    )
                    BigChildButton(
                        label = "Falso",
                        onClick = { answer(false) },
                        modifier = Modifier.weight(1f),
                        containerColor = if (selectedAnswer == false) MantleRed else MantleRed.copy(alpha = 0.85f),
                        icon = { Icon(Icons.Default.Close, contentDescription = null) },
                        testTag = "truefalse_false_button"
                    )
                }

                // Explanation after answer
                if (selectedAnswer != null) {
                    // Shown only after an answer. Its background, icon, tint and heading all
                    // follow isCorrect, so a correct answer gets green and a wrong one gets red.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("truefalse_explanation"),
                        shape = RoundedCornerShape(18.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isCorrect == true) GardenGreenLight else MantleRedLight
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = if (isCorrect == true) Icons.Default.Check else Icons.Default.Close,
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                tint = if (isCorrect == true) GardenGreen else MantleRed
                            )
                            Spacer(Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                // The heading changes with the result, but the explanation text
                                // below is the same for a correct or a wrong answer.
                                Text(
                                    if (isCorrect == true) "¡Correcto!" else "¡Casi! Mira la respuesta",
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = if (isCorrect == true) GardenGreen else MantleRed,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Spacer(Modifier.height(4.dp))
                                Text(
                                    current.explanation,
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = Color(0xFF1F2937), lineHeight = 20.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the end screen with a pulsing trophy, the score out of the total, a message and a star
 * count. The message and stars use the same fixed score thresholds of 9, 7 and 5, which are
 * absolute counts and do not depend on the total. For example, a score of 8 gives "¡Muy bien!" and
 * two stars, and a score of 4 gives the encouragement message and no stars.
 */
@Composable
private fun TrueFalseResultView(
    score: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    val infiniteTransition = rememberInfiniteTransition(label = "truefalse_celebrate")
    // The scale moves from 1 to 1.08 over 1100 ms and then back, in a loop that runs as long as
    // the result view is in composition.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(
            animation = tween(1100, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_truefalse"
    )

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The scale is applied before clip and background, so the circle and trophy grow together.
        // Scaling affects only drawing, so the 110 dp layout size and the spacing below it do not
        // move.
        Box(
            modifier = Modifier
                .size(110.dp)
                .scale(scale)
                .clip(CircleShape)
                .background(SunGoldLight),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = AppIcons.trophy,
                contentDescription = "Resultado de ¿Verdadero o falso?",
                modifier = Modifier.size(66.dp),
                tint = SunGold
            )
        }
        Spacer(Modifier.height(16.dp))

        Text(
            text = "¡Juego Terminado!",
            style = MaterialTheme.typography.headlineMedium.copy(
                color = SkyBlueDark, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Acertaste $score de $total afirmaciones",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color(0xFF4B5563), textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = when {
                // The branches are checked from the top down, so each score falls into the highest
                // tier it reaches. A score of 6 fails the 9 and 7 checks and lands on the third
                // message.
                score >= 9 -> "¡Increíble! Eres un verdadero conocedor de la Biblia."
                score >= 7 -> "¡Muy bien! Conoces muy bien las historias de Jesús."
                score >= 5 -> "¡Buen trabajo! Sigue jugando y aprenderás aún más."
                else -> "¡No te rindas! Vuelve a leer las historias y juega otra vez."
            },
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color(0xFF1F2937), textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(14.dp))
        // These thresholds must stay in step with the message tiers above. The 1.3 scale enlarges
        // the stars only as drawn and does not change their layout size.
        StarDisplay(stars = when { score >= 9 -> 3; score >= 7 -> 2; score >= 5 -> 1; else -> 0 }, modifier = Modifier.scale(1.3f))
    }
}

/**
 * The next bar holds a single full-width button whose label depends on isLast and which always
 * calls onNext, so advancing to the result view also goes through nextTrueFalseStatement.
 */
@Composable
private fun TrueFalseNextBottomBar(
    isLast: Boolean,
    onNext: () -> Unit
) {
    // navigationBarsPadding is applied to the bar itself, so the white surface extends under the
    // system navigation bar while the button stays above it.
    Surface(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BigChildButton(
                label = if (isLast) "Ver resultado" else "Siguiente",
                onClick = onNext,
                modifier = Modifier.fillMaxWidth(),
                containerColor = SkyBluePrimary,
                testTag = "truefalse_next_button"
            )
        }
    }
}

/**
 * The result bar offers replay, which resets the game in place, and back, which calls onBack
 * directly. Stopping narration on that path is left to the screen's dispose effect once the screen
 * leaves composition.
 */
@Composable
private fun TrueFalseResultBottomBar(
    onReplay: () -> Unit,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This button is tied to restart, so pressing it returns to the first statement
            // without leaving the screen.
            BigChildButton(
                label = "Jugar de Nuevo",
                onClick = onReplay,
                modifier = Modifier.fillMaxWidth(),
                containerColor = SkyBluePrimary,
                icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                testTag = "truefalse_replay_button"
            )
            // This button uses a light grey container with dark content so that it reads as the
            // secondary action under the replay button.
            BigChildButton(
                label = "Volver a Juegos",
                onClick = onBack,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFFF3F4F6),
                contentColor = Color(0xFF374151),
                testTag = "truefalse_back_button"
            )
        }
    }
}
