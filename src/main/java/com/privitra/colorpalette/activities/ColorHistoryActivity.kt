/*
 * Shows the saved color histories and lets the user select entries for bulk deletion, delete or
 * preview one entry, and export one entry's colors as RGB text, hex codes, SVG or PNG. An observer
 * on the dao's history query rebuilds colorHistoryList on every change and resets selection. The
 * delete actions only write to the database and rely on that observer to refresh the list.
 * Selection is held in each model's isSelected flag plus selectedCount and allSelected, which
 * onItemSelected, toggleSelectAll and the observer keep in step. The export callbacks read
 * selectedPosition, so onExportClick must set it before any of them runs.
 */
package com.privitra.colorpalette.activities

import app.adapter.ColorHistoryAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorHistoryListModel
import app.ui.binding.ColorHistoryBinding
import interfaces.ActivityPresenter
import interfaces.AdCompleteListener
import interfaces.ColorTypesShareListener
import com.privitra.colorpalette.interfaces.ColorHistoryClickListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

/**
 * Through these interfaces the activity receives toolbar clicks, the adapter's row callbacks
 * (delete, select, export, preview), the four export choices (shareText, shareColors, onClickSvg,
 * onClickPng) and ad completion.
 */
class ColorHistoryActivity :
    BaseActivity<ColorHistoryBinding>(ColorHistoryBinding::inflate),
    View.OnClickListener,
    ActivityPresenter,
    AdCompleteListener,
    ColorTypesShareListener, ColorHistoryClickListener {

    /**
     * Set in init; every dao call goes through safe calls, so while this is null, loads and
     * deletes are skipped without any message.
     */
    private var database: ColorDatabase? = null
    private lateinit var colorHistoryAdapter: ColorHistoryAdapter
    /**
     * Number of models whose isSelected is true; the handlers keep it equal to that count, and
     * reaching 0 is what hides the selection controls.
     */
    private var selectedCount = 0
    private var allSelected = false
    /**
     * Index into colorHistoryList of the row last chosen for export; it keeps that value until the
     * next onExportClick.
     */
    private var selectedPosition = 0
    /**
     * The same instance is handed to the adapter and later refilled in place by the observer, so
     * the activity and the adapter index the same entries.
     */
    private var colorHistoryList = ArrayList<ColorHistoryListModel>()
    private var showInterstitialOnBack = true

    /**
     * An OK result from the preview screen turns off the interstitial for the rest of this
     * screen's life.
     */
    private val colorListPreviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showInterstitialOnBack = false
            }
        }

    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs whatever result the share chooser returns, clearing the shared ad flag.
            BaseActivity.adShowing = false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The database must be set before observeColorHistory subscribes, and the adapter must exist
     * before the observer callback uses it, so this order matters.
     */
    private fun init() {
        database = ColorDatabase.getInstance(this@ColorHistoryActivity)
        setUpToolbar()
        setUpAdapter()
        observeColorHistory()
        setUpSelectionListeners()
        loadAds()
    }

    private fun setUpToolbar() {
        binding.toolbar.titleText.text = getString(R.string.colorHistory)
    }

    private fun setUpAdapter() {
        colorHistoryAdapter = ColorHistoryAdapter(this, colorHistoryList)
        binding.rlColorHistory.adapter = colorHistoryAdapter
    }

    private fun loadAds() {
        ActivityHelper.loadBanner(this, binding.rlAds.bannerAdView)
        ActivityHelper.loadInterstitial(this)
    }

    private fun setUpSelectionListeners() {
        binding.toolbar.backButton.setOnClickListener(this)
        binding.toolbar.deleteButton.setOnClickListener(this)
        binding.toolbar.selectAllButton.setOnClickListener(this)
    }

    /**
     * Clears every flag when all are selected, otherwise sets every flag; with 5 entries,
     * selecting all gives selectedCount 5 and clearing gives 0 and hides the controls.
     */
    private fun toggleSelectAll() {
        if (allSelected) {
            colorHistoryList.forEach { model -> if (model.isSelected) model.isSelected = false }
            binding.toolbar.selectAllButton.setImageResource(R.drawable.ic_unselect_all)
            allSelected = false
            hideSelectionControls()
            selectedCount = 0
            colorHistoryAdapter.clearSelection()
        } else {
            colorHistoryList.forEach { model -> if (!model.isSelected) model.isSelected = true }
            binding.toolbar.selectAllButton.setImageResource(R.drawable.ic_select_all)
            allSelected = true
            selectedCount = colorHistoryList.size
        }
        colorHistoryAdapter.notifyDataSetChanged()
    }

    private fun showSelectionControls() {
        binding.toolbar.selectAllButton.visibility = View.VISIBLE
        binding.toolbar.deleteButton.visibility = View.VISIBLE
    }

    private fun hideSelectionControls() {
        binding.toolbar.selectAllButton.visibility = View.GONE
        binding.toolbar.deleteButton.visibility = View.GONE
    }

    private fun deleteSelectedHistory() {
        val title = getString(R.string.deleteHistory)
        val description = getString(R.string.deleteColorHistoryDescription)
        // The block runs only after the user confirms in the warning dialog.
        showDeleteWarningDialog(title, description) {
            binding.progressBar.visibility = View.VISIBLE
            // Ids are gathered only from entries flagged as selected, on Main, where the list
            // changes. The resulting list change reaches the screen through the observer, and only
            // the selection state is reset here.
            val selectedIds = ArrayList<Int>()
            colorHistoryList.forEach { model ->
                if (model.isSelected) selectedIds.add(model.colorHistoryId)
            }
            // The delete runs on IO, then selection state is reset on Main, because view and
            // adapter calls need the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                database?.colorDao()?.deleteMultipleHistory(selectedIds.toList())

                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    selectedCount = 0
                    allSelected = false
                    colorHistoryAdapter.clearSelection()
                    hideSelectionControls()
                }
            }
        }
    }

    private fun observeColorHistory() {
        // Observing with this activity as lifecycle owner ties the subscription to the screen's
        // lifecycle.
        database?.colorDao()?.getColorHistory()?.observe(this) { histories ->
            binding.progressBar.visibility = View.VISIBLE
            histories?.let { historyList ->
                colorHistoryList.clear()
                historyList.forEach { history ->
                    // Stored as a comma-separated string of colors
                    val colorsList = history.colorListString.split(",").toMutableList() as ArrayList<String>
                    colorHistoryList.add(
                        ColorHistoryListModel(
                            history.colorHistoryId,
                            colorsList,
                            history.modifyTime,
                            false
                        )
                    )
                }
                binding.progressBar.visibility = View.GONE
                // The entries come back unselected, so selection mode ends with them.
                selectedCount = 0
                allSelected = false
                colorHistoryAdapter.clearSelection()
                hideSelectionControls()
                // Passes the same list instance already held by the adapter, after it has been
                // refilled.
                colorHistoryAdapter.setHistories(colorHistoryList)
                // The empty message and animation are driven only by the refreshed list, so
                // deleting the last entry shows them.
                if (colorHistoryList.isEmpty()) {
                    binding.emptyMessage.visibility = View.VISIBLE
                    binding.emptyAnimation.visibility = View.VISIBLE
                } else {
                    binding.emptyMessage.visibility = View.GONE
                    binding.emptyAnimation.visibility = View.GONE
                }
            }
        }
    }

    override fun getPresenter(): ActivityPresenter {
        return this
    }

    /**
     * Stores the row for the export callbacks that the dialog later triggers.
     */
    override fun onExportClick(position: Int) {
        selectedPosition = position
        showExportDialog(this)
    }

    override fun clickOnDelete(position: Int) {
        val title = getString(R.string.deleteHistory)
        val description = getString(R.string.deleteColorHistoryDescription)
        showDeleteWarningDialog(title, description) {
            binding.progressBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                // The position is resolved against colorHistoryList only when the coroutine runs
                // after confirmation, not when the row was tapped.
                database?.colorDao()?.deleteColorHistory(colorHistoryList[position].colorHistoryId)
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Flips one row's flag. For example, with 3 entries and 2 selected, selecting the third makes
     * selectedCount 3, equal to the size, so allSelected becomes true and the select-all icon
     * shows.
     */
    override fun onItemSelected(position: Int) {
        val model = colorHistoryList[position]
        if (model.isSelected) {
            allSelected = false
            selectedCount -= 1
            model.isSelected = false
            binding.toolbar.selectAllButton.setImageResource(R.drawable.ic_unselect_all)
            // Deselecting the last selected row leaves selection mode rather than keeping the
            // controls visible.
            if (selectedCount == 0) {
                hideSelectionControls()
                colorHistoryAdapter.clearSelection()
            } else {
                showSelectionControls()
            }
        } else {
            selectedCount += 1
            showSelectionControls()
            model.isSelected = true
            if (selectedCount == colorHistoryList.size) {
                binding.toolbar.selectAllButton.setImageResource(R.drawable.ic_select_all)
                allSelected = true
            } else {
                allSelected = false
                binding.toolbar.selectAllButton.setImageResource(R.drawable.ic_unselect_all)
            }
        }
        // Only the changed row is redrawn, unlike toggleSelectAll, which redraws the whole list.
        colorHistoryAdapter.notifyItemChanged(position)
    }

    override fun shareText() {
        // Shares the chosen entry's colors in RGB form; shareColors below shares the same colors
        // as hex codes.
        val shareIntent =
            createShareRgbIntent(colorHistoryList[selectedPosition].colorList)
        shareLauncher.launch(shareIntent)
    }

    override fun shareColors() {
        val shareIntent =
            createShareHexCodesIntent(colorHistoryList[selectedPosition].colorList)
        shareLauncher.launch(shareIntent)
    }

    override fun onClickSvg() {
        binding.progressBar.visibility = View.VISIBLE
        // This coroutine runs on Main, so building and saving the SVG happen on the main thread.
        // The spinner is hidden whether or not a file came back; a null URI just means nothing is
        // shared.
        CoroutineScope(Dispatchers.Main).launch {
            val svgString = buildSvgString(this@ColorHistoryActivity, colorHistoryList[selectedPosition].colorList)
            val svgUri = this@ColorHistoryActivity.saveSvgToFile(svgString)
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }
            // The saved file's URI path is turned back into a File so that FileProvider can issue
            // a content URI under the authority "<packageName>.provider".
            svgUri?.path?.let { File(it) }?.let { file ->
                // Newer Android versions require a content URI to share files
                val uri: Uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@ColorHistoryActivity, "${packageName}.provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                val shareIntent = createShareSvgIntent(uri)
                shareLauncher.launch(shareIntent)
            }
        }
    }

    override fun openPreview(position: Int) {
        val intent = Intent(this@ColorHistoryActivity, ColorListPreviewActivity::class.java)
        // The id is sent as a Long under "COLOR_HISTORY_ID", and the result comes back through
        // colorListPreviewLauncher.
        intent.putExtra("COLOR_HISTORY_ID", colorHistoryList[position].colorHistoryId.toLong())
        colorListPreviewLauncher.launch(intent)
    }

    override fun onClickPng() {
        binding.progressBar.visibility = View.VISIBLE
        // The bitmap is built and saved on IO, so the share launch below has to switch to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = this@ColorHistoryActivity.createPaletteBitmap(colorHistoryList[selectedPosition].colorList)
            val imageUri = saveBitmapToFile(this@ColorHistoryActivity, bitmap)
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }
            imageUri?.path?.let { File(it) }?.let { file ->
                // Newer Android versions require a content URI to share files
                val uri: Uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@ColorHistoryActivity, "${packageName}.provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                val intent = this@ColorHistoryActivity.createShareImageIntent(uri)
                withContext(Dispatchers.Main) { shareLauncher.launch(intent) }
            }
        }
    }

    /**
     * Selection mode is recognised by the select-all button being visible.
     */
    override fun onBackPressed() {
        // Leaving selection mode clears all selected items instead of closing the screen
        if (binding.toolbar.selectAllButton.visibility == View.VISIBLE) {
            // Setting allSelected to true forces toggleSelectAll into its clearing branch,
            // whatever the actual selection is.
            allSelected = true
            toggleSelectAll()
        } else {
            super.onBackPressed()
            // The interstitial is requested after the screen is finished, unless a preview
            // returned OK earlier.
            if (showInterstitialOnBack) {
                ActivityHelper.showInterstitial(this)
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatch is by view identity against the toolbar buttons, so any other view is ignored.
        when (v) {
            binding.toolbar.backButton -> onBackPressed()
            binding.toolbar.selectAllButton -> toggleSelectAll()
            binding.toolbar.deleteButton -> deleteSelectedHistory()
        }
    }

    override fun onComplete() {
        // When the activity is told an ad has completed, the banner and interstitial are requested
        // again.
        loadAds()
    }

}
