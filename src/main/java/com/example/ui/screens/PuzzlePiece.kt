/*
 * Immutable value for one puzzle piece; copies and equality use all five fields.
 */
package com.example.ui.screens

data class PuzzlePiece(
        val id: Int,
        val targetIndex: Int,
        val title: String,
        val drawableRes: Int,
        val bibleRef: String
)
