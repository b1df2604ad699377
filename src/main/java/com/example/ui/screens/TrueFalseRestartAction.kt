/*
 * A callable with no arguments that restarts the true/false game by passing the view model and the
 * index, score and selected-answer state holders to restartTrueFalseGame.
 */
package com.example.ui.screens

import androidx.compose.runtime.MutableState

import com.example.ui.viewmodel.MainViewModel

internal class TrueFalseRestartAction(
    private val viewModel: MainViewModel,
    private val currentIndex: MutableState<Int>,
    private val score: MutableState<Int>,
    private val selectedAnswer: MutableState<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        restartTrueFalseGame(viewModel, currentIndex, score, selectedAnswer)
    }
}

// Called only from the result bar. It resets all three state values so the quiz starts again
// from the first statement with nothing selected.
internal fun restartTrueFalseGame(
    viewModel: MainViewModel,
    currentIndex: MutableState<Int>,
    score: MutableState<Int>,
    selectedAnswer: MutableState<Boolean?>,
) {
    viewModel.playTap()
    currentIndex.value = 0
    score.value = 0
    selectedAnswer.value = null
}
