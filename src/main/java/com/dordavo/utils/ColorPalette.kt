/*
 * Lists the preset thumbnail drawables in order: eight two-colour, then eight three-colour, then
 * eight four-colour. A preset's colorIndex is a position in this list.
 */
package com.dordavo.utils

import com.dordavo.R

/**
 * The preset thumbnails, indexed by a preset's colorIndex.
 */
object ColorPalette {
    private val colors = listOf(
        R.drawable.tmb_2col_1_result, R.drawable.tmb_2col_2_result, R.drawable.tmb_2col_3_result,
        R.drawable.tmb_2col_4_result, R.drawable.tmb_2col_5_result, R.drawable.tmb_2col_6_result,
        R.drawable.tmb_2col_7_result, R.drawable.tmb_2col_8_result,
        R.drawable.tmb_3col_1_result, R.drawable.tmb_3col_2_result, R.drawable.tmb_3col_3_result,
        R.drawable.tmb_3col_4_result, R.drawable.tmb_3col_5_result, R.drawable.tmb_3col_6_result,
        R.drawable.tmb_3col_7_result, R.drawable.tmb_3col_8_result,
        R.drawable.tmb_4col_1_result, R.drawable.tmb_4col_2_result, R.drawable.tmb_4col_3_result,
        R.drawable.tmb_4col_4_result, R.drawable.tmb_4col_5_result, R.drawable.tmb_4col_6_result,
        R.drawable.tmb_4col_7_result, R.drawable.tmb_4col_8_result
    )

    /**
     * ColorPresets uses indexOf on this list to find the default preset's index, 0.
     */
    fun getColors(): List<Int> = colors

    /** Index to thumbnail drawable. */
    fun getColorMap(): Map<Int, Int> = colors.withIndex().associate { it.index to it.value }
}
