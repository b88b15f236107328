package interfaces

/**
 * A predefined colour chip was tapped; colorString is its code, such as "#FF0000".
 */
interface ColorSelectionListener {
    fun onColorSelected(colorString: String)
}
