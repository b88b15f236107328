package app.listener

/**
 * A palette row: selection toggle, export (its shades) and delete.
 */
interface PaletteItemListener {
    fun onPaletteSelectionToggled(position: Int)
    fun showPaletteShades(position: Int)
    fun confirmDelete(position: Int)
}
