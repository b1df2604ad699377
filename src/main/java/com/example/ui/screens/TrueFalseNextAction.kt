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
