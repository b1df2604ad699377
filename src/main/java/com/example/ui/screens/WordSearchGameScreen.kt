/*
 * Runs a Spanish-language word search game on a 10 by 10 letter grid. buildWordSearchGrid places
 * every word of WordSearchGameData.words along one of four straight directions, then fills the
 * remaining cells with random letters, all from one seeded Random, so a given seed always yields
 * the same board. WordSearchGameScreen keeps the seed, the set of found words and the current tap
 * selection as Compose state keyed on the seed. Each cell tap either turns the selection into a
 * straight line with wordSearchCellsBetween or extends it one cell, and wordSearchWordForCells
 * then checks whether that line spells a listed word forwards or backwards. Once every word is
 * found, the grid gives way to a celebration view and a bottom bar whose replay button bumps the
 * seed, which rebuilds the board and clears all progress.
 */
package com.example.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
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

import com.example.domain.model.WordSearchGameData
import com.example.ui.components.AppHeader
import com.example.ui.components.AppIcons
import com.example.ui.components.BigChildButton
import com.example.ui.components.JesusGuideCard
import com.example.ui.components.StarDisplay
import com.example.ui.theme.GardenGreen
import com.example.ui.theme.GardenGreenLight
import com.example.ui.theme.SkyBlueContainer
import com.example.ui.theme.SkyBlueDark
import com.example.ui.theme.SkyBluePrimary
import com.example.ui.theme.SunGold
import com.example.ui.theme.SunGoldLight
import com.example.ui.viewmodel.MainViewModel

import kotlin.math.abs
import kotlin.math.max
import kotlin.random.Random

/**
 * Returns the cells on the straight segment from from to to, with both ends included, or null when
 * the two cells are not in one row, column or 45° diagonal. The sign of each delta gives the unit
 * step and the larger delta gives the step count. For example, (1,2) to (4,5) has deltas 3 and 3,
 * steps 1 and 1 and length 3, giving (1,2),(2,3),(3,4),(4,5), while (0,0) to (2,3) returns null. A
 * backwards pair gives its cells ordered from from toward to.
 */
fun wordSearchCellsBetween(from: WordSearchCell, to: WordSearchCell): List<WordSearchCell>? {
    val dr = to.row - from.row
    val dc = to.col - from.col
    // Zero deltas would give zero steps below, and returning the lone start cell keeps the result
    // non-empty.
    if (dr == 0 && dc == 0) return listOf(from)
    // Only straight lines (horizontal, vertical or 45° diagonal) are valid selections
    if (dr != 0 && dc != 0 && abs(dr) != abs(dc)) return null
    // compareTo(0) yields -1, 0 or 1, which is the unit step on each axis; a 0 on one axis keeps
    // the line horizontal or vertical.
    val sr = dr.compareTo(0)
    val sc = dc.compareTo(0)
    // For diagonals both deltas have equal size, and for straight lines one delta is 0, so in
    // every accepted case the larger absolute delta is the number of steps.
    val len = max(abs(dr), abs(dc))
    return (0..len).map { WordSearchCell(from.row + sr * it, from.col + sc * it) }
}

/**
 * Reads the letters under the cells in order and returns the gridWord of the first entry in
 * WordSearchGameData.words that equals that string or its reverse, otherwise null. Matching is by
 * letters only, not by stored placements, and a selection of fewer than two cells never matches.
 */
fun wordSearchWordForCells(cells: List<WordSearchCell>, grid: WordSearchGrid): String? {
    if (cells.size < 2) return null
    // Indexes grid.letters as row then column, so every cell must lie inside the grid. This holds
    // for tapped cells and for segments between two in-grid cells.
    val word = cells.joinToString("") { grid.letters[it.row][it.col].toString() }
    // Checking the reverse lets a word be selected from either end, so tapping its last letter
    // first still counts.
    val reversed = word.reversed()
    return WordSearchGameData.words
        .firstOrNull { it.gridWord == word || it.gridWord == reversed }
        ?.gridWord
}

/**
 * Places each word on a fixed 10 by 10 board in list order, at a start cell and direction picked
 * at random from every placement that fits. It returns the letters together with the cells each
 * word occupies, keyed by gridWord. All randomness, both for placements and for filler letters,
 * comes from one Random(seed), so the same seed and word list reproduce the same board. A word
 * fits where each of its cells is empty or already holds the same letter, so words may cross on
 * shared letters.
 */
fun buildWordSearchGrid(words: List<WordSearchGameData.WordSearchWord>, seed: Long = 2026L): WordSearchGrid {
    val size = 10
    val grid = Array(size) { CharArray(size) { '\u0000' } }
    val rng = Random(seed)
    // Right, down, diagonal down-right, diagonal down-left
    val directions = listOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)
    // Keyed by gridWord, so two entries with the same gridWord would keep only the later
    // placement.
    val placements = mutableMapOf<String, List<WordSearchCell>>()

    for (entry in words) {
        val w = entry.gridWord
        // Each candidate is a start row, a start column and a direction pair. All of them are
        // collected before one is drawn, so the pick is uniform over the valid placements.
        val candidates = mutableListOf<Triple<Int, Int, Pair<Int, Int>>>()
        for (row in 0 until size) {
            for (col in 0 until size) {
                for ((dr, dc) in directions) {
                    // Because the start cell is in the grid and the line is straight, checking the
                    // end cell bounds the whole word. For example, length 5 in direction (1,-1)
                    // from (2,3) ends at (6,-1) and is skipped before any cell is read.
                    val endRow = row + dr * (w.length - 1)
                    val endCol = col + dc * (w.length - 1)
                    if (endRow !in 0 until size || endCol !in 0 until size) continue
                    var fits = true
                    for (i in w.indices) {
                        val r = row + dr * i
                        val c = col + dc * i
                        val existing = grid[r][c]
                        // A cell clashes only when an earlier word put a different letter there; a
                        // matching letter is a valid crossing.
                        if (existing != '\u0000' && existing != w[i]) {
                            fits = false
                            break
                        }
                    }
                    if (fits) candidates.add(Triple(row, col, dr to dc))
                }
            }
        }
        // Earlier words can block later ones, and a word longer than 10 letters has no candidate
        // at all. In either case require throws IllegalArgumentException during the build, which
        // the screen runs inside composition.
        require(candidates.isNotEmpty()) { "No cabe la palabra $w en la sopa de letras" }
        // Drawing from rng keeps the choice reproducible for the seed; any change in the order of
        // rng calls shifts every later placement and all filler letters.
        val (startRow, startCol, dir) = candidates.random(rng)
        val (dr, dc) = dir
        val cells = (0 until w.length).map { i ->
            WordSearchCell(startRow + dr * i, startCol + dc * i)
        }
        // Writing the letters before the next word is tried is what lets later words cross this
        // one on shared letters.
        cells.forEachIndexed { i, cell -> grid[cell.row][cell.col] = w[i] }
        placements[w] = cells
    }

    // Empty cells are filled with random letters of the Spanish alphabet
    val filler = "ABCDEFGHIJKLMN\u00D1OPQRSTUVWXYZ"
    // Each sentinel cell draws a fresh filler letter from rng, while placed letters are copied
    // unchanged into the resulting lists.
    val letters = grid.map { row ->
        row.map { ch ->
            if (ch == '\u0000') filler[rng.nextInt(filler.length)] else ch
        }
    }
    return WordSearchGrid(letters, placements)
}

/**
 * The seed, found words and current selection all live in remember blocks keyed on seed, so
 * incrementing seed discards the old board, progress and selection together. isCompleted is
 * recomputed on every composition by comparing the size of foundWords with the word list. Because
 * foundWords only receives gridWord values taken from that list, this comparison switches both the
 * bottom bar and the body between play and celebration.
 */
@Composable
fun WordSearchGameScreen(
    viewModel: MainViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collected with the lifecycle-aware collector; narrationEnabled is passed to each speak call
    // and is flipped by the header toggle.
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    // Starts at the same default as buildWordSearchGrid, so the first board is the same each time
    // the screen enters composition; replay adds 1 to get a new layout.
    var seed by remember { mutableStateOf(2026L) }
    // Rebuilt only when seed changes, so the board stays fixed across the recompositions that taps
    // trigger.
    val grid = remember(seed) { buildWordSearchGrid(WordSearchGameData.words, seed) }
    // Holds gridWord strings, not display text; the word chips below also compare gridWord against
    // this set.
    var foundWords by remember(seed) { mutableStateOf<Set<String>>(emptySet()) }
    var selectedCells by remember(seed) { mutableStateOf<List<WordSearchCell>>(emptyList()) }
    val isCompleted = foundWords.size == WordSearchGameData.words.size

    // Keyed on Unit, so it is set up once per entry into composition; onDispose stops any
    // narration still playing when the screen leaves.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopNarration() }
    }

    // The header's back action stops narration before navigating. The narration toggle writes all
    // three audio settings back, passing the current sound and music values so that only narration
    // changes.
    Scaffold(
        modifier = modifier.testTag("wordsearch_screen"),
        topBar = {
            AppHeader(
                title = "Sopa de Letras Bíblica",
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
            if (isCompleted) {
                // Replay bumps seed, and through the seed-keyed remember blocks this builds a new
                // grid and resets the found words and selection; isCompleted then turns false and
                // the play layout returns.
                WordSearchCelebrationBottomBar(
                    onReplay = {
                        viewModel.playTap()
                        seed += 1
                    },
                    onBack = onBack
                )
            } else {
                // Clearing only empties the current selection; found words are kept.
                WordSearchPlayBottomBar(
                    onClearSelection = {
                        viewModel.playTap()
                        selectedCells = emptyList()
                    },
                    onBack = onBack
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        if (isCompleted) {
            WordSearchCelebrationView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .navigationBarsPadding()
            )
        } else {
            // The instructions, grid and word list scroll together inside the padding that the
            // Scaffold gives for its bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The spoken text is shorter than the on-screen hint and leaves out the
                // letter-by-letter option.
                JesusGuideCard(
                    text = "¡Busca las palabras escondidas! Toca la primera letra de una palabra y luego " +
                        "su última letra, o toca las letras una por una en orden.",
                    onRepeatVoice = {
                        viewModel.narrator.speak(
                            "¡Busca las palabras escondidas! Toca la primera letra de una palabra " +
                                "y luego su última letra.",
                            settings.narrationEnabled
                        )
                    }
                )

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF9C4)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Text(
                        text = WordSearchGameData.description,
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF475569)),
                        modifier = Modifier.padding(12.dp)
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Palabras: ${foundWords.size} / ${WordSearchGameData.words.size}",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = SkyBlueDark,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
                        // Shows only whether a selection exists, not which letters it holds.
                        Text(
                            text = if (selectedCells.isEmpty()) {
                                "Toca una letra"
                            } else {
                                "Palabra en curso…"
                            },
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = Color(0xFF4B5563),
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                        )
                    }
                }

                // Union of the placed cells of every found word, recomputed only when foundWords
                // changes. Highlighting therefore follows each word's stored placement rather than
                // the cells that were tapped.
                val foundCells = remember(foundWords) {
                    foundWords.flatMap { grid.placements[it].orEmpty() }.toSet()
                }

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Each row splits its width evenly among its cells via weight, and
                        // aspectRatio(1f) keeps every cell square, so the board scales with screen
                        // width.
                        grid.letters.forEachIndexed { rowIndex, row ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                row.forEachIndexed { colIndex, letter ->
                                    val cell = WordSearchCell(rowIndex, colIndex)
                                    // Found takes precedence over selected in the background,
                                    // border and text colors below.
                                    val isFound = cell in foundCells
                                    val isSelected = cell in selectedCells
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .aspectRatio(1f)
                                            .clip(RoundedCornerShape(6.dp))
                                            .background(
                                                when {
                                                    isFound -> GardenGreenLight
                                                    isSelected -> SunGoldLight
                                                    else -> SkyBlueContainer
                                                }
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = when {
                                                    isFound -> GardenGreen
                                                    isSelected -> SunGold
                                                    else -> Color.Transparent
                                                },
                                                shape = RoundedCornerShape(6.dp)
                                            )
                                            .clickable {
                                                // Taps are ignored once the game is complete. Cells of
                                                // a found word still take taps, since words cross on
                                                // shared letters.
                                                if (isCompleted) return@clickable
                                                viewModel.playTap()
                                                // First tap anchors, a second tap spans a line,
                                                // further taps extend it one adjacent cell at a time
                                                val next = when {
                                                    // With nothing selected, the tapped cell becomes the
                                                    // anchor.
                                                    selectedCells.isEmpty() -> listOf(cell)
                                                    // Tapping the lone anchor again deselects it.
                                                    selectedCells.size == 1 &&
                                                        selectedCells[0] == cell -> emptyList()
                                                    // A second tap spans the whole straight line from
                                                    // the anchor, so anchor (2,3) and tap (2,7) select
                                                    // (2,3) through (2,7). If the two cells are not
                                                    // aligned, the tapped cell becomes the new anchor
                                                    // instead.
                                                    selectedCells.size == 1 -> {
                                                        val anchor = selectedCells[0]
                                                        wordSearchCellsBetween(anchor, cell) ?: listOf(cell)
                                                    }
                                                    // Tapping any cell already in a multi-cell selection
                                                    // restarts the selection from that cell.
                                                    cell in selectedCells -> listOf(cell)
                                                    else -> {
                                                        // From here the selection has at least two cells,
                                                        // because the empty and one-cell cases were handled
                                                        // above, so prev always exists.
                                                        val last = selectedCells.last()
                                                        val prev = selectedCells[selectedCells.size - 2]
                                                        // The direction is the sign of the last step. Every
                                                        // selection built above moves by unit steps, so
                                                        // expected is the next cell along the same line; for
                                                        // example, prev (4,4) and last (5,3) give steps 1
                                                        // and -1 and expect (6,2).
                                                        val dr = (last.row - prev.row).compareTo(0)
                                                        val dc = (last.col - prev.col).compareTo(0)
                                                        val expected = WordSearchCell(
                                                            last.row + dr,
                                                            last.col + dc
                                                        )
                                                        if (cell == expected) {
                                                            selectedCells + cell
                                                        } else {
                                                            // Any other cell starts a new selection from the
                                                            // tapped cell.
                                                            listOf(cell)
                                                        }
                                                    }
                                                }
                                                // The new selection is stored before the word check,
                                                // so a line that spells no word stays highlighted
                                                // for further taps.
                                                selectedCells = next
                                                val found = wordSearchWordForCells(next, grid)
                                                // A word already in foundWords is not added or
                                                // announced again.
                                                if (found != null && found !in foundWords) {
                                                    foundWords = foundWords + found
                                                    // A match clears the selection so the next tap
                                                    // starts a new anchor; foundCells then highlights
                                                    // the word's placed cells.
                                                    selectedCells = emptyList()
                                                    viewModel.narrator.speak(
                                                        "¡Muy bien! Encontraste la palabra.",
                                                        settings.narrationEnabled
                                                    )
                                                }
                                            }
                                            .testTag("wordsearch_cell_${rowIndex}_$colIndex"),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = letter.toString(),
                                            style = MaterialTheme.typography.titleMedium.copy(
                                                color = when {
                                                    isFound -> GardenGreen
                                                    isSelected -> Color(0xFFB45309)
                                                    else -> SkyBlueDark
                                                },
                                                fontSize = 17.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Text(
                    text = "Palabras por encontrar",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color(0xFF1F2937),
                        fontWeight = FontWeight.Bold
                    )
                )

                // FlowRow wraps the word chips onto as many lines as the width needs; it is marked
                // experimental, which is why the opt-in is required.
                @OptIn(ExperimentalLayoutApi::class)
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Chips follow the order of the data list, show the display text and match on
                    // gridWord.
                    WordSearchGameData.words.forEach { entry ->
                        val found = entry.gridWord in foundWords
                        Surface(
                            modifier = Modifier.testTag("wordsearch_word_${entry.gridWord}"),
                            shape = RoundedCornerShape(12.dp),
                            color = if (found) GardenGreenLight else Color.White,
                            border = BorderStroke(
                                1.dp,
                                if (found) GardenGreen else Color(0xFFD1D5DB)
                            )
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only found words get the check icon and its spacer, so unfound
                                // chips start directly with their text.
                                if (found) {
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = "Encontrada",
                                        modifier = Modifier.size(16.dp),
                                        tint = GardenGreen
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                }
                                Text(
                                    text = entry.display,
                                    style = MaterialTheme.typography.titleSmall.copy(
                                        color = if (found) GardenGreen else SkyBlueDark,
                                        fontWeight = FontWeight.Bold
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
 * Shows a trophy in a pulsing circle, a title, a message with the word count and a fixed
 * three-star display.
 */
@Composable
private fun WordSearchCelebrationView(modifier: Modifier = Modifier) {
    val infinite = rememberInfiniteTransition("wordsearch_celebrate")
    // Reverse repeat mode makes each 1100 ms tween grow and then shrink, so one full pulse takes
    // 2200 ms.
    val pulse by infinite.animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(
            animation = tween(1100, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_wordsearch"
    )
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // scale is applied before clip and background, so the circle and the trophy grow together.
        Box(
            modifier = Modifier
                .size(110.dp)
                .scale(pulse)
                .clip(CircleShape)
                .background(SunGoldLight),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = AppIcons.trophy,
                contentDescription = "Sopa de letras completada",
                modifier = Modifier.size(66.dp),
                tint = SunGold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "¡Sopa de Letras Completada!",
            style = MaterialTheme.typography.headlineMedium.copy(
                color = SkyBlueDark,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = "Encontraste las ${WordSearchGameData.words.size} " +
                "palabras bíblicas escondidas. ¡Eres un gran buscador de la Palabra!",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color(0xFF4B5563),
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The star count is fixed at 3 for finishing the board.
        StarDisplay(stars = 3, modifier = Modifier.scale(1.3f))
    }
}

/**
 * Shown during play with clear-selection and back buttons. Back here calls onBack directly and
 * leaves stopping narration to the screen's DisposableEffect when the screen leaves composition.
 */
@Composable
private fun WordSearchPlayBottomBar(
    onClearSelection: () -> Unit,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            BigChildButton(
                label = "Limpiar selección",
                onClick = onClearSelection,
                modifier = Modifier.fillMaxWidth(),
                containerColor = SkyBluePrimary,
                icon = { Icon(Icons.Default.Clear, contentDescription = null) },
                testTag = "wordsearch_clear_button"
            )
            BigChildButton(
                label = "Volver a Juegos",
                onClick = onBack,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFFF3F4F6),
                contentColor = Color(0xFF374151),
                testTag = "wordsearch_back_button"
            )
        }
    }
}

/**
 * Shown after completion with replay and back buttons. The back button shares its test tag with
 * the play bar's, but only one of the two bars is composed at a time.
 */
@Composable
private fun WordSearchCelebrationBottomBar(
    onReplay: () -> Unit,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            BigChildButton(
                label = "Jugar de Nuevo",
                onClick = onReplay,
                modifier = Modifier.fillMaxWidth(),
                containerColor = SkyBluePrimary,
                icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                testTag = "wordsearch_replay_button"
            )
            BigChildButton(
                label = "Volver a Juegos",
                onClick = onBack,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFFF3F4F6),
                contentColor = Color(0xFF374151),
                testTag = "wordsearch_back_button"
            )
        }
    }
}
