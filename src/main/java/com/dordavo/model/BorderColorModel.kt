package com.dordavo.model

/**
 * A border gradient: a preset (thumbnail is the ColorPalette entry at colorIndex) or a custom one
 * (thumbnail is the image file at imageUrl). columns is the number of colours.
 */
data class BorderColorModel(
    val id: Int,
    val columns: Int,
    val colors: List<Int>,
    val hasImageUrl: Boolean,
    val imageUrl: String?,
    val colorIndex: Int?
)
