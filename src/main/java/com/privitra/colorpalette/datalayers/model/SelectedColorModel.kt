/*
 * Holds a color code string with a mutable selection flag.
 */
package com.privitra.colorpalette.datalayers.model

data class SelectedColorModel(
    var colorCode: String,
    var isSelected: Boolean,
)
