/*
 * Shows one color in eight notations (hex, RGB, CMYK, HSL, HSV, Lab, XYZ and xyY) as a list and
 * lets each entry be shared or copied. onViewCreated reads the starting color from the hosting
 * ColorTypesActivity, then buildColorItems turns selectedColor into the entries, each text built
 * by its own converter from the same integer. setColorCode repeats that parse-and-rebuild for a
 * new color and refreshes the adapter, so it must run after onViewCreated has set the lateinit
 * fields. The share and copy callbacks read colorItems by position, so their indexes follow the
 * order in which buildColorItems adds entries.
 */
package colorcodes.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapter.ColorCodeAdapter
import app.ui.binding.ColorCodesBinding
import com.privitra.colorpalette.activities.ColorTypesActivity
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.module.R
import kotlin.math.roundToInt
import com.privitra.colorpalette.interfaces.ColorItemListener

class ColorCodesFragment : Fragment(), ColorItemListener {
    private lateinit var colorCodesAdapter: ColorCodeAdapter
    private lateinit var binding: ColorCodesBinding
    /**
     * Null until onViewCreated runs; while it is null, sharing does nothing.
     */
    private var activity: ColorTypesActivity? = null
    private lateinit var clipboard: ClipboardManager
    /**
     * Starts as opaque white until a real color is parsed.
     */
    private var selectedColor = Color.WHITE
    private var colorItems = ArrayList<ColorDataModel>()

    companion object {
        fun create(): ColorCodesFragment {
            return ColorCodesFragment()
        }
    }

    /**
     * Maps NaN to 0, because roundToInt throws on NaN.
     */
    private fun safeRoundDouble(d: Double): Int {
        return if (d.isNaN()) 0 else d.roundToInt()
    }

    private fun safeRoundFloat(f: Float): Int {
        return if (f.isNaN()) 0 else f.roundToInt()
    }

    private fun buildColorItems() {
        // Rebuild from scratch so a new color replaces the previous entries
        colorItems.clear()
        // Masking with 0xFFFFFF drops the alpha byte, so 0x80336699 prints as #336699 with exactly
        // six digits.
        colorItems.add(
            ColorDataModel(
                String.format("#%06X", 0xFFFFFF and selectedColor),
                getString(R.string.hex)
            )
        )
        colorItems.add(ColorDataModel(rgbText(), getString(R.string.rgb)))
        colorItems.add(ColorDataModel(cmykText(), getString(R.string.cmyk)))
        colorItems.add(ColorDataModel(hslText(), getString(R.string.hsl)))
        colorItems.add(ColorDataModel(hsvText(), getString(R.string.hsvAndHsb)))
        colorItems.add(ColorDataModel(labText(), getString(R.string.lab)))
        colorItems.add(ColorDataModel(xyzText(), getString(R.string.xyz)))
        colorItems.add(ColorDataModel(xyyText(), getString(R.string.xyy)))
    }

    private fun rgbText(): String {
        return Color.red(selectedColor).toString() + ", " +
                Color.green(selectedColor).toString() + ", " +
                Color.blue(selectedColor)
    }

    private fun cmykText(): String {
        var r = Color.red(selectedColor) / 255f
        var g = Color.green(selectedColor) / 255f
        var b = Color.blue(selectedColor) / 255f
        // K is one minus the largest channel, so pure red gives k 0 and div 1, which prints 0%,
        // 100%, 100%, 0%. For black, k is 1 and div is 0, so each 0/0 is NaN and safeRoundFloat
        // shows it as 0%.
        val k = 1 - maxOf(maxOf(r, g), b)
        val div = 1 - k
        return safeRoundFloat(((1 - r - k) / div) * 100).toString() + "%, " +
                safeRoundFloat(((1 - g - k) / div) * 100).toString() + "%, " +
                safeRoundFloat(((1 - b - k) / div) * 100).toString() + "%, " +
                safeRoundFloat(k * 100).toString() + "%"
    }

    private fun hslText(): String {
        val hsl = FloatArray(3)
        androidx.core.graphics.ColorUtils.colorToHSL(selectedColor, hsl)
        // Saturation and lightness go through Math.rint, which rounds halves to even, so 0.125
        // becomes 12 where roundToInt alone would give 13.
        return safeRoundFloat(hsl[0]).toString() + "°, " +
                safeRoundFloat(Math.rint((hsl[1] * 100).toDouble()).toFloat()).toString() + "%, " +
                safeRoundFloat(Math.rint((hsl[2] * 100).toDouble()).toFloat()).toString() + "%"
    }

    private fun hsvText(): String {
        val hsv = FloatArray(3)
        Color.RGBToHSV(
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor),
            hsv
        )
        return safeRoundFloat(hsv[0]).toString() + "°, " +
                safeRoundFloat(hsv[1] * 100).toString() + "%, " +
                safeRoundFloat(hsv[2] * 100).toString() + "%"
    }

    private fun labText(): String {
        val lab = DoubleArray(3)
        androidx.core.graphics.ColorUtils.colorToLAB(selectedColor, lab)
        return safeRoundDouble(lab[0]).toString() + ", " +
                safeRoundDouble(lab[1]).toString() + ", " +
                safeRoundDouble(lab[2]).toString()
    }

    /**
     * Chromaticity x and y are X and Y divided by X+Y+Z; the third value is Y itself, the
     * luminance. Black, whose sum is 0, shows 0.0 for both.
     */
    private fun xyyText(): String {
        val xyz = DoubleArray(3)
        androidx.core.graphics.ColorUtils.colorToXYZ(selectedColor, xyz)
        // A sum of zero or less is replaced by 1.0 so the two divisions cannot yield NaN.
        val sum = (xyz[0] + xyz[1] + xyz[2]).takeIf { it > 0 } ?: 1.0
        return String.format("%.1f", (xyz[0] / sum)) + ", " +
                String.format("%.1f", (xyz[1] / sum)) + ", " +
                String.format("%.1f", xyz[1])
    }

    private fun xyzText(): String {
        val xyz = DoubleArray(3)
        androidx.core.graphics.ColorUtils.colorToXYZ(selectedColor, xyz)
        return String.format("%.1f", xyz[0]) + ", " +
                String.format("%.1f", xyz[1]) + ", " +
                String.format("%.1f", xyz[2])
    }

    override fun onShareClick(position: Int) {
        // The shared text is the label on the first line and the value on the second, for example
        // the RGB label above 255, 0, 0.
        val colorText =
            colorItems[position].colorName + "\n" + colorItems[position].colorCode
        activity?.shareColorCode(colorText)

    }

    override fun onCopyClick(position: Int) {
        val colorText =
            colorItems[position].colorName + "\n" + colorItems[position].colorCode
        // The clip label comes from a string resource and is null when activity is null.
        val clip = ClipData.newPlainText(activity?.getString(R.string.copy_data), colorText)
        clipboard.setPrimaryClip(clip)
    }

    fun setColorCode(colorCode: String) {
        // parseColor throws IllegalArgumentException on a string it cannot read, which leaves the
        // previous list unchanged.
        selectedColor = Color.parseColor(colorCode)
        buildColorItems()
        // Calling this before onViewCreated fails on the uninitialized lateinit adapter.
        colorCodesAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ColorCodesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity() as ColorTypesActivity?

        selectedColor =
            Color.parseColor(activity?.colorData?.colorCode)

        clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        colorCodesAdapter = ColorCodeAdapter(this, colorItems)
        // Fills colorItems after the adapter is built and before it is attached, so the list is
        // complete before the RecyclerView first uses it.
        buildColorItems()
        binding.recyclerView.adapter = colorCodesAdapter

    }

}
