/*
 * Harmony with a name and its shades stored as integers.
 */
package com.privitra.colorpalette.datalayers.model

data class HarmoniesModel(
    val harmoniesName: String,
    val lstColorShade: ArrayList<Int>
)
