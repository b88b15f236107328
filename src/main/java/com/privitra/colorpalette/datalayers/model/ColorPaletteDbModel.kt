/*
 * Palette record with an id, a name and its colors as one string.
 */
package com.privitra.colorpalette.datalayers.model

data class ColorPaletteDbModel(
    val colorPaletteId: Int,
    var paletteName: String,
    var paletteColor: String
)
