package com.privitra.colorpalette.interfaces

/**
 * A colour-code row: a tap and a long press.
 */
interface ColorItemListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
