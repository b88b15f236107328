/*
 * Hosts a two-tab pager of palettes (default and custom) and lets the user select, delete and
 * share colors. The toolbar buttons, the back key and tab switches all act on the custom tab's
 * fragment through updateFragment. setColors stores a color list and opens the export dialog; the
 * share callbacks then send that list as RGB text, hex codes, an SVG file or a PNG file through
 * one result launcher. Ads load at startup and again on onComplete.
 */
package com.privitra.colorpalette.activities

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.adapter.ColorShadePagerAdapter
import app.dialog.buildSvgString
import app.dialog.createPaletteBitmap
import app.dialog.createShareHexCodesIntent
import app.dialog.createShareImageIntent
import app.dialog.createShareRgbIntent
import app.dialog.createShareSvgIntent
import app.dialog.ActivityHelper
import app.dialog.saveBitmapToFile
import app.dialog.saveSvgToFile
import app.dialog.showExportDialog
import interfaces.ActivityPresenter
import interfaces.ColorTypesShareListener
import colorcodes.ui.ColorPaletteFragment
import com.privitra.colorpalette.R
import app.ui.binding.ColorPaletteBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColorPaletteActivity : BaseActivity<ColorPaletteBinding>(
    ColorPaletteBinding::inflate
), View.OnClickListener, ColorTypesShareListener, ActivityPresenter {

    override fun getPresenter(): ActivityPresenter
        = this

    /**
     * Every share and export method reads this list, so it stays empty until setColors replaces
     * it.
     */
    private var colorList: ArrayList<String> = ArrayList()
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity-result API requires.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onShareResult(result)
    }


    private fun init() {
        setUpToolbar()
        setUpClickListeners()
        // The pager is built before any toolbar click can reach updateFragment, which looks up the
        // pager's fragments.
        setUpViewPager()

        setUpAds()
    }

    private fun onShareResult(result: ActivityResult) {
        // Any return from a share chooser clears the inherited adShowing flag, whatever the result
        // code.
        adShowing = false
    }


    private fun setUpAds() {
        ActivityHelper.loadBanner(
            this, binding.rlAds.bannerAdView
        )

        ActivityHelper.loadInterstitial(this)
    }

    private fun setUpToolbar() {
        binding.tbMain.titleText.text = (getString(R.string.colorPalette))
    }

    private fun setUpClickListeners() {
        binding.tbMain.backButton.setOnClickListener(this)
        binding.tbMain.selectAllButton.setOnClickListener(this)
        binding.tbMain.deleteButton.setOnClickListener(this)
    }


    /**
     * Acts only on the page-1 (custom) fragment, tagged "f" plus its adapter item id, the tag
     * ViewPager2's fragment adapter uses. If that fragment does not exist yet, nothing happens.
     * deleteSelected takes priority over clearSelection; with neither set, select-all is toggled.
     */
    private fun updateFragment(
        deleteSelected: Boolean = false,
        clearSelection: Boolean = false

    ) {
        val customPaletteFragment =
            supportFragmentManager.findFragmentByTag("f" + binding.viewPager.adapter?.getItemId(1)) as ColorPaletteFragment?
        if (deleteSelected) {
            customPaletteFragment?.confirmDeleteSelected()
        } else if (clearSelection) {
            // Forcing allSelected to true before toggling makes the toggle always end unselected,
            // so the selection is cleared rather than flipped.
            customPaletteFragment?.let {
                it.allSelected = true
                it.toggleSelectAll()
            }
        } else {
            customPaletteFragment?.toggleSelectAll()
        }
    }

    private fun setUpViewPager() {
        val paletteTypes = ArrayList<String>()
        paletteTypes.add(getString(R.string.Default))
        paletteTypes.add(getString(R.string.custom))

        // The adapter's pages match the two titles here, and the tab mediator reads each tab's
        // title by position from the same list.
        binding.viewPager.adapter =
            ColorShadePagerAdapter(paletteTypes, supportFragmentManager, lifecycle)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                configureTab(
                    paletteTypes, tab, position
                )
            }
        ).attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {


            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moving to the default tab clears any selection left on the custom tab.
                if (tab.position == 0)
                    updateFragment(clearSelection = true)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    private fun configureTab(paletteTypes: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = paletteTypes[position]

    }

    override fun onComplete() {
        setUpAds()
    }


    override fun shareText() {
        val intent = createShareRgbIntent(colorList)
        shareLauncher.launch(intent)
    }

    override fun shareColors() {
        val intent = createShareHexCodesIntent(colorList)
        shareLauncher.launch(intent)
    }

    override fun onClickSvg() {
        binding.progressBar.visibility = View.VISIBLE

        // The coroutine starts on Main, so building and saving the SVG run on the main thread
        // unless those calls switch threads themselves.
        CoroutineScope(Dispatchers.Main).launch {
            val svgString = buildSvgString(this@ColorPaletteActivity, colorList)
            val svgFile = this@ColorPaletteActivity.saveSvgToFile(svgString)

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }

            // If saving returned no file, the flow ends here with the spinner already hidden. From
            // Android 7.0 onward the file is shared as a content URI from the provider whose
            // authority is the package name plus ".provider", because file URIs can't be exposed
            // there; older versions use a plain file URI.
            svgFile?.path?.let { File(it) }?.let { file ->
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this@ColorPaletteActivity,
                        this@ColorPaletteActivity.packageName + ".provider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
                val shareIntent = createShareSvgIntent(uri)
                shareLauncher.launch(shareIntent)
            }
        }
    }

    override fun onClickPng() {
        binding.progressBar.visibility = View.VISIBLE

        // Unlike the SVG path, this runs on IO, so drawing and writing the bitmap stay off the
        // main thread; the UI updates and the launch switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = this@ColorPaletteActivity.createPaletteBitmap(colorList)

            val imageFile = saveBitmapToFile(this@ColorPaletteActivity, bitmap)

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }

            imageFile?.path?.let { File(it) }?.let { file ->
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this@ColorPaletteActivity,
                        this@ColorPaletteActivity.packageName + ".provider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
                val shareIntent = this@ColorPaletteActivity.createShareImageIntent(uri)
                withContext(Dispatchers.Main) { shareLauncher.launch(shareIntent) }
            }
        }
    }


    override fun onBackPressed() {
        // A visible select-all button marks selection mode, so back first clears the selection
        // instead of leaving. Otherwise the default back handling runs, then the interstitial is
        // shown.
        if (binding.tbMain.selectAllButton.visibility == View.VISIBLE)
            updateFragment(clearSelection = true)
        else {
            super.onBackPressed()
            ActivityHelper.showInterstitial(this)
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.tbMain.backButton -> {
                onBackPressed()
            }

            binding.tbMain.deleteButton -> {
                updateFragment(deleteSelected = true)
            }

            binding.tbMain.selectAllButton -> {
                updateFragment()
            }
        }
    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up in exports; then
     * opens the export dialog for this activity.
     */
    fun setColors(lstColor: ArrayList<String>) {
        this.colorList = lstColor
        showExportDialog(this)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Both selection buttons are hidden together; onBackPressed treats select-all's visibility as
     * the selection-mode flag.
     */
    fun hideSelectionButtons() {
        binding.tbMain.selectAllButton.visibility = View.GONE
        binding.tbMain.deleteButton.visibility = View.GONE
    }

    /**
     * True shows the select-all icon, false the unselect-all icon.
     */
    fun updateSelectAllIcon(allSelected: Boolean) {
        binding.tbMain.selectAllButton.setImageResource(
            if (allSelected)
                R.drawable.ic_select_all
            else R.drawable.ic_unselect_all
        )
    }

    /**
     * Showing both buttons turns on selection mode for the back key.
     */
    fun showSelectionButtons() {
        binding.tbMain.selectAllButton.visibility = View.VISIBLE
        binding.tbMain.deleteButton.visibility = View.VISIBLE
    }


}
