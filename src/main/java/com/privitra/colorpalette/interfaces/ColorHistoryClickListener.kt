package com.privitra.colorpalette.interfaces

/**
 * A history row: select toggle, open, export (primary icon) and delete (secondary icon).
 */
interface ColorHistoryClickListener {
    fun onItemSelected(position: Int)
    fun openPreview(position: Int)
    fun onItemMenuClick(position: Int)
    fun clickOnDelete(position: Int)
}
