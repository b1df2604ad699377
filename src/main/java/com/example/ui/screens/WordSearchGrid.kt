/*
 * Letter grid stored as rows of characters, plus a list of cells for each string key.
 */
package com.example.ui.screens

data class WordSearchGrid(
        val letters: List<List<Char>>,
        val placements: Map<String, List<WordSearchCell>>
)
