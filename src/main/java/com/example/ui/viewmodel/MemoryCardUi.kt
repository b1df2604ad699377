/*
 * Immutable state for one card; isFlipped and isMatched default to false, so changes need copy().
 */
package com.example.ui.viewmodel

data class MemoryCardUi(
    val uid: Int,
    val pairId: Int,
    val text: String,
    val isQuestion: Boolean,
    val category: String,
    val bibleReference: String,
    val isFlipped: Boolean = false,
    val isMatched: Boolean = false
)
