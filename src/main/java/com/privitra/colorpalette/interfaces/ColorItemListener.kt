package com.privitra.colorpalette.interfaces

/**
 * A colour-code row: onShareClick shares it (share icon), onCopyClick copies it (copy icon).
 */
interface ColorItemListener {
    fun onShareClick(position: Int)
    fun onCopyClick(position: Int)
}
