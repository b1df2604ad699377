/*
 * Row and column position of one grid cell, compared by value.
 */
package com.example.ui.screens

data class WordSearchCell(val row: Int, val col: Int)
