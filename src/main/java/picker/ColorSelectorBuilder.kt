package picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.SeekBar
import com.privitra.colorpalette.utils.views.ColorPickerView
import kotlin.math.roundToInt

/**
 * Box colour picker. ColorPickerView paints one hue with saturation rising left to right and value
 * falling top to bottom; touches on it pick that saturation and value and move the cursor there,
 * and the hue seek bar picks the hue. Each change is reported as a colour int.
 */
class ColorSelectorBuilder(
    context: Context,
    private val cursorImageView: ImageView,
    private val colorPickerView: ColorPickerView,
    private val colorHueSeekBar: SeekBar,
    private val centerCursor: Boolean,
    private val finalHeight: Int,
) {
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var listener: OnColorPickedListener? = null

    interface OnColorPickedListener {
        fun onColorPicked(color: Int)
    }

    fun setInitialColor(color: Int): ColorSelectorBuilder {
        Color.colorToHSV(color, hsv)
        return this
    }

    fun setOnColorPickedListener(listener: OnColorPickedListener): ColorSelectorBuilder {
        this.listener = listener
        return this
    }

    /**
     * Shows the initial colour (hue bar, box hue, cursor) without reporting it, then listens to
     * the box and the hue bar. Listeners of an earlier builder on the same views are replaced.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        colorHueSeekBar.setOnSeekBarChangeListener(null)
        colorHueSeekBar.max = 360
        colorHueSeekBar.progress = hsv[0].roundToInt()
        colorPickerView.setHue(hsv[0])
        moveCursor()
        colorPickerView.setOnTouchListener { _, event ->
            hsv[1] = (event.x / boxWidth()).coerceIn(0f, 1f)
            hsv[2] = 1f - (event.y / boxHeight()).coerceIn(0f, 1f)
            moveCursor()
            listener?.onColorPicked(Color.HSVToColor(hsv))
            true
        }
        colorHueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                hsv[0] = progress * 360f / seekBar.max
                colorPickerView.setHue(hsv[0])
                listener?.onColorPicked(Color.HSVToColor(hsv))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun boxWidth() = colorPickerView.width.coerceAtLeast(1).toFloat()

    /** The box height given by the caller, which is known before the box itself is measured. */
    private fun boxHeight() = (if (finalHeight > 0) finalHeight else colorPickerView.height).coerceAtLeast(1).toFloat()

    private fun moveCursor() {
        val dx = if (centerCursor) cursorImageView.width / 2f else 0f
        val dy = if (centerCursor) cursorImageView.height / 2f else 0f
        cursorImageView.x = colorPickerView.x + hsv[1] * boxWidth() - dx
        cursorImageView.y = colorPickerView.y + (1f - hsv[2]) * boxHeight() - dy
    }
}
