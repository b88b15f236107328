/*
 * Shows one saved palette, loaded from the database by the id in the intent, as a list of colors
 * with their closest names, and lets the user add, change, edit or delete colors, make a gradient,
 * or export the palette as text, hex codes, SVG or PNG. onCreate runs init, which reads the
 * extras, wires the buttons, builds the adapter and then starts observing the palette row. The
 * observer rebuilds colorList from the stored comma-joined string, so deleteColor only writes to
 * the database and lets the observer redraw. Results from the gradient and edit screens clear
 * shouldSetResultOk, which onBackPressed reads to pick the result and whether to show an
 * interstitial.
 */
package com.privitra.colorpalette.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.adapter.ColorPaletteAdapter
import app.dialog.ActivityHelper
import app.dialog.buildSvgString
import app.dialog.createPaletteBitmap
import app.dialog.createShareHexCodesIntent
import app.dialog.createShareImageIntent
import app.dialog.createShareRgbIntent
import app.dialog.createShareSvgIntent
import app.dialog.findClosestColorName
import app.dialog.saveBitmapToFile
import app.dialog.saveSvgToFile
import app.dialog.showDeleteConfirmDialog
import app.dialog.showDeleteWarningDialog
import app.dialog.showExportDialog
import interfaces.ActivityPresenter
import com.privitra.colorpalette.interfaces.ColorListOptionClickListener
import interfaces.ColorTypesShareListener
import app.ui.binding.ColorListPreviewBinding
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own presenter and as the listener for list-row options, clicks and export choices,
 * so the adapter and export dialog call back into the methods below.
 */
class ColorListPreviewActivity : BaseActivity<ColorListPreviewBinding>(ColorListPreviewBinding::inflate),
    ActivityPresenter, ColorListOptionClickListener, View.OnClickListener, ColorTypesShareListener {

    override fun getPresenter(): ActivityPresenter = this

    private var database: ColorDatabase? = null
    /**
     * The extra defaults to 0 when absent, and the observer then queries id 0.
     */
    private var colorHistoryId: Long? = null
    /**
     * Latest row delivered by the observer; it is passed whole to other screens and changed in
     * place by deleteColor before being written back.
     */
    private var colorHistory: ColorHistoryModel? = null
    /**
     * The same list object is given to the adapter at construction; only the observer refills it,
     * on the main thread.
     */
    private val colorList = ArrayList<ColorDataModel>()
    private lateinit var colorListPreviewAdapter: ColorPaletteAdapter

    /**
     * A RESULT_OK from the gradient screen turns off the OK result and the interstitial that
     * onBackPressed would otherwise give.
     */
    private val gradientLauncher = registerForActivityResult( ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) { shouldSetResultOk = false }
    }

    /**
     * Any return from the share sheet resets adShowing, whatever the result code.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        adShowing = false
    }
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) { shouldSetResultOk = false }}

    /**
     * Stays true until the gradient or edit screen returns RESULT_OK.
     */
    private var shouldSetResultOk = true
    /**
     * A missing extra becomes the text "null" through Kotlin's nullable toString, so it never
     * equals the chooser flag.
     */
    private var comeFrom = ""

    /**
     * Called from init and again from onComplete.
     */
    private fun setUpBanner(){
        ActivityHelper.loadBanner(this, binding.rlAds.bannerAdView)
        ActivityHelper.loadInterstitial(this)
       }

    private fun refreshAddButtonVisibility() {
        val btn = binding.addColorButton
        // The cap is exactly 10: with 9 colors the button shows, with 10 it hides.
        btn.visibility = if (colorList.size == 10) View.GONE else View.VISIBLE
    }

    /**
     * A gradient needs at least two colors and is given the stored comma-joined string; with
     * fewer, a dialog offers to add a color instead.
     */
    private fun onGenerateGradientClick() {
        if (colorList.size >= 2) {
            val intent = Intent(this, GradientPaletteActivity::class.java).apply {
                putExtra("COLOR_CODE", colorHistory?.colorListString)
            }
            gradientLauncher.launch(intent)
        } else {
            showDeleteConfirmDialog(getString(R.string.generateGradient), getString(R.string.addColorDescription)) {
                openColorChanger()
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this)
        binding.toolbar.exportButton.setOnClickListener(this)
        binding.addColorButton.setOnClickListener(this)
        binding.generateGradientText.setOnClickListener(this)
    }

    /**
     * The adapter must exist before the observer delivers, since the observer calls setColors on
     * the lateinit adapter.
     */
    private fun init() {
        colorHistoryId = intent.getLongExtra("COLOR_HISTORY_ID", 0L)
        comeFrom = intent.getStringExtra("COME_FROM").toString()
        database = ColorDatabase.getInstance(this@ColorListPreviewActivity)
        setUpToolbar()
        setClickListeners()
        setUpAdapter()
        observeColorList()
        setUpBanner()
    }

    private fun setUpToolbar() {
        binding.toolbar.titleText.text = getString(R.string.colorPicker)
       binding.toolbar.exportButton.visibility = View.VISIBLE
   }

    /**
     * Opens the color changer in add mode with the whole palette model.
     */
    private fun openColorChanger() {
        val intent = Intent(this, ColorChangerActivity::class.java).apply {
            putExtra("COLOR_HISTORY_MODEL", colorHistory)
            putExtra("COME_FROM", "COME_FROM_COLOR_LIST_FOR_ADD")
        }
        startActivity(intent)
    }

    /**
     * The observation is tied to this activity's lifecycle, so updates stop when it is destroyed.
     */
    private fun observeColorList(){
        colorHistoryId?.let { id ->
            database?.colorDao()?.getColorListById(id)?.observe(this) { history ->
                history?.let {
                    colorList.clear()
                    colorHistory = it
                    // For "#FF0000,#00FF00" this adds two rows, each named by the closest match to
                    // its parsed color.
                    it.colorListString.split(",").forEach { colorCode ->
                        colorList.add(ColorDataModel(colorCode, findClosestColorName(Color.parseColor(colorCode),this)))
                    }
                    refreshAddButtonVisibility()
                        // The progress bar stays up until the first palette arrives.
                        binding.progressBar.visibility = View.GONE
                    colorListPreviewAdapter.setColors(colorList)
                }
            }
        }
    }

    private fun setUpAdapter() {
        colorListPreviewAdapter = ColorPaletteAdapter(this, colorList)
        binding.rlColorList.adapter = colorListPreviewAdapter
    }

    /**
     * After confirmation the palette is rewritten on the IO thread; the observer then refreshes
     * the list and button.
     */
    override fun deleteColor(position: Int) {
        showDeleteWarningDialog(getString(R.string.deleteColor), getString(R.string.deleteColorDescription)) {
            // The shown list changes only on Main, through the observer; the removal works on a copy.
            val remaining = ArrayList(colorList)
            CoroutineScope(Dispatchers.IO).launch {
                val db = ColorDatabase.getInstance(this@ColorListPreviewActivity)
                // Checked before removal, so at least one color survives this branch.
                if (remaining.size > 1) {
                    colorHistory?.let {
                        remaining.removeAt(position)
                        // Each code gets a trailing comma and the last comma is dropped: deleting
                        // position 1 of #A,#B,#C gives "#A,#C".
                        val updatedColorString = buildString {
                            for (color in remaining) {
                                append(color.colorCode).append(",")
                            }
                            deleteCharAt(length - 1)
                        }
                        it.colorListString = updatedColorString
                        // The modify time is stored as a millisecond count in text form.
                        it.modifyTime = System.currentTimeMillis().toString()
                        db?.colorDao()?.updateColorHistory(it)
                    }
                } else {
                    // Removing the last color deletes the whole palette and leaves the screen
                    colorHistory?.let { db?.colorDao()?.deleteColorHistory(it) }
                    // Navigation must run on the main thread, so it leaves the IO coroutine.
                    withContext(Dispatchers.Main) {
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Sends the hex code list through the RGB share intent; the share sheet returns to
     * shareLauncher.
     */
    override fun shareText() {
        val list = ArrayList<String>().apply {
            colorList.forEach { color ->
                add(color.colorCode)
            }
        }
         shareLauncher.launch(createShareRgbIntent(list)
         )
    }
    override fun shareColors() {
        val list = ArrayList<String>().apply {
            colorList.forEach { color ->
                add(color.colorCode)
            }
        }
       shareLauncher.launch(createShareHexCodesIntent(list)
         )
    }
    /**
     * Builds and saves the SVG off the main thread, hides the progress bar, then shares the file
     * if saving gave a path; with no path nothing is shared.
     */
    override fun onClickSvg() {
        binding.progressBar.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            val list = ArrayList<String>().apply {
                colorList.forEach { color ->
                    add(color.colorCode)
                }
            }
            buildSvgString(this@ColorListPreviewActivity, list).let {
                this@ColorListPreviewActivity.saveSvgToFile(it).also {
                    withContext(Dispatchers.Main) {binding.progressBar.visibility = View.GONE}
                    it?.path?.let { path -> File(path) }?.let { file ->
                        // Shared files need a content URI from API 24 on
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a FileProvider declared in the manifest, or
                            // getUriForFile throws.
                            FileProvider.getUriForFile(this@ColorListPreviewActivity, "$packageName.provider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        withContext(Dispatchers.Main) { shareLauncher.launch(createShareSvgIntent(uri)) }
                    }
                }
            }
        }
    }
    /**
     * Uses editLauncher so an OK result from the edit screen clears shouldSetResultOk.
     */
    override fun onEditColor(position: Int) {
        val intent = Intent(this, ColorTypesActivity::class.java).apply {
            putExtra("COLOR_CODE", colorList[position])
            putExtra("EDIT_COLOR_POSITION", position)
            putExtra("COLOR_HISTORY_MODEL", colorHistory)
        }
        editLauncher.launch(intent)
    }

    /**
     * Started without a result launcher, so this screen's outcome never changes shouldSetResultOk.
     */
    override fun onChangeColor(position: Int) {
        val intent = Intent(this, ColorChangerActivity::class.java).apply {
            putExtra("COLOR_CODE", colorList[position])
            putExtra("COLOR_HISTORY_MODEL", colorHistory)
            putExtra("EDIT_COLOR_POSITION", position)
            putExtra("COME_FROM", "COME_FROM_COLOR_LIST_FOR_EDIT")
        }
        startActivity(intent)
    }

    /**
     * Same flow as onClickSvg, but with a bitmap of the palette saved as an image file.
     */
    override fun onClickPng() {
        binding.progressBar.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            val list = ArrayList<String>().apply {
                colorList.forEach { color ->
                    add(color.colorCode)
                }
            }
            this@ColorListPreviewActivity.createPaletteBitmap(list).let {
                saveBitmapToFile(this@ColorListPreviewActivity, it).also {
                 withContext(Dispatchers.Main) {binding.progressBar.visibility = View.GONE }
                 it?.path?.let { path -> File(path) }?.let { file ->
                     // Shared files need a content URI from API 24 on
                     val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                         FileProvider.getUriForFile(this@ColorListPreviewActivity, "$packageName.provider", file)
                     } else {
                         Uri.fromFile(file)
                     }
                     withContext(Dispatchers.Main) { shareLauncher.launch(this@ColorListPreviewActivity.createShareImageIntent(uri)) }
                 }
                }
            }
        }
    }

    /**
     * The result is OK when no gradient or edit came back OK, or when opened from the chooser; for
     * example after a gradient returns OK, a chooser launch still sets OK but shows no ad.
     */
    override fun onBackPressed() {
        if (shouldSetResultOk) {
            setResult(RESULT_OK)
        }
        if (comeFrom=="COME_FROM_COLOR_CHOOSER") setResult(RESULT_OK)
        super.onBackPressed()
        // Runs after super, so the interstitial opens as this screen finishes.
        if (shouldSetResultOk) ActivityHelper.showInterstitial(this)
     }

    override fun onClick(view: View?) {
        // Views are matched by identity against the bound widgets; other views are ignored.
        when (view) {
            binding.toolbar.backButton -> onBackPressed()
            binding.toolbar.exportButton->showExportDialog(this)
            binding.addColorButton -> openColorChanger()
            binding.generateGradientText -> onGenerateGradientClick()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         init() }

    /**
     * Reloads the banner and interstitial by running setUpBanner again.
     */
    override fun onComplete() {
        setUpBanner()
    }

}
