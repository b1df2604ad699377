/*
 * Builds the app's navigation graph: one shared MainViewModel instance is handed to every screen,
 * and the screens talk to each other only through that view model and string routes. Each
 * navigation callback first prepares view model state, for example with startStory, initQuiz,
 * initPuzzle or initMemoryGame. It then calls navigate, so the destination screen finds its data
 * already set. The episode list is collected once at the top and read inside callbacks through
 * State.value. That way each click sees the current lock and progress data.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.data.local.entity.EpisodeEntity
import com.example.domain.model.BibleEpisodesCatalog
import com.example.ui.screens.AboutScreen
import com.example.ui.screens.AchievementsScreen
import com.example.ui.screens.GamesHubScreen
import com.example.ui.screens.HomeScreen
import com.example.ui.screens.MemoryGameScreen
import com.example.ui.screens.PuzzleGameScreen
import com.example.ui.screens.QuizScreen
import com.example.ui.screens.StoriesScreen
import com.example.ui.screens.StoryViewerScreen
import com.example.ui.screens.TrueFalseGameScreen
import com.example.ui.screens.WordSearchGameScreen
import com.example.ui.theme.AprendiendoConJesusTheme
import com.example.ui.viewmodel.MainViewModel

/**
 * The default viewModel() argument resolves to one instance for the composition owner, and every
 * route below receives that same instance.
 */
@Composable
fun AprendiendoConJesusApp(
    viewModel: MainViewModel = viewModel()
) {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives them.
    val navController = rememberNavController()
    
    // Fetch reactive episodes status
    val episodes = viewModel.episodes.collectAsStateWithLifecycle()

    // Forward navigation slides the new screen in from the right by a tenth of its width over 260
    // ms. The old screen drifts left by a fourteenth over 200 ms. Pop transitions flip both signs.
    // On a 1080 px wide screen, a new screen starts 108 px to the right and the old one moves 77
    // px left, since 1080 / 14 is 77 in integer division.
    NavHost(
        navController = navController,
        startDestination = AppRoutes.HOME,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { fadeIn(tween(260)) + slideInHorizontally(tween(260)) { it / 10 } },
        exitTransition = { fadeOut(tween(200)) + slideOutHorizontally(tween(200)) { -it / 14 } },
        popEnterTransition = { fadeIn(tween(240)) + slideInHorizontally(tween(240)) { -it / 10 } },
        popExitTransition = { fadeOut(tween(200)) + slideOutHorizontally(tween(200)) { it / 14 } }
    ) {
        // Start destination. Every callback on this screen calls playTap before it acts.
        composable(AppRoutes.HOME) {
            HomeScreen(
                viewModel = viewModel,
                onOpenEpisode = { episodeId ->
                    viewModel.playTap()
                    openEpisode(viewModel, navController, episodes, episodeId)
                },
                onOpenStories = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.STORIES)
                },
                onOpenGames = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.GAMES)
                },
                onOpenAchievements = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.ACHIEVEMENTS)
                },
                onOpenAbout = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.ABOUT)
                }
            )
        }

        composable(AppRoutes.STORIES) {
            StoriesScreen(
                viewModel = viewModel,
                onGoBack = {
                    viewModel.playTap()
                    navController.popBackStack()
                },
                onOpenEpisode = { episodeId ->
                    val ep = episodes.value.find { it.episodeId == episodeId }
                    if (ep != null && ep.isUnlocked) {
                        // This line is reached only if the id is in the current episode list and
                        // that episode is unlocked. An unknown or locked id does nothing at all,
                        // not even playTap.
                        viewModel.playTap()
                        openEpisode(viewModel, navController, episodes, episodeId)
                    }
                }
            )
        }

        // This route expects startStory to have been called already, because it takes no arguments
        // of its own.
        composable(AppRoutes.STORY_VIEWER) {
            // onGoToQuiz reads activeEpisodeId when the click happens. It runs initQuiz before
            // navigate, so the quiz screen opens on prepared state. Back here skips playTap.
            StoryViewerScreen(
                viewModel = viewModel,
                onBack = {
                    navController.popBackStack()
                },
                onNavigateQuiz = {
                    val episId = viewModel.activeEpisodeId.value
                    viewModel.initQuiz(episId)
                    navController.navigate(AppRoutes.QUIZ)
                }
            )
        }

        composable(AppRoutes.GAMES) {
            // Quiz, puzzle and memory are set up with the active episode id before navigating.
            // Word search and true/false navigate with no init call from this file.
            GamesHubScreen(
                viewModel = viewModel,
                onGoBack = {
                    viewModel.playTap()
                    navController.popBackStack()
                },
                onPlayQuiz = {
                    viewModel.playTap()
                    viewModel.initQuiz(viewModel.activeEpisodeId.value)
                    navController.navigate(AppRoutes.QUIZ)
                },
                onPlayPuzzle = {
                    viewModel.playTap()
                    viewModel.initPuzzle(viewModel.activeEpisodeId.value)
                    navController.navigate(AppRoutes.PUZZLE)
                },
                onPlayMemory = {
                    viewModel.playTap()
                    viewModel.initMemoryGame(viewModel.activeEpisodeId.value)
                    navController.navigate(AppRoutes.MEMORY)
                },
                onPlayWordSearch = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.WORD_SEARCH)
                },
                onPlayTrueFalse = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.TRUE_FALSE)
                },
                onOpenAchievements = {
                    viewModel.playTap()
                    navController.navigate(AppRoutes.ACHIEVEMENTS)
                }
            )
        }

        composable(AppRoutes.QUIZ) {
            // quizEpisodeId is collected as state, so the next-episode lookup below reruns
            // whenever it changes.
            val quizEpisodeId by viewModel.quizEpisodeId.collectAsStateWithLifecycle()
            val nextEpisodeId = BibleEpisodesCatalog.nextEpisodeIdAfter(quizEpisodeId)
            // The next episode is offered only if it exists in the loaded list and is unlocked.
            // Otherwise nextEpisode is null, and both the title and the callback passed to
            // QuizScreen become null.
            val nextEpisode = nextEpisodeId?.let { nid ->
                episodes.value.firstOrNull { it.episodeId == nid }?.takeIf { it.isUnlocked }
            }
            QuizScreen(
                viewModel = viewModel,
                onGoBack = { navController.popBackStack() },
                onGoHome = {
                    viewModel.playTap()
                    navController.popBackStack(AppRoutes.HOME, inclusive = false)
                },
                nextEpisodeTitle = nextEpisode?.let { BibleEpisodesCatalog.getShortTitle(it.episodeId) },
                onNextEpisode = nextEpisode?.let { ne ->
                    {
                        // Each step happens in order: the tap, then the story starts, then
                        // navigation.
                        viewModel.playTap()
                        // Unlike openEpisode, this always starts at scene 0 and ignores the saved
                        // scene index.
                        viewModel.startStory(ne.episodeId, 0)
                        navController.navigate(AppRoutes.STORY_VIEWER) {
                            // popUpTo(AppRoutes.HOME) is non-inclusive. It clears every entry above home,
                            // such as stories, story_viewer and quiz, so Back from the new story
                            // returns straight to home.
                            popUpTo(AppRoutes.HOME)
                        }
                    }
                }
            )
        }

        composable(AppRoutes.PUZZLE) {
            // The game screens' back callbacks pop without calling playTap.
            PuzzleGameScreen(
                viewModel = viewModel,
                onGoBack = { navController.popBackStack() }
            )
        }

        composable(AppRoutes.MEMORY) {
            MemoryGameScreen(
                viewModel = viewModel,
                onGoBack = { navController.popBackStack() }
            )
        }

        composable(AppRoutes.WORD_SEARCH) {
            WordSearchGameScreen(
                viewModel = viewModel,
                onBack = { navController.popBackStack() }
            )
        }

        composable(AppRoutes.TRUE_FALSE) {
            TrueFalseGameScreen(
                viewModel = viewModel,
                onBack = { navController.popBackStack() }
            )
        }

        composable(AppRoutes.ACHIEVEMENTS) {
            AchievementsScreen(
                viewModel = viewModel,
                onGoBack = {
                    viewModel.playTap()
                    navController.popBackStack()
                }
            )
        }

        composable(AppRoutes.ABOUT) {
            // AboutScreen is the only destination that is not given the view model.
            AboutScreen(
                onGoBack = {
                    viewModel.playTap()
                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Starts the episode at its saved scene and opens the story viewer.
 */
private fun openEpisode(
    viewModel: MainViewModel,
    navController: NavHostController,
    episodes: State<List<EpisodeEntity>>,
    episodeId: String
) {
    // If several entries share the id, find returns the first one. If no entry matches, it returns
    // null.
    val targetEpisode = episodes.value.find { it.episodeId == episodeId }
    // A missing episode, or one not loaded yet, starts at scene 0. Otherwise the stored
    // currentSceneIndex resumes the story where it was left.
    val resumeIndex = targetEpisode?.currentSceneIndex ?: 0
    // startStory must run before navigate, because story_viewer reads its episode from the view
    // model rather than from route arguments.
    viewModel.startStory(episodeId, resumeIndex)
    navController.navigate(AppRoutes.STORY_VIEWER)
}

/**
 * The launcher Activity: it shows the app inside its theme.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AprendiendoConJesusTheme {
                AprendiendoConJesusApp()
            }
        }
    }
}
