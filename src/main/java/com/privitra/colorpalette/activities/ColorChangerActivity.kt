/*
 * Lets the user adjust one colour of a stored comma-separated colour list, then writes the list
 * back to the database. The hex string colorCode is the shared state. RGB sliders, HSL sliders and
 * the box picker each read their own values from it and write a new hex back into it, and
 * setColorInPreviewView redraws the preview from it. In both slider modes the same three SeekBars
 * are used, and isUpdating stops their listeners from reacting while a mode switch sets their
 * progress. init must read the intent extras first, because every later step parses colorCode or
 * checks comeFrom.
 */
package com.privitra.colorpalette.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import picker.ColorSelectorBuilder
import com.privitra.colorpalette.R
import app.ui.binding.ColorChangerBinding
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import interfaces.ActivityPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.ActivityHelper
import app.dialog.findClosestColorName
import app.dialog.getContrastColor
import app.dialog.showDropdownMenu
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Also serves as its own ActivityPresenter and as the single click listener for the toolbar and
 * the colour-type selector.
 */
class ColorChangerActivity : BaseActivity<ColorChangerBinding>(ColorChangerBinding::inflate),
    ActivityPresenter, View.OnClickListener {

    /**
     * With "COME_FROM_COLOR_LIST_FOR_ADD" the toolbar reads as add and saving appends; with the
     * default, saving overwrites the entry at editColorPosition and returns with back.
     */
    var comeFrom = "COME_FROM_COLOR_LIST_FOR_EDIT"
        private set
    /**
     * Index into the split colorListString of the entry replaced on save in edit mode; it must be
     * below the number of entries.
     */
    private var editColorPosition = 0
    private lateinit var colorDataModel: ColorDataModel
    private lateinit var colorHistoryModel: ColorHistoryModel
    /**
     * Uppercase "#RRGGBB" without alpha; every mode converts from and back to this value.
     */
    private var colorCode = ""
    /**
     * 1 is RGB, 2 is HSL and 3 is the box picker, as dispatched in onTypeSelected.
     */
    private var colorType: Int = 1
    /**
     * Channels range over 0–255; they are re-read from colorCode whenever RGB mode is shown.
     */
    private var red = 255
    private var green = 255
    private var blue = 255
    /**
     * Hue is in degrees 0–360, while saturation and lightness are fractions 0–1 rounded to two
     * decimals.
     */
    private var hue = 360f
    private var saturation = 1f
    private var lightness = 1f
    /**
     * While true, the seekbar listeners return at once, so progress set in code is not taken as a
     * user edit.
     */
    private var isUpdating = false
    /**
     * Built once in init and set as the first bar's background whenever HSL mode is shown.
     */
    private var hueGradientDrawable: LayerDrawable? = null

    /**
     * Passed to showDropdownMenu and called with the chosen mode. Mode 3 leaves the slider maxima
     * as they were, since updateSeekBarMax has no case for it.
     */
    private val onTypeSelected: (Int) -> Unit = {
        colorType = it
        isUpdating = true
        updateSeekBarMax()
        when (colorType) {
            1 -> updateRgbViews()
            2 -> updateHslViews()
            3 -> {
                binding.selectColorTypeText.text = getString(R.string.BOX)
                binding.boxColorLayout.visibility = View.VISIBLE
                binding.rgbLayout.visibility = View.INVISIBLE
                binding.colorValueLayout.visibility = View.INVISIBLE
                setUpColorPicker()
            }
        }
        isUpdating = false
    }

    /**
     * updateSeekBarMax must come before updateRgbViews, or progress 255 would be clamped by a
     * SeekBar's default max of 100. The listeners are attached only afterwards, so the initial
     * progress values set no colour.
     */
    private fun init() {
        readIntentExtras()
        setUpToolbar()
        setUpClickListeners()
        updateSeekBarMax()
        updateRgbViews()
        setUpSeekBarListeners()
        updateRedGradient()
        updateGreenGradient()
        updateBlueGradient()
        createHueGradient()
        loadBannerAd()
    }

    /**
     * In HSL mode the first bar spans hue degrees, and the other two span saturation and lightness
     * as percentages.
     */
    private fun updateSeekBarMax() {
        when (colorType) {
            1 -> {
                binding.redSeekBar.max = 255
                binding.greenSeekBar.max = 255
                binding.blueSeekBar.max = 255
            }
            2 -> {
                binding.redSeekBar.max = 360
                binding.greenSeekBar.max = 100
                binding.blueSeekBar.max = 100
            }
        }
    }

    /**
     * Restores the colour held in colorDataModel, which is the one received through the intent,
     * then redraws whichever mode is active; any other mode value sets the box picker up again.
     */
    private fun reloadColorViews() {
        colorCode = colorDataModel.colorCode
        binding.colorPreview.setCardBackgroundColor(Color.parseColor(colorCode))
        binding.colorCodeText.text = colorCode
        binding.colorNameText.text = colorDataModel.colorName

        when (colorType) {
            1 -> {
                updateRgbViews()
            }
            2 -> {
                updateHslViews()
            }
            else -> {
                setUpColorPicker()
            }
        }
    }

    /**
     * The "COLOR_CODE" extra carries a whole ColorDataModel and falls back to white when absent.
     * "COLOR_HISTORY_MODEL" has no fallback, so the non-null cast requires it.
     */
    private fun readIntentExtras() {

        colorDataModel =
            (intent.getSerializableExtra("COLOR_CODE")
                ?: ColorDataModel(
                    "#FFFFFF", "White"
                )) as ColorDataModel


        colorHistoryModel = intent.getSerializableExtra("COLOR_HISTORY_MODEL") as ColorHistoryModel
        comeFrom = intent.getStringExtra("COME_FROM") ?: "COME_FROM_COLOR_LIST_FOR_EDIT"
        editColorPosition = intent.getIntExtra("EDIT_COLOR_POSITION", 0)
        colorCode = colorDataModel.colorCode
        binding.colorPreview.setCardBackgroundColor(Color.parseColor(colorCode))
        binding.colorCodeText.text = colorCode
        binding.colorNameText.text = colorDataModel.colorName
        binding.colorNameText.setTextColor(getContrastColor(colorCode))
        binding.colorCodeText.setTextColor(getContrastColor(colorCode))


        // Seeds red, green and blue so the gradients that init builds next match the starting
        // colour.
        readRgbFromColor()
    }

    /**
     * For #FF0000, colorToHSL gives [0, 1, 0.5], so hue is 0, saturation 1.0 and lightness 0.5. A
     * lightness of 0.50196 becomes round(50.196) / 100 = 0.5, which matches the percent slider.
     */
    private fun readHslFromColor() {
        val colorInt = Color.parseColor(colorCode)

        val hslArray = FloatArray(3)

        // Convert the color to HSL
        ColorUtils.colorToHSL(colorInt, hslArray)

        // Access the H, S, and L values
        hue = hslArray[0].roundToInt().toFloat()  // Ranges from 0 to 360
        saturation = round(hslArray[1] * 100) / 100f  // Ranges from 0 to 1
        lightness = round(hslArray[2] * 100) / 100f   // Ranges from 0 to 1

    }

    /**
     * Masking drops the alpha byte: HSLToColor(0, 1, 0.5) is 0xFFFF0000, and 0xFF0000 formats as
     * "#FF0000".
     */
    private fun updateColorFromHsl() {
        val color = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, lightness))
        colorCode = String.format("#%06X", 0xFFFFFF and color)
    }

    private fun readRgbFromColor() {
        val colorInt = Color.parseColor(colorCode)

        red = Color.red(colorInt)
        green = Color.green(colorInt)
        blue = Color.blue(colorInt)
    }

    /**
     * The seven colour resources become the stops of the gradient in layer 0 of
     * drawable_seekbar_progress, which has to be a GradientDrawable for the cast. A width of -1
     * leaves the width to the view, and the height comes from xxlargePadding.
     */
    private fun createHueGradient() {

        // Fetching the colors
        val color1 = ContextCompat.getColor(this, R.color.hueColor1)
        val color2 = ContextCompat.getColor(this, R.color.hueColor2)
        val color3 = ContextCompat.getColor(this, R.color.hueColor3)
        val color4 = ContextCompat.getColor(this, R.color.hueColor4)
        val color5 = ContextCompat.getColor(this, R.color.hueColor5)
        val color6 = ContextCompat.getColor(this, R.color.hueColor6)
        val color7 = ContextCompat.getColor(this, R.color.hueColor7)

        val hueColors = intArrayOf(color1, color2, color3, color4, color5, color6, color7)

        // Obtain the LayerDrawable from the drawable resource
        val hueLayer = ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        // Extract the GradientDrawable from the LayerDrawable
        val topLayer = hueLayer.getDrawable(0) as GradientDrawable

        // Setting the gradient colors
        topLayer.setSize(-1, resources.getDimension(R.dimen.xxlargePadding).toInt())
        topLayer.colors = hueColors
        hueLayer.setDrawable(0, topLayer)
        hueLayer.mutate()
        hueGradientDrawable = hueLayer
    }

    /**
     * Re-reads the channels from colorCode, so a colour made in HSL or box mode carries over.
     * Rebuilding the three channel gradients also replaces the hue background on the first bar.
     */
    private fun updateRgbViews() {
        binding.boxColorLayout.visibility = View.GONE
        binding.rgbLayout.visibility = View.VISIBLE
        binding.colorValueLayout.visibility = View.VISIBLE

        readRgbFromColor()

        binding.selectColorTypeText.text = getString(R.string.rgb)

        binding.redTitle.text = getString(R.string.red)
        binding.greenTitle.text = getString(R.string.green)
        binding.blueTitle.text = getString(R.string.blue)
        binding.redSeekBar.progress = red
        binding.greenSeekBar.progress = green
        binding.blueSeekBar.progress = blue

        updateRedGradient()
        updateGreenGradient()
        updateBlueGradient()

        binding.rOrHText.text = red.toString()
        binding.gOrSText.text = green.toString()
        binding.bOrLText.text = blue.toString()

        updateTextContrast()

    }

    /**
     * Converting to HSL and back snaps colorCode to the rounded HSL values, so the hex can shift
     * slightly on entering this mode. Saturation 0.57 sets progress 57 and shows "0.57"; hue shows
     * as, for example, "210.0".
     */
    private fun updateHslViews() {
        binding.boxColorLayout.visibility = View.GONE
        binding.rgbLayout.visibility = View.VISIBLE
        binding.colorValueLayout.visibility = View.VISIBLE

        readHslFromColor()
        updateColorFromHsl()

        binding.redSeekBar.background = hueGradientDrawable
        updateSaturationGradient()
        updateLightnessGradient()

        binding.selectColorTypeText.text = getString(R.string.HSL)
        binding.redTitle.text = getString(R.string.H)
        binding.greenTitle.text = getString(R.string.S)
        binding.blueTitle.text = getString(R.string.L)
        binding.redSeekBar.progress = hue.toInt()
        binding.greenSeekBar.progress = (saturation * 100).toInt()
        binding.blueSeekBar.progress = (lightness * 100).toInt()
        binding.rOrHText.text = hue.toString()
        binding.gOrSText.text = saturation.toString()
        binding.bOrLText.text = lightness.toString()

    }

    private fun setUpClickListeners() {
        binding.toolbar.resetButton.setOnClickListener(this)
        binding.toolbar.backButton.setOnClickListener(this)
        binding.llColorType.setOnClickListener(this)
        binding.toolbar.saveButton.setOnClickListener(this)
    }

    /**
     * Each bar has one meaning per mode, chosen by colorType when a change arrives; in mode 3
     * changes are ignored.
     */
    private fun setUpSeekBarListeners() {

        // Red Seekbar
        binding.redSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isUpdating) return
                when (colorType) {
                    1 -> {
                        // RGB Mode → update Red
                        red = progress
                        onRgbChanged()
                        // The red bar's own gradient leaves red out, so only the two bars whose
                        // gradients contain red are redrawn.
                        updateGreenGradient()
                        updateBlueGradient()
                    }
                    2 -> {
                        // HSL Mode → update Hue
                        hue = progress.toFloat()
                        binding.rOrHText.text = hue.toString()
                        updateSaturationGradient()
                        // For black, white or grey, colorToHSL reports hue 0, and hue 360 reads
                        // back as 0. Running onHslChanged in those cases would snap the hue slider
                        // back to 0, so only the label and saturation bar change.
                        if (lightness <= 0f || lightness == 1f || hue > 359 || saturation == 0f)
                            return
                        onHslChanged()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Green Seekbar
        binding.greenSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isUpdating) return
                when (colorType) {
                    1 -> {
                        // RGB Mode → update Green
                        green = progress
                        onRgbChanged()
                        updateRedGradient()
                        updateBlueGradient()
                    }
                    2 -> {
                        // HSL Mode → update Saturation
                        saturation = progress / 100f
                        binding.gOrSText.text = saturation.toString()
                        // At lightness 0 or 1 the read-back saturation would be 0 and would jump
                        // the slider, so the colour is left unchanged.
                        if (lightness <= 0f || lightness == 1f)
                            return
                        onHslChanged()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Blue Seekbar
        binding.blueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isUpdating) return
                when (colorType) {
                    1 -> {
                        // RGB Mode → update Blue
                        blue = progress
                        onRgbChanged()
                        updateRedGradient()
                        updateGreenGradient()
                    }
                    2 -> {
                        // HSL Mode → update Lightness
                        lightness = progress / 100f
                        binding.bOrLText.text = lightness.toString()
                        // There is no guard here; onHslChanged itself restores saturation when
                        // lightness reaches 0.
                        onHslChanged()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


    }

    /**
     * Runs from grey to full saturation at the current hue and lightness, so it must be rebuilt
     * whenever either of those changes.
     */
    private fun updateSaturationGradient() {
        val startColor = ColorUtils.HSLToColor(floatArrayOf(hue, 0f, lightness))
        val endColor = ColorUtils.HSLToColor(floatArrayOf(hue, 1f, lightness))

        // Fetching the colors
        val colors = intArrayOf(startColor, endColor)

        // Obtain the LayerDrawable from the drawable resource
        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        // Extract the GradientDrawable from the LayerDrawable
        val topLayer = layerDrawable.getDrawable(0) as GradientDrawable

        // Setting the gradient colors
        topLayer.setSize(
            -1,
            resources.getDimension(R.dimen.xxlargePadding).toInt()
        )
        topLayer.colors = colors
        layerDrawable.setDrawable(0, topLayer)
        layerDrawable.mutate()
        binding.greenSeekBar.background = layerDrawable
    }


    /**
     * Three stops run black, then the current colour, then white, so the middle of the bar tracks
     * hue and saturation.
     */
    private fun updateLightnessGradient() {
        val startColor = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, 0f))
        val centerColor = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, lightness))
        val endColor = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, 1f))

        val colors = intArrayOf(startColor, centerColor, endColor)
        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        val topLayer = layerDrawable.getDrawable(0) as GradientDrawable
        topLayer.setSize(
            -1,
            resources.getDimension(R.dimen.xxlargePadding).toInt()
        )
        topLayer.colors = colors
        layerDrawable.setDrawable(0, topLayer)
        layerDrawable.mutate()
        binding.blueSeekBar.background = layerDrawable
    }

    /**
     * Only blue varies along the bar; with red 255 and green 0 it runs from #FF0000 to #FF00FF.
     */
    private fun updateBlueGradient() {
        val startColor = Color.rgb(red, green, 0)
        val endColor = Color.rgb(red, green, 255)

        val colors = intArrayOf(startColor, endColor)
        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        val topLayer = layerDrawable.getDrawable(0) as GradientDrawable
        topLayer.setSize(
            -1,
            resources.getDimension(R.dimen.xxlargePadding).toInt()
        )
        topLayer.colors = colors
        layerDrawable.setDrawable(0, topLayer)
        layerDrawable.mutate()
        binding.blueSeekBar.background = layerDrawable
    }

    /**
     * Green varies from 0 to 255 while red and blue stay at their current values.
     */
    private fun updateGreenGradient() {
        val startColor = Color.rgb(red, 0, blue)
        val endColor = Color.rgb(red, 255, blue)

        val colors = intArrayOf(startColor, endColor)
        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        val topLayer = layerDrawable.getDrawable(0) as GradientDrawable
        topLayer.setSize(
            -1,
            resources.getDimension(R.dimen.xxlargePadding).toInt()
        )
        topLayer.colors = colors
        layerDrawable.setDrawable(0, topLayer)
        layerDrawable.mutate()
        binding.greenSeekBar.background = layerDrawable
    }

    /**
     * Red varies from 0 to 255 while green and blue stay at their current values.
     */
    private fun updateRedGradient() {
        val startColor = Color.rgb(0, green, blue)
        val endColor = Color.rgb(255, green, blue)

        val colors = intArrayOf(startColor, endColor)
        val layerDrawable =
            ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable

        val topLayer = layerDrawable.getDrawable(0) as GradientDrawable
        topLayer.setSize(
            -1,
            resources.getDimension(R.dimen.xxlargePadding).toInt()
        )
        topLayer.colors = colors
        layerDrawable.setDrawable(0, topLayer)
        layerDrawable.mutate()
        binding.redSeekBar.background = layerDrawable
    }

    /**
     * Round-trips HSL, then the hex, then HSL again, so the slider values become those the
     * six-digit hex can actually hold before the progress is reset to them.
     */
    fun onHslChanged() {

        updateColorFromHsl()
        readHslFromColor()
        updateTextContrast()

        // At black, readHslFromColor reports saturation 0; restoring 1 keeps the saturation bar
        // from dropping to its start. For example, lightness 0.004 becomes (0.4).toInt() = 0.
        if ((lightness * 100f).toInt() == 0) {
            saturation = 1f
        }

        binding.redSeekBar.progress = hue.toInt()
        binding.greenSeekBar.progress = (saturation * 100f).toInt()
        binding.blueSeekBar.progress = (lightness * 100f).toInt()

        updateSaturationGradient()
        updateLightnessGradient()

        setColorInPreviewView()
    }

    /**
     * Red 18, green 52 and blue 86 give 0xFF123456, masked and formatted as "#123456". The labels
     * update at once, while the preview and name follow from the background lookup.
     */
    fun onRgbChanged() {
        val color: Int = Color.rgb(red, green, blue)
        // Convert the result to a hex string in the format #RRGGBB
        colorCode = String.format("#%06X", (0xFFFFFF and color))

        setColorInPreviewView()
        // Update the UI elements
        binding.rOrHText.text = red.toString()
        binding.gOrSText.text = green.toString()
        binding.bOrLText.text = blue.toString()
    }

    /**
     * Dispatches by comparing the clicked view with each bound view.
     */
    override fun onClick(view: View?) {

        when (view) {
            binding.toolbar.resetButton -> {
                reloadColorViews()
            }

            binding.toolbar.backButton -> {
                onBackPressed()
            }

            binding.llColorType -> {
                showDropdownMenu(binding.llColorType, this, onTypeSelected, binding.llColorType.width, binding.ivDownArrow)
            }

            binding.toolbar.saveButton -> {
                updateColorInDatabase()
            }
        }
    }

    /**
     * Add mode appends ",#RRGGBB". Edit mode splits on commas, replaces one entry and joins again,
     * so "#111111,#222222" with position 1 and "#ABCDEF" becomes "#111111,#ABCDEF".
     */
    private fun updateColorInDatabase() {
        binding.progressBar.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            val colorDatabase = ColorDatabase.getInstance(this@ColorChangerActivity)

            val updatedColorListString = if (comeFrom == "COME_FROM_COLOR_LIST_FOR_ADD") {
                "${colorHistoryModel.colorListString},$colorCode"
            } else {
                val colorList = colorHistoryModel.colorListString.split(",").toMutableList()
                colorList[editColorPosition] = colorCode
                val stringBuilder = StringBuilder()
                colorList.forEach { color -> stringBuilder.append(color).append(",") }
                // Removes the comma left after the last entry.
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                stringBuilder.toString()
            }
            // Stored as epoch milliseconds in text form.
            colorHistoryModel.modifyTime = System.currentTimeMillis().toString()
            colorHistoryModel.colorListString = updatedColorListString
            // If no database instance is returned, the write is skipped and the screen still
            // closes as after a save.
            colorDatabase?.colorDao()?.updateColorHistory(colorHistoryModel)
            // Views and the activity result must be handled on the main thread.
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE

                colorDataModel.colorCode = colorCode
                // The name is whatever the last finished name lookup put into the text view.
                colorDataModel.colorName = binding.colorNameText.text.toString()

                // Any comeFrom other than edit returns both updated models to the caller with
                // RESULT_OK.
                if (comeFrom == "COME_FROM_COLOR_LIST_FOR_EDIT") {
                    onBackPressed()
                } else {
                    val intent = Intent()
                    intent.putExtra("COLOR_CODE", colorDataModel)
                    intent.putExtra("COLOR_HISTORY_MODEL", colorHistoryModel)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }

        }

    }

    /**
     * Reloads the banner when the presenter reports completion.
     */
    override fun onComplete() {
        loadBannerAd()
    }

    /**
     * Passes the banner view from the ad layout to ActivityHelper.loadBanner.
     */
    private fun loadBannerAd() {
        ActivityHelper.loadBanner(this, binding.rlAds.bannerAdView)
    }

    /**
     * Gives the picker's hue bar the same seven-stop gradient as createHueGradient. The picker is
     * built in a pre-draw callback because only then is colorViewLayout measured, and before
     * layout its height is 0.
     */
    private fun setUpColorPicker() {
        // Fetching the colors
        val color1 = ContextCompat.getColor(this, R.color.hueColor1)
        val color2 = ContextCompat.getColor(this, R.color.hueColor2)
        val color3 = ContextCompat.getColor(this, R.color.hueColor3)
        val color4 = ContextCompat.getColor(this, R.color.hueColor4)
        val color5 = ContextCompat.getColor(this, R.color.hueColor5)
        val color6 = ContextCompat.getColor(this, R.color.hueColor6)
        val color7 = ContextCompat.getColor(this, R.color.hueColor7)

        val hueColors = intArrayOf(color1, color2, color3, color4, color5, color6, color7)

        val hueLayer = ContextCompat.getDrawable(this, R.drawable.drawable_seekbar_progress) as LayerDrawable
        val topLayer = hueLayer.getDrawable(0) as GradientDrawable
        topLayer.setSize(-1, resources.getDimension(R.dimen.xxlargePadding).toInt())
        topLayer.colors = hueColors
        hueLayer.setDrawable(0, topLayer)
        hueLayer.mutate()
        binding.sbColorPicker.background = hueLayer

        binding.colorViewLayout.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val height = binding.colorViewLayout.height
                    // Removing the listener first makes each callback build the picker once; each
                    // call to this method adds a fresh callback.
                    binding.colorViewLayout.viewTreeObserver.removeOnPreDrawListener(this)

                    ColorSelectorBuilder(
                        context = this@ColorChangerActivity,
                        cursorImageView = binding.ivCursorColorPicker,
                        colorPickerView = binding.colorPickerView,
                        colorHueSeekBar = binding.sbColorPicker,
                        centerCursor = true,
                        finalHeight = height
                    )
                        .setInitialColor(Color.parseColor(colorCode))
                        .setOnColorPickedListener(object : ColorSelectorBuilder.OnColorPickedListener {
                            // The picker only changes colorCode; red, green and blue catch up when
                            // RGB mode is shown again.
                            override fun onColorPicked(color: Int) {
                                colorCode = String.format("#%06X", 0xFFFFFF and color)
                                setColorInPreviewView()
                            }
                        })
                        .show()

                    // Returning true lets the pending frame draw.
                    return true
                }
            })
    }


    /**
     * Reads comeFrom, so it must run after readIntentExtras.
     */
    private fun setUpToolbar() {
        binding.toolbar.saveButton.visibility = View.VISIBLE
        binding.toolbar.resetButton.visibility = View.VISIBLE
        if (comeFrom == "COME_FROM_COLOR_LIST_FOR_ADD") {
            binding.toolbar.titleText.text = getString(R.string.addColor)
            binding.toolbar.saveButton.text = getString(R.string.add)
        } else {
            binding.toolbar.titleText.text = getString(R.string.editColor)
        }
    }

    /**
     * Uses the 0.299/0.587/0.114 luma weights. #808080 gives 128/255 ≈ 0.502, so the code text
     * turns black. The locals shadow the channel fields and leave them unchanged.
     */
    private fun updateTextContrast() {
        val colorInt = Color.parseColor(colorCode)

        val red = Color.red(colorInt)
        val green = Color.green(colorInt)
        val blue = Color.blue(colorInt)

        // Calculate luminance using the formula:
        // 0.299 * R + 0.587 * G + 0.114 * B
        val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255

        // Set the text color based on the luminance
        val textColor = if (luminance >= 0.50) Color.BLACK else Color.WHITE

        // Apply the color to the text views
        binding.colorCodeText.setTextColor(textColor)
    }

    /**
     * The activity serves as its own presenter.
     */
    override fun getPresenter(): ActivityPresenter
        = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun setColorInPreviewView() {

        // The closest-name lookup runs off the main thread, and the views are only touched back on
        // Main, by the lookup for the colour still shown; lookups may finish out of order.
        val code = colorCode
        CoroutineScope(Dispatchers.IO).launch {
            val colorName = findClosestColorName(Color.parseColor(code), this@ColorChangerActivity)
            withContext(Dispatchers.Main) {
                // A newer colour set while this lookup ran makes its result stale, so it is
                // dropped.
                if (code != colorCode) return@withContext
                binding.colorCodeText.text = colorCode
                binding.colorNameText.text = colorName
                binding.colorNameText.setTextColor(getContrastColor(colorCode))
                binding.colorCodeText.setTextColor(getContrastColor(colorCode))
                binding.colorPreview.setCardBackgroundColor(Color.parseColor(colorCode))

            }
        }

    }
}
