/*
 * Serializable history record storing its colors as one string, with a modify time.
 */
package com.privitra.colorpalette.datalayers.model

import java.io.Serializable

data class ColorHistoryModel(
    val colorHistoryId: Int,
    var colorListString: String,
    var modifyTime: String
) : Serializable
