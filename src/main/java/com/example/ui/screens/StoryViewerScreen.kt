/*
 * Shows one scene of a story episode at a time and lets the child move through the scenes,
 * controlling voice narration along the way. StoryViewerScreen reads episode, scene and narration
 * state from MainViewModel and asks it to narrate whenever the episode or scene index changes. It
 * renders the scene body inside an AnimatedContent keyed on the current scene, with a bottom bar
 * built from NarrationControlPill and PrimaryAdvanceButton. PrimaryAdvanceButton switches from a
 * next-scene button to a quiz button on the last scene and pulses once narration has finished.
 * Narration is stopped on dispose, on back, and before moving to the quiz.
 */
package com.example.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.ui.components.AppHeader
import com.example.ui.components.AppIcons
import com.example.ui.components.BigChildButton
import com.example.ui.components.JesusGuideCard
import com.example.ui.components.SceneAnimationLayer
import com.example.ui.theme.GardenGreen
import com.example.ui.theme.GardenGreenLight
import com.example.ui.theme.SkyBlueDark
import com.example.ui.theme.SkyBlueLight
import com.example.ui.theme.SkyBluePrimary
import com.example.ui.theme.SunGold
import com.example.ui.theme.SunGoldLight
import com.example.ui.viewmodel.MainViewModel
import kotlinx.coroutines.delay

/**
 * Builds the whole story screen from view-model state. It is stateless apart from remembering
 * which episode was last auto-narrated. Navigation goes out through onBack and onNavigateQuiz, and
 * each of these is preceded by viewModel.stopNarration(), so speech never continues into the next
 * screen.
 */
@Composable
fun StoryViewerScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit,
    onNavigateQuiz: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each flow is collected with collectAsStateWithLifecycle, which by default collects only
    // while the lifecycle is at least STARTED. A change in any of these values recomposes the
    // screen.
    val episodeId by viewModel.activeEpisodeId.collectAsStateWithLifecycle()
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val sceneIndex by viewModel.currentSceneIndex.collectAsStateWithLifecycle()
    val isSpeaking by viewModel.isSpeaking.collectAsStateWithLifecycle()
    val isNarrationFinished by viewModel.isSceneNarrationFinished.collectAsStateWithLifecycle()
    val continuePromptText by viewModel.continuePromptText.collectAsStateWithLifecycle()
    // currentScene and scenes are read as plain properties each time this function recomposes.
    // They are not collected flows, so a recomposition triggered by one of the collected values
    // above is what picks up their new values.
    val currentScene = viewModel.getCurrentScene()
    val totalScenesInEpisode = viewModel.getScenes().size
    // Compares the zero-based index with the last valid index. With 5 scenes, index 4 gives 5 - 1
    // = 4 and counts as final, while index 3 does not.
    val isFinalScene = sceneIndex == totalScenesInEpisode - 1
    // This uses remember rather than rememberSaveable. After a configuration change that recreates
    // the composition, the value resets to null, and the first narration of the shown episode
    // waits again.
    var lastAutoNarratedEpisode by remember { mutableStateOf<String?>(null) }

    // Narrate every scene; the first scene of a newly shown episode waits briefly before starting.
    LaunchedEffect(episodeId, sceneIndex) {
        // The delay applies only when the episode differs from the last one narrated. Entering
        // episode "A" at scene 0 waits 350 ms, but moving to scene 1 keeps "A" and narrates at
        // once. A null episodeId equals the initial null, so it gets no delay.
        if (episodeId != lastAutoNarratedEpisode) {
            lastAutoNarratedEpisode = episodeId
            // The marker is set before this cancellable delay. If episodeId or sceneIndex changes
            // within the 350 ms, LaunchedEffect cancels this coroutine, narrateCurrentScene is
            // never called for the stale scene, and the restarted effect for the same episode
            // skips the wait.
            delay(350)
        }
        viewModel.narrateCurrentScene()
    }

    // Keyed on Unit, so the effect is set up once when the screen enters composition and disposed
    // once when it leaves. This stops speech on every way out, including exits that bypass the
    // back and quiz callbacks.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.stopNarration()
        }
    }

    // The top bar shows "dayLabel: title" of the current scene. Its narration toggle flips only
    // narrationEnabled and passes soundEffectsEnabled and musicEnabled back unchanged, so those
    // two settings keep their values.
    Scaffold(
        modifier = modifier.testTag("story_viewer_screen"),
        topBar = {
            AppHeader(
                title = "${currentScene.dayLabel}: ${currentScene.title}",
                onBackClick = {
                    viewModel.stopNarration()
                    onBack()
                },
                narrationEnabled = settings.narrationEnabled,
                onToggleNarration = { viewModel.updateAudioSettings(!settings.narrationEnabled, settings.soundEffectsEnabled, settings.musicEnabled) }
            )
        },
        bottomBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                color = Color.White,
                shadowElevation = 8.dp
            ) {
                // The padding modifier is applied before BoxWithConstraints measures, so maxWidth
                // is the bar width minus 32 dp of horizontal padding. A 600 dp bar gives a
                // maxWidth of 568 dp, which selects the wide layout.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    // At 560 dp or more, all controls share one row. Below that, the narration
                    // pill takes its own full-width row above the navigation buttons.
                    val isWideLayout = maxWidth >= 560.dp

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The banner appears only when the scene's narration has finished and the
                        // view model supplies a non-blank prompt. It fades in over 260 ms while
                        // sliding up from half its own height, and fades out over 180 ms.
                        AnimatedVisibility(
                            visible = isNarrationFinished && continuePromptText.isNotBlank(),
                            enter = fadeIn(animationSpec = tween(260)) + slideInVertically(initialOffsetY = { it / 2 }),
                            exit = fadeOut(animationSpec = tween(180))
                        ) {
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("continue_prompt_banner"),
                                shape = RoundedCornerShape(14.dp),
                                color = GardenGreenLight,
                                border = BorderStroke(1.dp, GardenGreen.copy(alpha = 0.45f))
                            ) {
                                Row(
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = AppIcons.sparkle,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = GardenGreen
                                    )
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        text = continuePromptText,
                                        style = MaterialTheme.typography.labelLarge.copy(
                                            color = GardenGreen,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                }
                            }
                        }

                        // In the wide row, weights split the width after the 12 dp gaps. With a
                        // previous button, the split is 1 : 1 : 1.2, so the advance button gets
                        // 1.2 / 3.2 = 37.5%. On the first scene only 1 : 1.2 remains.
                        if (isWideLayout) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The previous button is omitted on scene index 0, so the first
                                // scene has no way back within the episode. The remaining weighted
                                // children then take its share.
                                if (sceneIndex > 0) {
                                    BigChildButton(
                                        label = "Anterior",
                                        onClick = { viewModel.prevScene() },
                                        containerColor = Color(0xFFF3F4F6),
                                        contentColor = Color(0xFF374151),
                                        icon = { Icon(imageVector = AppIcons.arrowBack, contentDescription = null) },
                                        testTag = "prev_scene_button",
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                                // The click branches on the isSpeaking value from the latest
                                // composition. While speaking it calls togglePauseResumeNarration,
                                // and otherwise it calls repeatNarration. The wide layout uses the
                                // shorter "voz" labels.
                                NarrationControlPill(
                                    isSpeaking = isSpeaking,
                                    label = if (isSpeaking) "Pausar voz" else "Repetir voz",
                                    onClick = {
                                        if (isSpeaking) {
                                            viewModel.togglePauseResumeNarration()
                                        } else {
                                            viewModel.repeatNarration()
                                        }
                                    },
                                    modifier = Modifier
                                        .height(54.dp)
                                        .weight(1f)
                                )
                                // The quiz callback stops narration before navigating. The
                                // next-scene callback leaves stopping to the view model, and the
                                // LaunchedEffect above re-narrates once sceneIndex changes.
                                PrimaryAdvanceButton(
                                    isFinalScene = isFinalScene,
                                    isReadySignal = isNarrationFinished,
                                    onNext = { viewModel.nextScene() },
                                    onQuiz = {
                                        viewModel.stopNarration()
                                        onNavigateQuiz()
                                    },
                                    modifier = Modifier.weight(1.2f)
                                )
                            }
                        } else {
                            // In the narrow layout, the pill fills the width at 44 dp tall,
                            // compared with 54 dp in the wide row. The click logic is the same.
                            NarrationControlPill(
                                isSpeaking = isSpeaking,
                                label = if (isSpeaking) "Pausar narración" else "Repetir narración",
                                onClick = {
                                    if (isSpeaking) {
                                        viewModel.togglePauseResumeNarration()
                                    } else {
                                        viewModel.repeatNarration()
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(44.dp)
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (sceneIndex > 0) {
                                    BigChildButton(
                                        label = "Anterior",
                                        onClick = { viewModel.prevScene() },
                                        containerColor = Color(0xFFF3F4F6),
                                        contentColor = Color(0xFF374151),
                                        icon = { Icon(imageVector = AppIcons.arrowBack, contentDescription = null) },
                                        testTag = "prev_scene_button",
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                                // With a previous button present, the weights are 1 : 1.15, so the
                                // advance button takes 1.15 / 2.15 ≈ 53.5% of the row after the 10
                                // dp gap. Alone on the first scene, its weight of 1 fills the
                                // whole row.
                                PrimaryAdvanceButton(
                                    isFinalScene = isFinalScene,
                                    isReadySignal = isNarrationFinished,
                                    onNext = { viewModel.nextScene() },
                                    onQuiz = {
                                        viewModel.stopNarration()
                                        onNavigateQuiz()
                                    },
                                    modifier = Modifier.weight(if (sceneIndex > 0) 1.15f else 1f)
                                )
                            }
                        }
                    }
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        AnimatedContent(
            targetState = currentScene,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            transitionSpec = {
                if (targetState.index >= initialState.index) {
                    // Forward moves, which include an equal index, slide the new scene in from 1/6
                    // of its width to the right while the old one slides 1/8 to the left. For 1080
                    // px of content, that is +180 px in and −135 px out. The backward branch
                    // mirrors these offsets.
                    fadeIn(animationSpec = tween(280)) + slideInHorizontally(animationSpec = tween(280)) { width -> width / 6 } togetherWith
                        fadeOut(animationSpec = tween(200)) + slideOutHorizontally(animationSpec = tween(200)) { width -> -width / 8 }
                } else {
                    fadeIn(animationSpec = tween(280)) + slideInHorizontally(animationSpec = tween(280)) { width -> -width / 6 } togetherWith
                        fadeOut(animationSpec = tween(200)) + slideOutHorizontally(animationSpec = tween(200)) { width -> width / 8 }
                }
            },
            label = "scene_transition"
        ) { scene ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The content lambda reads its own scene parameter rather than currentScene, so
                // outgoing content keeps showing its old scene while it animates away. The scroll
                // state is remembered inside the lambda, so each newly shown scene starts scrolled
                // to the top.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The index is zero-based and is shown plus one. Index 0 in a 5-scene
                        // episode reads "Escena 1 de 5".
                        Text(
                            text = "Escena ${scene.index + 1} de $totalScenesInEpisode",
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = SkyBlueDark,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = "${scene.dayLabel} · ${scene.bibleReference}",
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = Color(0xFF4B5563),
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Progress counts the current scene as done. Index 1 of 5 gives 2 / 5 = 0.4,
                    // and the last scene gives 1.0. Passing a lambda lets the indicator read the
                    // value when it draws.
                    LinearProgressIndicator(
                        progress = { (scene.index + 1).toFloat() / totalScenesInEpisode.toFloat() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = GardenGreen,
                        trackColor = Color(0xFFE5E7EB)
                    )
                }

                // The height follows from the width at 16:9. For example, a 328 dp wide card is
                // about 184.5 dp tall.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .testTag("scene_image_card"),
                    shape = RoundedCornerShape(22.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
                ) {
                    // Children stack in order: the cropped background, then the animation overlay,
                    // then the day badge. The badge is drawn last so it sits above both.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // Crop scales the drawable to cover the whole card and trims whatever
                        // overflows, keeping its aspect ratio.
                        Image(
                            painter = painterResource(id = scene.backgroundDrawableRes),
                            contentDescription = "Ilustración de ${scene.title}",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                        SceneAnimationLayer(
                            animationType = scene.animationType,
                            modifier = Modifier.fillMaxSize()
                        )
                        // Only the badge's bottom-end corner is rounded, because that is the
                        // corner facing into the picture. Its top-start corner lies against the
                        // card's own rounded corner.
                        Surface(
                            modifier = Modifier.align(Alignment.TopStart),
                            shape = RoundedCornerShape(bottomEnd = 16.dp),
                            color = SkyBluePrimary.copy(alpha = 0.92f)
                        ) {
                            Text(
                                text = scene.dayLabel,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("scene_narration_card"),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(18.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = scene.title,
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = SkyBlueDark,
                                fontWeight = FontWeight.Bold,
                                fontSize = 22.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = scene.narrationText,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontSize = 18.sp,
                                lineHeight = 26.sp,
                                color = Color(0xFF1F2937)
                            )
                        )
                    }
                }

                // Shows the scene's reference and the verse text wrapped in « » quotation marks,
                // beneath a book icon.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("scene_bible_reference_card"),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFF0F7FF)),
                    border = BorderStroke(1.5.dp, SkyBlueLight)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = AppIcons.menuBook,
                            contentDescription = "Cita bíblica",
                            modifier = Modifier.padding(top = 2.dp).size(22.dp),
                            tint = SkyBlueDark
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Column {
                            Text(
                                text = "Respaldo bíblico · ${scene.bibleReference}",
                                style = MaterialTheme.typography.labelLarge.copy(
                                    color = SkyBlueDark,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = "«${scene.bibleVerseText}»",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontStyle = FontStyle.Italic,
                                    lineHeight = 20.sp,
                                    color = Color(0xFF374151)
                                )
                            )
                        }
                    }
                }

                // This repeat action calls repeatNarration directly whether or not narration is
                // playing, unlike the bottom pill, which pauses while speaking.
                JesusGuideCard(
                    text = scene.jesusGuidance,
                    onRepeatVoice = { viewModel.repeatNarration() }
                )

                // The total gap below the last card is the 16 dp spacedBy gap, plus this 12 dp
                // spacer, plus the column's 16 dp bottom padding, giving 44 dp.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * A clickable pill whose text and action come entirely from the caller. isSpeaking only chooses
 * the pause or replay icon. The test tag stays "repeat_narration_button" in both states. The inner
 * Row fills the height that the caller sets, so the content is centred within it.
 */
@Composable
private fun NarrationControlPill(
    isSpeaking: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier.testTag("repeat_narration_button"),
        shape = RoundedCornerShape(22.dp),
        color = SunGoldLight,
        border = BorderStroke(1.dp, Color(0xFFFFE082))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (isSpeaking) AppIcons.pause else AppIcons.replay,
                contentDescription = label,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFB45309)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = Color(0xFFB45309),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )
            )
        }
    }
}

/**
 * Chooses between advancing to the next scene and starting the quiz, and marks readiness once
 * narration has finished. Both buttons share the same readiness modifier, so the final quiz button
 * pulses and gains a border just like the next button.
 */
@Composable
private fun PrimaryAdvanceButton(
    isFinalScene: Boolean,
    isReadySignal: Boolean,
    onNext: () -> Unit,
    onQuiz: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The infinite transition exists only while isReadySignal is true. When the flag turns false
    // it leaves composition and the scale returns to 1f. A later true starts the pulse again from
    // 1f, rising to 1.05 over 650 ms and then reversing, a 1.3 s cycle.
    val pulseScale = if (isReadySignal) {
        val transition = rememberInfiniteTransition(label = "ready_pulse")
        val scale by transition.animateFloat(
            initialValue = 1f,
            targetValue = 1.05f,
            animationSpec = infiniteRepeatable(
                animation = tween(650, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "ready_scale"
        )
        scale
    } else {
        1f
    }
    // The caller's modifier, carrying its weight, comes first. Scale is applied before the border,
    // so the gold border grows and shrinks with the button. The scale only affects drawing, so the
    // 5% growth never shifts neighbouring buttons.
    val readyModifier = modifier
        .scale(pulseScale)
        .then(
            if (isReadySignal) {
                Modifier.border(width = 2.5.dp, color = SunGold, shape = RoundedCornerShape(26.dp))
            } else {
                Modifier
            }
        )

    // The next button turns from SkyBluePrimary to GardenGreen when ready. On the final scene, the
    // quiz button is always SunGold with black content.
    if (!isFinalScene) {
        BigChildButton(
            label = "Continuar",
            onClick = onNext,
            containerColor = if (isReadySignal) GardenGreen else SkyBluePrimary,
            contentColor = Color.White,
            icon = { Icon(imageVector = AppIcons.arrowNext, contentDescription = null) },
            testTag = "next_scene_button",
            modifier = readyModifier
        )
    } else {
        BigChildButton(
            label = "¡Jugar ahora!",
            onClick = onQuiz,
            containerColor = SunGold,
            contentColor = Color.Black,
            icon = { Icon(imageVector = AppIcons.quiz, contentDescription = null) },
            testTag = "quiz_now_button",
            modifier = readyModifier
        )
    }
}
