package com.privitra.colorpalette.interfaces

/**
 * A harmony row's export icon was tapped.
 */
interface ExportClickListener {
    fun showShades(position: Int)
}
