/*
 * History entry holding its colors as a list, plus a selection flag.
 */
package com.privitra.colorpalette.datalayers.model

data class ColorHistoryListModel(
    val colorHistoryId: Int,
    var colorList: ArrayList<String>,
    var modifyTime: String,
    var isSelected: Boolean
)
