package interfaces

/**
 * The export dialog's four options, in order: RGB text, hex text, an SVG file, a PNG file.
 */
interface ColorTypesShareListener {
    fun shareText()
    fun shareColors()
    fun onClickSvg()
    fun onClickPng()
}
