/*
 * Takes a comma-separated list of colors from the launching intent, shows them as a selectable
 * list, and lets the user build gradients of at least two of those colors each, adding up to ten
 * at a time. The lists selectedColors and gradients are shared with the two adapters, so each
 * change here is followed by a notify call, and selectedGradientPosition records which gradient
 * the color list mirrors, with -1 for none. An export starts in onExportRequest, which stores the
 * gradient index in pendingGradientIndex; the export dialog then calls back into one of the four
 * share methods, which read that index. init must parse the intent before building the adapters
 * and the first gradient, since both need the colors and the two-color flag.
 */
package com.privitra.colorpalette.activities

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.adapter.GradientAdapter
import app.adapter.SelectedColorAdapter
import app.dialog.ActivityHelper
import app.dialog.buildSvgString
import app.dialog.createPaletteBitmap
import app.dialog.createShareHexCodesIntent
import app.dialog.createShareImageIntent
import app.dialog.createShareRgbIntent
import app.dialog.createShareSvgIntent
import app.dialog.saveBitmapToFile
import app.dialog.saveSvgToFile
import app.dialog.showDeleteWarningDialog
import app.dialog.showExportDialog
import interfaces.AdCompleteListener
import interfaces.ActivityPresenter
import interfaces.ColorTypesShareListener
import com.privitra.colorpalette.interfaces.GradientPaletteClickListener
import com.privitra.colorpalette.interfaces.SelectedColorClickListener
import com.privitra.colorpalette.R
import app.ui.binding.GradientPaletteBinding
import com.privitra.colorpalette.datalayers.model.GradientModel
import com.privitra.colorpalette.datalayers.model.SelectedColorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class GradientPaletteActivity :
    BaseActivity<GradientPaletteBinding>(GradientPaletteBinding::inflate), View.OnClickListener,
    ActivityPresenter, GradientPaletteClickListener, SelectedColorClickListener, AdCompleteListener,
    ColorTypesShareListener {
    private lateinit var selectedColorAdapter: SelectedColorAdapter
    private lateinit var colorGradientAdapter: GradientAdapter
    private var emptyLayout: LinearLayout? = null
    /**
     * Numeric name of the newest gradient; it continues from the last list item's name rather than
     * counting the items.
     */
    private var paletteCounter = 0
    /**
     * True when the intent supplies exactly two colors; it is passed to the gradient adapter and
     * inverted into each new GradientModel.
     */
    private var twoColorMode = false
    /**
     * Gradient index saved by onExportRequest for the share callbacks that the export dialog
     * triggers later.
     */
    private var pendingGradientIndex = 0

    private var selectedColors = ArrayList<SelectedColorModel>()
    private var gradients = ArrayList<GradientModel>()
    private var selectedGradientPosition = -1
    /**
     * Used for every share intent; the result only clears adShowing.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onShareResult(it) }

    /**
     * Clears every color mark because no gradient is mirrored any more, then unmarks the gradient
     * row itself.
     */
    private fun deselectGradient(position: Int) {
        selectedGradientPosition = -1

        /*ressetting colors */
        for (index in selectedColors.indices) {
            selectedColors[index].isSelected = false
        }
        selectedColorAdapter.notifyDataSetChanged()
        gradients[position].isSelected = false
        colorGradientAdapter.notifyItemChanged(position)
    }


    /**
     * Marks a color if the gradient's list holds an equal entry, for example colors A, B, C and
     * gradient [A, C] leave A and C marked.
     */
    private fun selectColorsOfGradient(position: Int) {
        //Setting colors
        for (index1 in selectedColors.indices) {
            selectedColors[index1].isSelected = false
            for (index2 in gradients[position].lstSelectedColor.indices) {
                if (selectedColors[index1] == gradients[position].lstSelectedColor[index2]) {
                    selectedColors[index1].isSelected = true
                }
            }
        }
        selectedColorAdapter.notifyDataSetChanged()
    }

    private fun init() {
        readColorsFromIntent()
        setupAdapters()
        addGradient()
        initTwoColorMode()

        setUpToolbar()
        setupClickListeners()
        setupAds()
    }

    private fun setUpToolbar() {
        binding.toolbarLayout.apply {
            titleText.text = getString(R.string.generateGradient)
        }
    }

    /**
     * With colors [red, blue], the first gradient is [red, blue]; reversing the shared list in
     * place then makes the second [blue, red]. Adding is hidden because both orders of the pair
     * already exist.
     */
    private fun initTwoColorMode() {
        if (twoColorMode) {
            gradients.apply {
                selectedColors.reverse()
                addGradient()
            }
            binding.addGradientText.visibility = View.GONE
        }
    }


    /**
     * The new name follows the last gradient's name: if the last one is named "3", the new one is
     * "4". It needs at least two colors, because it always takes the first two as the default
     * pair.
     */
    private fun addGradient() {
        if (gradients.isNotEmpty()) {
            paletteCounter = gradients[gradients.size - 1].paletteName.toInt()
        }
        paletteCounter++
        binding.emptyGradientAnimation.visibility = View.GONE
        binding.emptyMessageText.visibility = View.GONE

        // The new list holds the same objects as selectedColors, so onColorClick can later remove
        // them by equality.
        val defaultSelectedColors = ArrayList<SelectedColorModel>()
        for (index in selectedColors.indices) {
            selectedColors[index].isSelected = index == 0 || index == 1
        }
        defaultSelectedColors.add(selectedColors[0])
        defaultSelectedColors.add(selectedColors[1])


        // Unmarks the previous gradient row before the new one takes over the selection.
        if (selectedGradientPosition != -1) {
            gradients[selectedGradientPosition].isSelected = false
            colorGradientAdapter.notifyItemChanged(selectedGradientPosition)
        }
        gradients.add(
            GradientModel(
                defaultSelectedColors,
                !twoColorMode,
                paletteCounter.toString()
            )
        )
        colorGradientAdapter.notifyItemInserted(gradients.lastIndex)
        selectedGradientPosition = gradients.lastIndex
        selectColorsOfGradient(selectedGradientPosition)

        binding.gradientList.scrollToPosition(selectedGradientPosition)
        // Adding stops at ten gradients; deleting one makes the button visible again.
        if (gradients.size == 10) {
            binding.addGradientText.visibility = View.GONE
        }
    }



    private fun readColorsFromIntent() {
        // Without the extra, a single white entry is used; every comma-separated part becomes one
        // unselected color.
        val colorCode = intent.getStringExtra("COLOR_CODE") ?: "#FFFFFF"
        val parts = colorCode.split(",")
        for (part in parts) {
            selectedColors.add(SelectedColorModel(part, false))
        }
        if (selectedColors.size == 2) {
            twoColorMode = true
        }
    }


    private fun setupAdapters() {
        selectedColorAdapter = SelectedColorAdapter(this, selectedColors)
        binding.selectedColorList.adapter = selectedColorAdapter

        colorGradientAdapter = GradientAdapter(this, gradients, twoColorMode)
        binding.gradientList.adapter = colorGradientAdapter
    }


    /**
     * The result data is ignored; returning from a share only resets the flag that suppresses ads.
     */
    private fun onShareResult(result: ActivityResult) {
        adShowing = false
    }


    private fun setupAds(){
        ActivityHelper.loadBanner(this, binding.adsLayout.bannerAdView)
        ActivityHelper.loadInterstitial(this)
    }

    private fun setupClickListeners() {
        binding.toolbarLayout.backButton.setOnClickListener(this)
        binding.addGradientText.setOnClickListener(this)
    }

    override fun getPresenter(): ActivityPresenter {
        return this
    }

    override fun onExportRequest(position: Int) {
        pendingGradientIndex = position
        showExportDialog(this)
    }

    /**
     * The current selection is cleared first, so selectedGradientPosition never points past the
     * shortened list. When the last gradient goes, the counter resets so the next one is named
     * "1".
     */
    override fun onDeleteGradient(position: Int) {
        showDeleteWarningDialog(getString(R.string.Gradient),getString(R.string.deleteGradientDescription)) {
            if (selectedGradientPosition != -1) deselectGradient(selectedGradientPosition)
            gradients.removeAt(position)
            colorGradientAdapter.notifyItemRemoved(position)
            binding.apply {
                addGradientText.visibility = View.VISIBLE
                if (gradients.isEmpty()) {
                    emptyGradientAnimation.visibility = View.VISIBLE
                    emptyMessageText.visibility = View.VISIBLE
                    paletteCounter = 0
                }
            }
        }
    }

    /**
     * Collects the color codes of the gradient saved by onExportRequest and passes them to the RGB
     * share intent.
     */
    override fun shareText() {
        val codes = gradients[pendingGradientIndex].lstSelectedColor.mapTo(ArrayList()) { it.colorCode }
        val intent = createShareRgbIntent(codes)
        shareLauncher.launch(intent)
    }

    /**
     * Same collection as shareText, sent as a hex-code share intent.
     */
    override fun shareColors() {
        val codes = gradients[pendingGradientIndex].lstSelectedColor.mapTo(ArrayList()) { it.colorCode }
        val intent = createShareHexCodesIntent(codes)
        shareLauncher.launch(intent)
    }

    /**
     * Runs on the main dispatcher, so building and saving the SVG happen on the UI thread while
     * the progress view is shown.
     */
    override fun onClickSvg() {
        binding.colorListProgress.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            val codes = gradients[pendingGradientIndex].lstSelectedColor.mapTo(ArrayList()) { it.colorCode }
            val svgString = buildSvgString(this@GradientPaletteActivity, codes)
            val uri = this@GradientPaletteActivity.saveSvgToFile(svgString)
            withContext(Dispatchers.Main){
                binding.colorListProgress.visibility = View.GONE
            }
            uri?.let {
                // Only the path of the saved file's URI is used; a URI without a path shares
                // nothing.
                val path = it.path ?: return@let
                val file = File(path)
                // From Android N the file is exposed through FileProvider with the authority
                // "<package>.provider"; older versions use a plain file URI.
                val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this@GradientPaletteActivity, "${this@GradientPaletteActivity.packageName}.provider", file)
                } else {
                    Uri.fromFile(file)
                }
                val shareIntent = createShareSvgIntent(shareUri)
                shareLauncher.launch(shareIntent)
            }
        }
    }


    /**
     * Ignored while no gradient is selected. With a gradient [A, B, C], tapping B removes it to
     * give [A, C]; tapping A then only shows a toast, because two colors is the minimum. A new
     * color is appended, so the gradient order follows tap order.
     */
    override fun onColorClick(position: Int) {
        if (selectedGradientPosition != -1) {
            if (selectedColors[position].isSelected) {
                if (gradients[selectedGradientPosition].lstSelectedColor.size > 2) {
                    selectedColors[position].isSelected = false
                    gradients[selectedGradientPosition].lstSelectedColor.remove(selectedColors[position])
                } else {
                    showToast(getString(R.string.minimumTwoColor), true, gravity = Gravity.CENTER)
                }
            } else {
                selectedColors[position].isSelected = true
                gradients[selectedGradientPosition].lstSelectedColor.add(selectedColors[position])
            }
            // Both rows are refreshed, since the color mark and the gradient preview both changed.
            selectedColorAdapter.notifyItemChanged(position)
            colorGradientAdapter.notifyItemChanged(selectedGradientPosition)
        }
    }

    /**
     * Any other selected row is unmarked first. Tapping the selected gradient again toggles it off
     * through deselectGradient, otherwise the tapped gradient becomes the one the color list
     * mirrors.
     */
    override fun onGradientClick(position: Int) {
        if (selectedGradientPosition != position) {
            if (selectedGradientPosition != -1) {
                gradients[selectedGradientPosition].isSelected = false
                colorGradientAdapter.notifyItemChanged(selectedGradientPosition)
            }
        }
        if (gradients[position].isSelected) {
            deselectGradient(position)
        } else {
            selectedGradientPosition = position
            gradients[position].isSelected = true
            selectColorsOfGradient(position)
            colorGradientAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds the bitmap on the default dispatcher, off the UI thread, and switches to the main
     * dispatcher for the progress view and the share launch.
     */
    override fun onClickPng() {
        run {
            binding.colorListProgress.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Default).launch {
                val codes = gradients[pendingGradientIndex].lstSelectedColor.mapTo(ArrayList()) { it.colorCode }
                val bitmap = this@GradientPaletteActivity.createPaletteBitmap(codes)
                val uri = saveBitmapToFile(this@GradientPaletteActivity, bitmap)
                withContext(Dispatchers.Main){
                    binding.colorListProgress.visibility = View.GONE
                }
                uri?.let {
                    val path = it.path ?: return@let
                    val file = File(path)
                    val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@GradientPaletteActivity, "${this@GradientPaletteActivity.packageName}.provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    val shareIntent = this@GradientPaletteActivity.createShareImageIntent(shareUri)
                    // The launcher is called from the main thread, because this coroutine runs on
                    // a background dispatcher.
                    withContext(Dispatchers.Main) { shareLauncher.launch(shareIntent) }
                }
            }
        }
    }

    /**
     * The result is set before finishing so the caller receives RESULT_OK; the interstitial is
     * requested after the back handling.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        ActivityHelper.showInterstitial(this)
    }

    /**
     * Handlers are chosen by comparing the clicked view with the binding's views.
     */
    override fun onClick(viewClicked: View?) {
        when (viewClicked) {
            binding.toolbarLayout.backButton -> {
                onBackPressed()
            }

            binding.addGradientText -> {
                addGradient()
            }
        }
    }

    /**
     * Once an ad completes, the banner and interstitial are loaded again.
     */
    override fun onComplete() {
        setupAds()
    }

    /**
     * Everything, including reading the intent and creating the first gradient, runs from init
     * after the base class has set up the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
