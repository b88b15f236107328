package com.privitra.colorpalette.interfaces

/**
 * A colour chip of the gradient screen was tapped.
 */
interface SelectedColorClickListener {
    fun onColorClick(position: Int)
}
