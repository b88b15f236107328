package com.privitra.colorpalette.interfaces

/**
 * A colour row of a saved list: delete it, open its details, or change it.
 */
interface ColorListOptionClickListener {
    fun deleteColor(position: Int)
    fun onEditColor(position: Int)
    fun onChangeColor(position: Int)
}
