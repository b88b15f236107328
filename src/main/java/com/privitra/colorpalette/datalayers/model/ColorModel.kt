/*
 * Plain holder of a list of names and a list of values.
 */
package com.privitra.colorpalette.datalayers.model

class ColorModel(
    val names: List<String>,
    val values: List<String>
)
