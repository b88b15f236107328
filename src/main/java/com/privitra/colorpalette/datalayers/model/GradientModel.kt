/*
 * Gradient entry made of chosen colors, a selection flag and a palette name.
 */
package com.privitra.colorpalette.datalayers.model

data class GradientModel(
    var lstSelectedColor: ArrayList<SelectedColorModel>,
    var isSelected: Boolean,
    var paletteName: String
)
