/*
 * Effect cleanup for the true/false game that stops the view model's narration once the effect
 * leaves composition.
 */
package com.example.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.example.ui.viewmodel.MainViewModel

internal class TrueFalseGameDisposable(private val viewModel: MainViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopNarration()
    }
}
