/*
 * Describes one multiple-choice question; correctIndex is a zero-based position in options.
 */
package com.example.domain.model

data class QuizQuestion(
    val id: Int,
    val questionText: String,
    val options: List<String>,
    val correctIndex: Int,
    val bibleReference: String,
    val explanation: String,
    val gentleHint: String
)
