package com.privitra.colorpalette.interfaces

/**
 * A gradient row: a tap selects it, the primary icon exports it, the secondary icon deletes it.
 */
interface GradientPaletteClickListener {
    fun onGradientClick(position: Int)
    fun onShareSvgRequest(position: Int)
    fun onDeleteGradient(position: Int)
}
