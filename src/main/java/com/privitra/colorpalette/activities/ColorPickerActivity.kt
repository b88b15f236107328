/*
 * Lets the user pick colours on a hue bar and a picker surface, collect up to ten of them, and
 * save the set to the local database. onCreate calls init, which reads the launch extra, wires up
 * the views and builds the picker once the picker area has been measured. Each pick updates
 * currentColor, and the add button appends currentColor to selectedColors, whose size decides
 * which swatch card is revealed. The next button stores the list on an IO coroutine. If the screen
 * was opened from the chooser, the list is saved as a named palette; otherwise it is saved as a
 * history row and a preview screen opens, and an OK result from that screen closes this one too.
 */
package com.privitra.colorpalette.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.privitra.colorpalette.R
import app.ui.binding.ActivityColorPickerBinding
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel
import interfaces.ActivityPresenter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.ColorSelectorBuilder
import app.dialog.ActivityHelper
import app.dialog.findClosestColorName
import app.dialog.showSavePaletteDialog

/**
 * Handles all of its own clicks through onClick, and as the ActivityPresenter its onComplete
 * callback reruns showAd.
 */
class ColorPickerActivity : BaseActivity<ActivityColorPickerBinding>(ActivityColorPickerBinding::inflate),
    ActivityPresenter, View.OnClickListener {
    /**
     * Hex string of the colour now shown in the preview, in "#RRGGBB" form. It stays empty until
     * setupColorPicker sets the starting value, and addColor("") appends whatever it holds at that
     * moment.
     */
    private var currentColor = ""
    /**
     * False while the five-colour row is shown; true while the ten-colour layout is shown.
     */
    private var isFlipped = false
    /**
     * Becomes false only when the screen was opened from the chooser, so onBackPressed shows an
     * interstitial only for the other entry path.
     */
    private var shouldGoHome = true
    /**
     * Read from the boolean "COME_FROM" extra. It picks the palette-save branch over the
     * history-save branch in insertColorInDatabase.
     */
    private var cameFromChooser = false
    /**
     * Ordered hex strings, capped at ten by addColor; the colour at index i goes to swatch card
     * i+1.
     */
    private val selectedColors = arrayListOf<String>()

    /**
     * Registered as the activity is constructed, so the launcher exists before any launch; every
     * result is passed to handleActivityResult.
     */
    private val colorResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    /**
     * INVISIBLE rather than GONE keeps each hidden layout's space, so the screen does not reflow
     * when the user switches between the two views.
     */
    private fun toggleViews() {
        if (isFlipped) {
            binding.buttonWithFiveColor.visibility = View.VISIBLE
            binding.tenColorLayout.visibility = View.INVISIBLE
            isFlipped = false
        } else {
            binding.buttonWithFiveColor.visibility = View.INVISIBLE
            binding.tenColorLayout.visibility = View.VISIBLE
            isFlipped = true
        }
    }

    private fun setClickListeners() {
        binding.toolbarBinding.backButton.setOnClickListener(this)
        binding.expandFiveImage.setOnClickListener(this)
        binding.minimizeImage.setOnClickListener(this)
        binding.addColorLayout.setOnClickListener(this)
        binding.nextLayout.setOnClickListener(this)
    }

    /**
     * readIntentExtras runs first, so cameFromChooser and shouldGoHome are set before any click
     * can reach insertColorInDatabase or onBackPressed.
     */
    private fun init() {
        readIntentExtras()
        setUpToolbar()
        setClickListeners()
        setupSeekBarGradient()
        setupColorPicker()
        showAd()
    }

    /**
     * Fills only the slot for the colour just appended, keyed by the list size, so it must run
     * once after each add. For example, a size of 3 reveals colorLayout3 and colorLayout03 and
     * paints both colorCard03 and colorCard3 with selectedColors[2]. Sizes 1 to 5 also paint a
     * card in the five-colour row, while sizes 6 to 10 paint only the ten-colour layout. Any other
     * size returns with nothing changed.
     */
    private fun updateColorCards() {
        val cardViewToUpdate: CardView
        val colorToSet: String

        when (selectedColors.size) {
            1 -> {
                binding.colorLayout01.visibility = View.VISIBLE
                binding.colorLayout1.visibility = View.VISIBLE
                binding.colorCard01.setCardBackgroundColor(Color.parseColor(selectedColors[0]))
                cardViewToUpdate = binding.colorCard1
                colorToSet = selectedColors[0]
            }

            2 -> {
                binding.colorLayout2.visibility = View.VISIBLE
                binding.colorLayout02.visibility = View.VISIBLE
                binding.colorCard02.setCardBackgroundColor(Color.parseColor(selectedColors[1]))
                cardViewToUpdate = binding.colorCard2
                colorToSet = selectedColors[1]
            }

            3 -> {
                binding.colorLayout3.visibility = View.VISIBLE
                binding.colorLayout03.visibility = View.VISIBLE
                binding.colorCard03.setCardBackgroundColor(Color.parseColor(selectedColors[2]))
                cardViewToUpdate = binding.colorCard3
                colorToSet = selectedColors[2]
            }

            4 -> {
                binding.colorLayout4.visibility = View.VISIBLE
                binding.colorLayout04.visibility = View.VISIBLE
                binding.colorCard04.setCardBackgroundColor(Color.parseColor(selectedColors[3]))
                cardViewToUpdate = binding.colorCard4
                colorToSet = selectedColors[3]
            }

            5 -> {
                binding.colorLayout5.visibility = View.VISIBLE
                binding.colorLayout05.visibility = View.VISIBLE
                binding.colorCard05.setCardBackgroundColor(Color.parseColor(selectedColors[4]))
                cardViewToUpdate = binding.colorCard5
                colorToSet = selectedColors[4]
            }

            6 -> {
                binding.colorLayout6.visibility = View.VISIBLE
                cardViewToUpdate = binding.colorCard6
                colorToSet = selectedColors[5]
            }

            // Size 7 also sets colorLayout6 visible again, alongside the new seventh slot.
            7 -> {
                binding.colorLayout6.visibility = View.VISIBLE
                binding.colorLayout7.visibility = View.VISIBLE
                cardViewToUpdate = binding.colorCard7
                colorToSet = selectedColors[6]
            }

            8 -> {
                binding.colorLayout8.visibility = View.VISIBLE
                cardViewToUpdate = binding.colorCard8
                colorToSet = selectedColors[7]
            }

            9 -> {
                binding.colorLayout9.visibility = View.VISIBLE
                cardViewToUpdate = binding.colorCard9
                colorToSet = selectedColors[8]
            }

            10 -> {
                binding.colorLayout10.visibility = View.VISIBLE
                cardViewToUpdate = binding.colorCard10
                colorToSet = selectedColors[9]
            }

            else -> {
                return
            }
        }
        // Color.parseColor accepts the "#RRGGBB" strings written by the picker callback and by
        // setupColorPicker.
        cardViewToUpdate.setCardBackgroundColor(Color.parseColor(colorToSet))
    }

    /**
     * An empty argument means "use currentColor", which is what the add button sends. Once ten
     * colours are stored, a warning toast is shown and the list is left as it is.
     */
    private fun addColor(color: String) {
        if (selectedColors.size < 10) {
            binding.noColorSelectedText.visibility = View.GONE
            // nextIndex equals the current size, so the add appends at the end.
            val nextIndex = selectedColors.size
            if (color.isEmpty()) {
                selectedColors.add(nextIndex, currentColor)
            } else {
                selectedColors.add(nextIndex, color)
            }
            // The expand control appears only when the sixth colour arrives, which is the first
            // colour placed only in the ten-colour layout.
            if (selectedColors.size == 6) {
                binding.expandFiveImage.visibility = View.VISIBLE
            }
            updateColorCards()
        } else {
            this@ColorPickerActivity.showToast(
                this@ColorPickerActivity.getString(R.string.maxColorWarning),
                true,
            )
        }
    }

    private fun setUpToolbar() {
        binding.toolbarBinding.titleText.text =
            this@ColorPickerActivity.getString(R.string.colorPicker)
    }

    /**
     * Builds a seven-stop gradient from the hueColor1 to hueColor7 resources and places it as
     * layer 0 of the seek bar's progress drawable, which then becomes the seek bar background.
     */
    private fun setupSeekBarGradient() {
        val color1 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor1)
        val color2 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor2)
        val color3 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor3)
        val color4 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor4)
        val color5 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor5)
        val color6 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor6)
        val color7 = ContextCompat.getColor(this@ColorPickerActivity, R.color.hueColor7)

        val myColors = intArrayOf(color1, color2, color3, color4, color5, color6, color7)

        val drawable =
            ContextCompat.getDrawable(
                this@ColorPickerActivity,
                R.drawable.drawable_seekbar_progress,
            ) as LayerDrawable

        val gradientDrawable = drawable.getDrawable(0) as GradientDrawable

        // The height comes from the xxlargePadding dimension, converted to whole pixels.
        gradientDrawable.setSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.xxlargePadding).toInt(),
        )

        gradientDrawable.colors = myColors

        drawable.setDrawable(0, gradientDrawable)

        drawable.mutate()

        binding.colorSeekBar.background = drawable
    }

    /**
     * A missing extra defaults to false, which leaves shouldGoHome true.
     */
    private fun readIntentExtras() {
        cameFromChooser = intent.getBooleanExtra("COME_FROM", false)
        if (cameFromChooser) {
            shouldGoHome = false
        }
    }

    /**
     * Shows the starting colour "#FD2222" in the preview and code text; the name text is looked up
     * for Color.RED.
     */
    private fun setupColorPicker() {
        binding.noColorSelectedText.visibility = View.VISIBLE
        currentColor = "#FD2222"
        binding.colorPreviewCard.setCardBackgroundColor(Color.parseColor(currentColor))
        binding.colorCodeText.text = currentColor
        binding.colorNameText.text =
            findClosestColorName(
                inputColor = Color.RED,
                context = this@ColorPickerActivity,
            )

        // The view's height is still 0 before layout, so the picker is built in a pre-draw
        // callback, where the measured height can be passed as finalHeight.
        binding.colorViewLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val colorViewHeight = binding.colorViewLayout.height

                // Removing the listener first makes this setup run only once; returning true lets
                // the pending frame draw.
                binding.colorViewLayout.viewTreeObserver.removeOnPreDrawListener(this)

                val colorSelector = ColorSelectorBuilder(
                    context = this@ColorPickerActivity,
                    cursorImageView = binding.cursorImage,
                    colorPickerView = binding.colorPickerView,
                    colorHueSeekBar = binding.colorSeekBar,
                    centerCursor = true,
                    finalHeight = colorViewHeight,
                ).setInitialColor(Color.parseColor(currentColor))

                colorSelector.setOnColorPickedListener(object :
                    ColorSelectorBuilder.OnColorPickedListener {
                    override fun onColorPicked(color: Int) {
                        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six
                        // uppercase digits. For example, 0xFFFD2222 becomes 0xFD2222, which is
                        // written as "#FD2222".
                        val hexCode = "#%06X".format(color and 0xFFFFFF)
                        currentColor = hexCode
                        binding.colorPreviewCard.setCardBackgroundColor(
                            Color.parseColor(
                                currentColor,
                            ),
                        )
                        binding.colorCodeText.text = currentColor
                        // The closest-name lookup runs off the main thread. The TextView is only
                        // written back on Main, and only for the colour still shown.
                        CoroutineScope(Dispatchers.Default).launch {
                            val colorName = findClosestColorName(
                                Color.parseColor(hexCode),
                                this@ColorPickerActivity,
                            )

                            withContext(Dispatchers.Main) {
                                if (hexCode == currentColor) binding.colorNameText.text = colorName
                            }
                        }
                    }
                }).show()

                return true
            }
        })
    }

    /**
     * Joins the list with commas, so ["#FF0000","#00FF00"] becomes "#FF0000,#00FF00". An empty
     * list shows the minimum-colour toast and writes nothing.
     */
    private fun insertColorInDatabase() {
        if (selectedColors.isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                val colorDb = ColorDatabase.getInstance(this@ColorPickerActivity)
                val sb = StringBuilder()
                selectedColors.forEach { color ->
                    sb.append(color)
                    sb.append(",")
                }
                // The list is non-empty on this path, so there is at least one trailing comma to
                // remove.
                sb.deleteCharAt(sb.length - 1)
                var colorHistoryId: Long? = null
                // The chooser branch switches to Main to show the name dialog; the existence check
                // and the insert then run inside the dialog's save callback.
                if (cameFromChooser) {
                    withContext(Dispatchers.Main) {
                        this@ColorPickerActivity.showSavePaletteDialog(
                            onSaveClick = { paletteName, dialog, dialogBinding ->
                                var existingPaletteCount = 0
                                binding.progressBar.visibility = View.GONE
                                colorDb?.colorDao()
                                    ?.isPaletteExists(paletteName.lowercase(Locale.ROOT))?.let { paletteCount ->
                                        existingPaletteCount = paletteCount
                                    }
                                if (existingPaletteCount > 0) {
                                    // A name that already exists, with the lowercased name passed
                                    // to isPaletteExists, keeps the dialog open with a warning and
                                    // saves nothing.
                                    dialogBinding.warningText.text =
                                        this@ColorPickerActivity.getString(
                                            R.string.paletteIsExists,
                                        )
                                } else {
                                    dialogBinding.warningText.text = ""

                                    val colorModel =
                                        ColorPaletteDbModel(
                                            colorPaletteId = 0, paletteColor = sb.toString(),
                                            paletteName = paletteName,
                                        )
                                    colorDb?.colorDao()?.insertColorPalette(colorModel)

                                    dialog.dismiss()
                                    // cameFromChooser is true on this path, so onBackPressed sets
                                    // no RESULT_OK, and because shouldGoHome is false it shows no
                                    // interstitial.
                                    this@ColorPickerActivity.onBackPressed()
                                }
                            },
                            cancelClick = {
                                binding.progressBar.visibility = View.GONE
                            },
                        )
                    }
                } else {
                    // The modify time is stored as epoch milliseconds in string form. The id
                    // returned by insertColorHistory is nullable here because colorDb and its DAO
                    // are reached through safe calls.
                    val model =
                        ColorHistoryModel(
                            colorHistoryId = 0, colorListString = sb.toString(),
                            modifyTime = System.currentTimeMillis().toString(),
                        )
                    colorHistoryId = colorDb?.colorDao()?.insertColorHistory(model)
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        this@ColorPickerActivity.showToast(
                            this@ColorPickerActivity.getString(R.string.colorHistorySaved),
                            true,
                        )
                        val intent = Intent(
                            this@ColorPickerActivity,
                            ColorListPreviewActivity::class.java,
                        )
                        // The new row's id lets the preview screen load the saved list, and the
                        // "COME_FROM" string tells that screen where it was opened from.
                        intent.putExtra("COLOR_HISTORY_ID", colorHistoryId)
                        intent.putExtra(
                            "COME_FROM",
                            "COME_FROM_COLOR_CHOOSER",
                        )
                        // Opened through the launcher rather than startActivity, so the preview's
                        // result comes back to handleActivityResult.
                        colorResultLauncher.launch(intent)
                    }
                }
            }
        } else {
            this@ColorPickerActivity.showToast(
                this@ColorPickerActivity.getString(R.string.minimumColorWarning),
                true,
            )
        }
    }

    /**
     * On RESULT_OK, passes OK upward with FINISH_SCREEN set to true and closes this screen; any
     * other result code leaves the screen open.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = Intent().putExtra("FINISH_SCREEN", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showAd() {
        ActivityHelper.loadInterstitial(this@ColorPickerActivity)
    }

    /**
     * RESULT_OK is set before the superclass call so that it is already in place when the activity
     * finishes. shouldGoHome is the inverse of cameFromChooser, so the interstitial is shown only
     * for the non-chooser entry.
     */
    override fun onBackPressed() {
        if (!cameFromChooser) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
        if (shouldGoHome) {
            ActivityHelper.showInterstitial(this@ColorPickerActivity)
        }
    }

    override fun onClick(view: View) {
        // The branches compare the view object itself with the bound views, so only these five
        // clickable views are handled.
        when (view) {
            binding.toolbarBinding.backButton -> {
                onBackPressed()
            }

            binding.addColorLayout -> {
                this@ColorPickerActivity.addColor(
                    "",
                )
            }

            binding.expandFiveImage, binding.minimizeImage -> {
                toggleViews()
            }

            binding.nextLayout -> {
                insertColorInDatabase()
            }
        }
    }

    override fun getPresenter() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs showAd again, which requests a new interstitial through
     * ActivityHelper.loadInterstitial.
     */
    override fun onComplete() {
        this@ColorPickerActivity.showAd()
    }
}
