package com.privitra.colorpalette.interfaces

/**
 * A history row: select toggle, open, export (export icon) and delete (delete icon).
 */
interface ColorHistoryClickListener {
    fun onItemSelected(position: Int)
    fun openPreview(position: Int)
    fun onExportClick(position: Int)
    fun clickOnDelete(position: Int)
}
