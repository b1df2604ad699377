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
