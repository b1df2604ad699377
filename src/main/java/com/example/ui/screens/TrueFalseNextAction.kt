/*
 * A callable with no arguments that moves to the next true/false statement by passing the view
 * model, selected-answer state and index state to nextTrueFalseStatement.
 */
package com.example.ui.screens

import androidx.compose.runtime.MutableState

import com.example.ui.viewmodel.MainViewModel

internal class TrueFalseNextAction(
    private val viewModel: MainViewModel,
    private val selectedAnswer: MutableState<Boolean?>,
    private val currentIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        nextTrueFalseStatement(viewModel, selectedAnswer, currentIndex)
    }
}

// Called only from the next bar, which appears only after an answer. Clearing selectedAnswer
// along with the index change means the new statement starts open and unanswered.
internal fun nextTrueFalseStatement(
    viewModel: MainViewModel,
    selectedAnswer: MutableState<Boolean?>,
    currentIndex: MutableState<Int>,
) {
    viewModel.playTap()
    selectedAnswer.value = null
    // On the last statement, for example index 9 of 10, the index becomes 10 and equals the
    // size, so isFinished turns true and current becomes null.
    currentIndex.value += 1
}
