package com.privitra.colorpalette.interfaces

/**
 * A colour-code row: onItemClick shares it (share icon), onItemLongClick copies it (copy icon).
 */
interface ColorItemListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
