/*
 * Palette with an id, a name, integer shades and a changeable selection flag.
 */
package com.privitra.colorpalette.datalayers.model

data class PaletteModel(
    val paletteId: Int,
    val paletteName: String,
    val lstColorShade: ArrayList<Int>,
    var isSelected: Boolean
)
