/*
 * Builds named colour harmonies from one base colour, shows them in a list, and sends a tapped
 * harmony's colours back to the host activity as hex codes. onViewCreated reads the base colour
 * from ColorTypesActivity, creates the adapter over the shared harmonies list, then fills that
 * list. setColorCode later swaps the base colour and refills the same list. The "fullScheme"
 * argument set by newInstance picks the set: 17 hue, shade and blend harmonies when true, seven
 * extended ones when false. Each add method derives its colours from baseColor and appends one
 * HarmoniesModel in a fixed order, which the position passed to showShades depends on.
 */
package colorcodes.ui

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.adapter.HarmoniesAdapter
import com.privitra.colorpalette.interfaces.ExportClickListener
import app.ui.binding.FragmentHarmoniesBinding
import com.privitra.colorpalette.activities.ColorTypesActivity
import com.privitra.colorpalette.datalayers.model.HarmoniesModel
import com.module.R

/**
 * Acts as the adapter's ExportClickListener, so a tap on a row comes back through showShades with
 * that row's index into harmonies.
 */
class HarmoniesFragment : Fragment(), ExportClickListener {

    /**
     * Stays white until onViewCreated or setColorCode parses a real code; every scheme builder
     * reads it at call time.
     */
    private var baseColor = Color.WHITE
    /**
     * This is lateinit, so refreshHarmonies must not run before createAdapter, or the setHarmonies
     * call throws.
     */
    private lateinit var harmoniesAdapter: HarmoniesAdapter
    private lateinit var binding : FragmentHarmoniesBinding
    /**
     * The adapter gets this same list, and refreshHarmonies clears and refills it in place, so its
     * indices match the rows that showShades receives.
     */
    private val harmonies = ArrayList<HarmoniesModel>()

    companion object Factory {
        // newInstance also stores the choice in the fragment's arguments, which refreshHarmonies
        // reads, so each page keeps its own set, also after a colour change or recreation.
        private var showFullScheme = true
        // Use this rather than the bare constructor, because refreshHarmonies calls
        // requireArguments, which throws when no arguments bundle was set.
        fun newInstance(fullScheme: Boolean): HarmoniesFragment {
            setShowFullScheme(fullScheme)
            return HarmoniesFragment().apply { arguments = Bundle().apply { putBoolean("fullScheme", fullScheme) } }
        }

        fun setShowFullScheme(fullScheme: Boolean) {
            showFullScheme = fullScheme
        }
    }

    /**
     * Only inflates the binding; the list is set up in onViewCreated, once the activity's colour
     * can be read.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHarmoniesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the base color from the host activity
        val colorCode =
            (requireActivity() as ColorTypesActivity).colorData?.colorCode
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else.
        baseColor = Color.parseColor(colorCode)

        // Initialize the adapter and populate harmonies
        createAdapter()
        // createAdapter must come first: refreshHarmonies ends by handing the list to
        // harmoniesAdapter.
        refreshHarmonies()

        // Set the adapter to the RecyclerView
        binding.recyclerView.adapter = harmoniesAdapter
    }

    // Create the adapter for displaying harmonies
    private fun createAdapter() {
        // The adapter receives the fragment's own harmonies list and this fragment as its click
        // listener.
        harmoniesAdapter = HarmoniesAdapter(requireContext(), harmonies, this)
    }

    /**
     * Callable only after onViewCreated, because refreshHarmonies needs the adapter. It rebuilds
     * the whole set for the new colour, for example "#00FF00", rather than patching entries.
     */
    fun setColorCode(colorCode: String) {
        baseColor = Color.parseColor(colorCode)
        refreshHarmonies()

    }

    // Rebuild the harmonies for the current base color, full or extended set
    private fun refreshHarmonies() {
        // Clearing first stops a second call, such as from setColorCode, from appending a
        // duplicate set after the old one.
        harmonies.clear()
        // A missing key reads as false, which would select the extended set.
        if (requireArguments().getBoolean("fullScheme")) {
            addAllSchemes()
        } else {
            addExtendedSchemes()
        }
        // Passes the same list instance the adapter was built with, after it has been refilled.
        harmoniesAdapter.setHarmonies(harmonies)
    }

    // Add all color schemes
    private fun addAllSchemes() {
        // The first entry is the base colour alone. The 16 calls below follow it, which gives 17
        // harmonies in this order.
        val initialColor = getString(R.string.basic)
        val initialColors = arrayListOf(baseColor)
        harmonies.add(HarmoniesModel(initialColor, initialColors))
        addMonochromatic()
        addShadeScheme()
        addTintScheme()
        addToneScheme()
        addComplementary()
        addAnalogousTwo()
        addAnalogousScheme()
        addAnalogousFour()
        addAccentedAnalogous()
        addSplitComplementary()
        addTriadicScheme()
        addAlternateComplementary()
        addSquareScheme()
        addDoubleComplementary()
        addContrastScheme()
        addHexadicScheme()
    }


    // Add Contrast Scheme
    private fun addContrastScheme() {
        // Builds six colours: the base, then hue +20, +60, +180, +210 and +240, all at the base
        // saturation and value. For hue 200 that gives 200, 220, 260, 20, 50 and 80.
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val contrastColors = ArrayList<Int>()
        contrastColors.add(baseColor)
        contrastColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 20) % 360f, hsv[1], hsv[2]))) // Slight shift
        contrastColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 60) % 360f, hsv[1], hsv[2]))) // Another shift
        contrastColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 180) % 360f, hsv[1], hsv[2]))) // Complementary
        contrastColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 210) % 360f, hsv[1], hsv[2]))) // Complementary adjacent
        contrastColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 240) % 360f, hsv[1], hsv[2]))) // Complementary adjacent
        harmonies.add(HarmoniesModel(getString(R.string.contrast), contrastColors))

    }

    // Add Hexadic Scheme
    private fun addHexadicScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val hexadicColors = ArrayList<Int>()
        // Each pass adds 60 before converting, so the hues run +60 through +360. The sixth one
        // lands back on the base hue.
        for (i in 0 until 6) {
            hsv[0] = (hsv[0] + 60) % 360f
            hexadicColors.add(Color.HSVToColor(hsv))
        }
        // Rotate the list right by one so the last color comes first
        val last: Int = hexadicColors.last()
        // Shifts from the end down to index 1, so no item is overwritten before it is copied. The
        // final order runs from the base hue, then +60 up to +300.
        for (i in hexadicColors.lastIndex downTo 1) {
            hexadicColors[i] = hexadicColors[i - 1]
        }
        hexadicColors[0] = last

        harmonies.add(HarmoniesModel(getString(R.string.hexadic), hexadicColors))

    }

    private fun addAccentedAnalogous() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val accentedAnalogousColors = ArrayList<Int>()
        // Gives four colours in the order +150, base, +180, +210. Since the base hue is below 360,
        // adding a positive offset and taking % 360 keeps each hue in 0 to 360.
        accentedAnalogousColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 150) % 360f, hsv[1], hsv[2]))) // Accent
        accentedAnalogousColors.add(baseColor)
        accentedAnalogousColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 180) % 360f, hsv[1], hsv[2]))) // Complementary
        accentedAnalogousColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 210) % 360f, hsv[1], hsv[2]))) // Complementary + adjacent
        harmonies.add(HarmoniesModel(getString(R.string.accentedAnalogous), accentedAnalogousColors))

    }

    /**
     * For hue 30 the three hues are 180, 30 and 240, which puts the base between its two split
     * partners.
     */
    private fun addSplitComplementary() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val splitComplementaryColors = ArrayList<Int>()
        // Order is +150, base, +210.
        splitComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 150) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Split A
        splitComplementaryColors.add(baseColor) // Base
        splitComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 210) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Split B
        harmonies.add(HarmoniesModel(getString(R.string.splitComplementary), splitComplementaryColors))

    }

    /**
     * Gives four colours: +120, base, +180, +240. For hue 0 that is 120, 0, 180, 240.
     */
    private fun addAlternateComplementary() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val alternateComplementaryColors = ArrayList<Int>()
        alternateComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 120) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Alternate A
        alternateComplementaryColors.add(baseColor) // Base
        alternateComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 180) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Complementary
        alternateComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 240) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Alternate B
        harmonies.add(
            HarmoniesModel(
                getString(R.string.alternateComplementary),
                alternateComplementaryColors
            )
        )

    }

    /**
     * Four hues spaced 90 apart with the base first. For hue 45 they are 45, 135, 225 and 315.
     */
    private fun addSquareScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor) // Base

        // Square colors: hue + 90, + 180, + 270
        schemeColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 90) % 360f, hsv[1], hsv[2])))
        schemeColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 180) % 360f, hsv[1], hsv[2])))
        schemeColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + 270) % 360f, hsv[1], hsv[2])))

        harmonies.add(
            HarmoniesModel(
                getString(R.string.square), schemeColors)
        )
    }

    /**
     * Two complementary pairs, base with +180 and +60 with +240, in the order base, +60, +180,
     * +240.
     */
    private fun addDoubleComplementary() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val doubleComplementaryColors = ArrayList<Int>()
        doubleComplementaryColors.add(baseColor) // Base
        doubleComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 60) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Adjacent 1
        doubleComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 180) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Complementary 1
        doubleComplementaryColors.add(
            Color.HSVToColor(
                floatArrayOf(
                    (hsv[0] + 240) % 360f,
                    hsv[1],
                    hsv[2]
                )
            )
        ) // Adjacent 2
        harmonies.add(HarmoniesModel(getString(R.string.doubleComplementary), doubleComplementaryColors))

    }

    private fun addTriadicScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        // The second step adds 120 to the already shifted hue, so the two extra colours sit at
        // +120 and +240. For hue 300 they are 60 and 180.
        hsv[0] = (hsv[0] + 120) % 360f
        val triadicColor1 = Color.HSVToColor(hsv)
        hsv[0] = (hsv[0] + 120) % 360f
        val triadicColor2 = Color.HSVToColor(hsv)
        // Add the triadic colors to the scheme list
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(triadicColor1)
        schemeColors.add(triadicColor2)
        // Swap the first two colors
        val first = schemeColors[0]
        schemeColors[0] = schemeColors[1]
        schemeColors[1] = first
        harmonies.add(HarmoniesModel(getString(R.string.triadic), schemeColors))

    }

    /**
     * Only the extended set uses this. It builds the base, its +180 complement and a +60
     * neighbour, in that order.
     */
    private fun addSecondaryScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val secondaryColor1 = Color.HSVToColor(floatArrayOf((hsv[0] + 180) % 360f, hsv[1], hsv[2]))
        val secondaryColor2 = Color.HSVToColor(floatArrayOf((hsv[0] + 60) % 360f, hsv[1], hsv[2]))
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(secondaryColor1)
        schemeColors.add(secondaryColor2)
        harmonies.add(HarmoniesModel(getString(R.string.secondaryScheme), schemeColors))

    }

    private fun addAnalogousScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val analogousColor1 = Color.HSVToColor(floatArrayOf((hsv[0] + 30) % 360f, hsv[1], hsv[2]))
        // Adding 360 before % keeps the hue positive. For hue 10 this gives 340 instead of -20.
        val analogousColor2 = Color.HSVToColor(floatArrayOf((hsv[0] - 30 + 360) % 360f, hsv[1], hsv[2]))
        // Add the analogous colors to the scheme list
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(analogousColor1)
        schemeColors.add(analogousColor2)
        // Swap the first two colors
        val first = schemeColors[0]
        // After the swap the order is +30, base, -30.
        schemeColors[0] = schemeColors[1]
        schemeColors[1] = first
        harmonies.add(HarmoniesModel(getString(R.string.analogous), schemeColors))

    }

    private fun addAnalogousFour() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val analogousColor1 = Color.HSVToColor(floatArrayOf((hsv[0] + 20) % 360f, hsv[1], hsv[2]))
        val analogousColor2 = Color.HSVToColor(floatArrayOf((hsv[0] + 60) % 360f, hsv[1], hsv[2]))
        // For hue 5 the four hues end up, after the swap below, as 25, 5, 65 and 345.
        val analogousColor3 = Color.HSVToColor(floatArrayOf((hsv[0] - 20 + 360) % 360f, hsv[1], hsv[2]))
        // Add the analogous colors to the scheme list
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(analogousColor1)
        schemeColors.add(analogousColor2)
        schemeColors.add(analogousColor3)
        // Swap the first two colors
        val first = schemeColors[0]
        schemeColors[0] = schemeColors[1]
        schemeColors[1] = first
        harmonies.add(HarmoniesModel(getString(R.string.analogousFor), schemeColors))

    }

    /**
     * The smallest set: the base and one neighbour 30 degrees further round the hue circle.
     */
    private fun addAnalogousTwo() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val analogousColor = Color.HSVToColor(floatArrayOf((hsv[0] + 30) % 360f, hsv[1], hsv[2]))
        // Add the analogous colors to the scheme list
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(analogousColor)
        harmonies.add(HarmoniesModel(getString(R.string.analogousTwo), schemeColors))
    }

    private fun addComplementary() {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(baseColor, hsl)
        // This rotates the HSL hue, so saturation and lightness stay as they were. Red (0, 1, 0.5)
        // becomes (180, 1, 0.5), which is cyan.
        hsl[0] = (hsl[0] + 180) % 360f
        val complementaryColor = ColorUtils.HSLToColor(hsl)
        // Add the complementary color to the scheme list
        val schemeColors = ArrayList<Int>()
        schemeColors.add(baseColor)
        schemeColors.add(complementaryColor)
        harmonies.add(HarmoniesModel(getString(R.string.complementary), schemeColors))
    }

    /**
     * Keeps hue and saturation and replaces the value with eight fixed steps, so the base's own
     * brightness is not used. A white base has saturation 0, so all eight come out gray.
     */
    private fun addMonochromatic() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val values = floatArrayOf(0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f)
        val colors = ArrayList<Int>()
        for (v in values) {
            // Mutating the shared array is fine here because only index 2 changes, and every pass
            // overwrites it.
            hsv[2] = v
            colors.add(Color.HSVToColor(hsv))
        }
        harmonies.add(HarmoniesModel(getString(R.string.monochromatic), colors))
    }

    /**
     * Ten blends from 0 to 0.9 toward black. blendARGB also mixes alpha, so setAlphaComponent
     * forces each result opaque.
     */
    private fun addShadeScheme() {
        val black = Color.BLACK
        val shades = ArrayList<Int>()

        // Generate shades as darker versions of the base color
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.0f), 255)) // Base color
        // For red (255, 0, 0), a ratio of 0.1 gives red 229.5, which truncates to 229, with green
        // and blue left at 0.
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.1f), 255)) // Slightly darker
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.2f), 255)) // Darker
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.3f), 255)) // Even darker
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.4f), 255)) // More dark
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.5f), 255)) // Intense
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.65f), 255)) // Even darker
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.70f), 255)) // Approaching black
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.80f), 255)) // Nearly black
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, black, 0.90f), 255)) // Almost black
        harmonies.add(HarmoniesModel(getString(R.string.shade), shades))
    }

    /**
     * Eleven blends toward white. Each one gets an explicit alpha from the list below instead of
     * keeping the blended alpha.
     */
    private fun addTintScheme() {
        val shades = ArrayList<Int>()

        // Generate tints by blending with white
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.0f), 255)) // Base color
        // Alpha falls from 255 to 12 as the blend rises, so later tints let the background show
        // through. Red at 0.5 blends to (255, 127, 127) with alpha 38.
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.1f), 242)) // 10% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.15f), 229)) // 15% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.2f), 204)) // 20% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.25f), 178)) // 25% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.3f), 153)) // 30% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.35f), 127)) // 35% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.4f), 102))  // 40% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.45f), 76))  // 45% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.5f), 38))  // 50% white blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, Color.WHITE, 0.55f), 12))  // 55% white blend

        harmonies.add(HarmoniesModel(getString(R.string.tint), shades))
    }

    /**
     * Eleven blends toward Color.GRAY, which is 0xFF888888 (136 per channel). The alpha values are
     * set by hand, not derived.
     */
    private fun addToneScheme() {
        val gray = Color.GRAY
        val shades = ArrayList<Int>()

        // Generate tones by blending with gray
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.0f), 255)) // Base color
        // Alpha also falls from 255 to 114 as the gray blend rises, so later tones are partly
        // see-through.
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.10f), 229)) // 10% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.15f), 216)) // 15% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.20f), 204)) // 20% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.25f), 191)) // 25% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.30f), 178)) // 30% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.35f), 165)) // 35% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.40f), 153))  // 40% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.45f), 140))  // 45% gray blend
        // For red (255, 0, 0) at 0.5 the channels are 195, 68 and 68, and the alpha becomes 127.
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.5f), 127))  // 50% gray blend
        shades.add(ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, gray, 0.55f), 114))  // 55% gray blend

        harmonies.add(HarmoniesModel(getString(R.string.tone), shades))
    }

    // Extended Color Schemes
    private fun addExtendedSchemes() {
        // Seven harmonies in this order; the hue schemes from addAllSchemes are not included,
        // apart from addSecondaryScheme.
        addMetallicScheme()
        addPastelScheme()
        addBlackAndWhiteScheme()
        addEarthToneScheme()
        addNeonScheme()
        addSecondaryScheme()
        addRainbowScheme()
    }

    // Metallic Scheme
    private fun addMetallicScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        // Nine colours, with the base hue kept and its saturation and value dropped. Saturation
        // steps in the outer loop, so the first three are (0.3, 0.5), (0.3, 0.7) and (0.3, 0.9).
        val saturations = floatArrayOf(0.3f, 0.5f, 0.7f)
        val values = floatArrayOf(0.5f, 0.7f, 0.9f)
        val metallicColors = ArrayList<Int>()
        for (s in saturations) {
            for (v in values) {
                metallicColors.add(Color.HSVToColor(floatArrayOf(hsv[0], s, v)))
            }
        }
        harmonies.add(HarmoniesModel(getString(R.string.metallicScheme), metallicColors))
    }

    // Earth Tone Scheme
    private fun addEarthToneScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        // These hues are fixed, and the base supplies only saturation and value. A base with s=0.8
        // and v=1 gives six colours with s=0.4 and v=0.8.
        val earthHues = floatArrayOf(35f, 60f, 120f, 150f, 180f, 220f)
        val earthTones = ArrayList<Int>()
        for (hue in earthHues) {
            earthTones.add(Color.HSVToColor(floatArrayOf(hue, hsv[1] * 0.5f, hsv[2] * 0.8f)))
        }
        harmonies.add(HarmoniesModel(getString(R.string.earthToneScheme), earthTones))
    }

    // Neon Scheme
    private fun addNeonScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val neonHues = floatArrayOf(50f, 100f, 150f, 200f)
        val neonColors = ArrayList<Int>()
        for (hue in neonHues) {
            // The four hues are fixed, and the base's saturation and value are scaled by 1.4. A
            // base at 0.5 and 0.5 gives 0.7 and 0.7.
            neonColors.add(Color.HSVToColor(floatArrayOf(hue, hsv[1] * 1.4f, hsv[2] * 1.4f)))
        }
        harmonies.add(HarmoniesModel(getString(R.string.neonScheme), neonColors))
    }

    // Pastel Scheme: step saturation down and lightness up over seven colors
    private fun addPastelScheme() {
        val hsl = FloatArray(3)
        // s and v in the loop are HSL saturation and lightness.
        ColorUtils.colorToHSL(baseColor, hsl)

        // Seven steps run from i=0 to 6, so the last lightness is l + 6(1 - l)/7 and never quite
        // reaches 1.
        val n = 7
        // With saturation 0.7 the step is 0.1, giving 0.7 down to 0.1. A step below 0.05, for any
        // saturation under 0.35, is raised to 0.05.
        val dS = (hsl[1] / n).coerceAtLeast(0.05f)
        val dV = (1.0f - hsl[2]) / n

        val pastelColors = ArrayList<Int>()
        for (i in 0 until n) {
            // With lightness 0.3, dV is 0.1, so the lightness climbs 0.3, 0.4, up to 0.9 while the
            // saturation falls.
            val s = hsl[1] - i * dS
            val v = hsl[2] + i * dV
            val newHsl = floatArrayOf(hsl[0], s, v)
            pastelColors.add(ColorUtils.HSLToColor(newHsl))
        }
        harmonies.add(HarmoniesModel(getString(R.string.pastelScheme), pastelColors))
    }



    // Black and White Scheme
    private fun addBlackAndWhiteScheme() {
        // Only the saturation matrix is used below, to take weights from its first row. The paint
        // and its filter are not applied to any colour here.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        // The filter's matrix gives the base colour's gray: every row weighs red, green and blue alike.
        val m = matrix.array
        // Takes the first three entries of the matrix's red row as the weights for red, green and
        // blue, and truncates the sum to an int gray level.
        val gray = (m[0] * Color.red(baseColor) + m[1] * Color.green(baseColor) + m[2] * Color.blue(baseColor)).toInt()
        val grayBase = Color.argb(Color.alpha(baseColor), gray, gray, gray)
        val bwColors = ArrayList<Int>()
        for (i in 0 until 10) {
            // The factor i/9 runs from 0 to 1, so the alpha rises from 0 to the base's own alpha.
            // An opaque base at i=3 gets alpha 85.
            bwColors.add(scaleAlpha(grayBase, i / 9f))
        }
        harmonies.add(HarmoniesModel(getString(R.string.blackAndWhiteScheme), bwColors))
    }

    // Rainbow Scheme
    private fun addRainbowScheme() {
        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        val rainbowColors = ArrayList<Int>()
        // The step is 180/3.5, about 51.43 degrees, so seven hues cover 0 to about 308.6 past the
        // base. For hue 0 they are 0, 51.4, 102.9, 154.3, 205.7, 257.1 and 308.6.
        for (i in 0 until 7) {
            rainbowColors.add(Color.HSVToColor(floatArrayOf((hsv[0] + i * (180 / 3.5f)) % 360f, hsv[1], hsv[2])))
        }
        harmonies.add(HarmoniesModel(getString(R.string.rainbowScheme), rainbowColors))
    }

    // Utility function to scale alpha
    private fun scaleAlpha(color: Int, factor: Float): Int {
        // Multiplies only the alpha and truncates; red, green and blue pass through unchanged.
        // Alpha 200 with factor 0.5 gives 100.
        return Color.argb(
            (Color.alpha(color) * factor).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }



    // Pass the clicked harmony's colors as hex codes to the activity
    override fun showShades(position: Int) {

        // position must be a valid index into the current harmonies list, since it comes from the
        // adapter that shows this list.
        val shades = harmonies[position].lstColorShade
        val hexCodes = ArrayList<String>()

        for (shade in shades) {
            // Masking with 0xFFFFFF drops alpha, so a tint such as 0x26FF7F7F is exported as
            // "#FF7F7F". %06X pads with zeros, so 0xFF000080 becomes "#000080".
            val rgbHex = String.format("#%06X", shade and 0xFFFFFF)
            hexCodes.add(rgbHex)
        }

        // This cast, like the one in onViewCreated, requires the host to be a ColorTypesActivity
        // and throws ClassCastException otherwise.
        val activity = requireActivity() as ColorTypesActivity
        activity.setColorList(hexCodes)
    }
}
