/*
 * Serializable pairing of a color code string with its name.
 */
package com.privitra.colorpalette.datalayers.model

import java.io.Serializable

data class ColorDataModel(
    var colorCode: String,
    var colorName: String
) : Serializable
