package com.privitra.colorpalette.interfaces

/**
 * A gradient row: a tap selects it, the export icon exports it, the delete icon deletes it.
 */
interface GradientPaletteClickListener {
    fun onGradientClick(position: Int)
    fun onExportRequest(position: Int)
    fun onDeleteGradient(position: Int)
}
