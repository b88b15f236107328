/*
 * Shows one color as a preview card above three pager tabs, lets the user edit that color in
 * ColorChangerActivity, and shares a list of color strings as text, SVG or PNG. onCreate runs
 * init, which reads the color and history from the intent, builds the tabs, paints the preview and
 * loads ads. Editing is a round trip: openColorChanger sends extras out and
 * handleColorChangerResult reads the same keys back, repaints the preview and pushes the new code
 * into any tab fragments that already exist. The export methods read colorList, which stays empty
 * until setColorList fills it, and every share goes through shareLauncher.
 */
package com.privitra.colorpalette.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.privitra.colorpalette.R
import app.ui.binding.ColorTypesBinding
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter.HomePagerAdapter
import app.dialog.ActivityHelper
import app.dialog.buildSvgString
import app.dialog.createPaletteBitmap
import app.dialog.createShareHexCodesIntent
import app.dialog.createShareImageIntent
import app.dialog.createShareRgbIntent
import app.dialog.createShareSvgIntent
import app.dialog.saveBitmapToFile
import app.dialog.saveSvgToFile
import app.dialog.showExportDialog
import colorcodes.ui.ColorCodesFragment
import colorcodes.ui.HarmoniesFragment
import interfaces.ActivityPresenter
import interfaces.ColorTypesShareListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.Serializable

class ColorTypesActivity :
    BaseActivity<ColorTypesBinding>(ColorTypesBinding::inflate),
    ActivityPresenter, View.OnClickListener, ColorTypesShareListener {

    /**
     * Read from EDIT_COLOR_POSITION (default 0) and passed unchanged to the color changer.
     */
    private var editColorPosition = 0
    /**
     * Set in readIntentExtras before any read, and replaced whenever the color changer returns
     * RESULT_OK.
     */
    lateinit var colorData: ColorDataModel
    private lateinit var colorHistoryModel: ColorHistoryModel
    override fun getPresenter(): ActivityPresenter
        {
            return this
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * readIntentExtras must run first, because updateColorPreview and refreshFragments both read
     * colorData.
     */
    private fun init() {
        readIntentExtras()
        setUpToolbar()
        setClickListeners()
        setUpTabs()
        updateColorPreview()
        setupAds()

    }

    private fun setUpTabs() {
        val tabTitles = arrayListOf(
            getString(R.string.code),
            getString(R.string.harmonies),
            getString(R.string.scheme)
        )
        binding.colorTypesPager.adapter = HomePagerAdapter(tabTitles, supportFragmentManager, lifecycle)
        // attach() links the tab strip to the pager, giving each position the title at the same
        // index: 0 is code, 1 harmonies, 2 scheme.
        TabLayoutMediator(binding.colorTypeTabs, binding.colorTypesPager) { tab, pos ->
            configureTab(tabTitles, tab, pos)
        }.attach()
    }

    private fun configureTab(
        tabTitles: ArrayList<String>,
        tab: TabLayout.Tab,
        pos: Int
    ) {
        tab.text = tabTitles[pos]
    }


    /**
     * Only fragments the pager has already created are found. A null lookup skips that tab, so the
     * update is not an error when a page has not been visited.
     */
    private fun refreshFragments() {

        // ViewPager2 tags its fragments as "f" + item id
        val fragmentCode =
            supportFragmentManager.findFragmentByTag("f" + binding.colorTypesPager.adapter?.getItemId(0)) as ColorCodesFragment?
        if (fragmentCode != null) {
            fragmentCode.setColorCode(colorData.colorCode)
        }

        val fragmentHarmonious =
            supportFragmentManager.findFragmentByTag("f" + binding.colorTypesPager.adapter?.getItemId(1)) as HarmoniesFragment?
        if (fragmentHarmonious != null) {
            fragmentHarmonious.setColorCode(colorData.colorCode)
        }
        val fragmentScheme =
            supportFragmentManager.findFragmentByTag("f" + binding.colorTypesPager.adapter?.getItemId(2)) as HarmoniesFragment?
        if (fragmentScheme != null) {
            fragmentScheme.setColorCode(colorData.colorCode)
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val colorChangerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleColorChangerResult(result)
        }

    /**
     * Any other result code, or a null data intent, leaves the current color and history
     * unchanged.
     */
    private fun handleColorChangerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                colorData = intent.getSerializableExtra("COLOR_CODE") as ColorDataModel
                colorHistoryModel =
                    intent.getSerializableExtra("COLOR_HISTORY_MODEL") as ColorHistoryModel

                updateColorPreview()
                refreshFragments()
            }
        }
    }


    /**
     * These extra keys match the ones handleColorChangerResult reads back. COME_FROM tells the
     * changer which screen opened it.
     */
    private fun openColorChanger() {
        val intent = Intent(this, ColorChangerActivity::class.java)
        intent.putExtra("COLOR_CODE", colorData)
        intent.putExtra("COLOR_HISTORY_MODEL", colorHistoryModel)
        intent.putExtra("COME_FROM", "COME_FROM_COLOR_TYPES")
        intent.putExtra("EDIT_COLOR_POSITION", editColorPosition)
        colorChangerLauncher.launch(intent)
    }


    private fun setUpToolbar() {
        binding.toolbarLayout.titleText.text = getString(R.string.colorPicker)
    }

    /**
     * API 33 and above use the typed getSerializableExtra. Older versions use the untyped form and
     * cast the result. A missing COLOR_CODE falls back to "#FFFFFF" named "White".
     */
    private fun readIntentExtras() {
        val historyExtra: Serializable?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            colorData = intent.getSerializableExtra("COLOR_CODE", ColorDataModel::class.java) ?: ColorDataModel(
                "#FFFFFF",
                "White"
            )
            historyExtra = intent.getSerializableExtra("COLOR_HISTORY_MODEL", ColorHistoryModel::class.java)
        } else {
            colorData = (intent.getSerializableExtra("COLOR_CODE") ?: ColorDataModel(
                "#FFFFFF",
                "White"
            )) as ColorDataModel
            historyExtra = intent.getSerializableExtra("COLOR_HISTORY_MODEL")
        }

        // Unlike COLOR_CODE, the history extra has no fallback value.
        colorHistoryModel = historyExtra as ColorHistoryModel

        editColorPosition = intent.getIntExtra("EDIT_COLOR_POSITION", 0)
    }

    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onShareResult(result)
        }

    /**
     * Runs for every share result, whatever its result code, and only clears the shared adShowing
     * flag.
     */
    private fun onShareResult(result: ActivityResult) {
        BaseActivity.adShowing = false
    }

    /**
     * Empty until setColorList runs, so an earlier export works on an empty list.
     */
    private var colorList: ArrayList<String> = arrayListOf()

    private fun setupAds() {
        ActivityHelper.loadBanner(this, binding.adsLayout.bannerAdView)
        ActivityHelper.loadInterstitial(this)
    }

    private fun updateColorPreview() {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot parse.
        val color = Color.parseColor(colorData.colorCode)
        binding.colorPreviewCard.setCardBackgroundColor(color)
        binding.colorCodeText.text = colorData.colorCode
        binding.colorNameText.text = colorData.colorName
    }

    private fun setClickListeners() {
        binding.toolbarLayout.backButton.setOnClickListener(this)
        binding.changeImage.setOnClickListener(this)
    }

    /**
     * The shared text is the code, a blank line, the app share message, and a store link built
     * from this package name.
     */
    fun shareColorCode(codeString: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                codeString + "\n\n" + getString(R.string.share_app_message) +
                        "\n\n https://play.google.com/store/apps/details?id=${this@ColorTypesActivity.packageName}"
            )
        }
        shareLauncher.launch(shareIntent)
    }

    override fun shareText() {
        shareLauncher.launch(createShareRgbIntent(colorList))
    }

    override fun shareColors() {
        val shareIntent = createShareHexCodesIntent(colorList)
        shareLauncher.launch(shareIntent)
    }

    /**
     * The progress bar stays visible while the SVG is built and saved.
     */
    override fun onClickSvg() {
        binding.colorListProgress.visibility = View.VISIBLE
        // This coroutine runs on the main dispatcher, so building and saving the SVG happen on the
        // UI thread. The inner withContext(Main) does not switch threads here.
        CoroutineScope(Dispatchers.Main).launch {
            val svgString = buildSvgString(this@ColorTypesActivity, colorList)
            val uri = this@ColorTypesActivity.saveSvgToFile(svgString)
            withContext(Dispatchers.Main) {
                binding.colorListProgress.visibility = View.GONE
            }
            // If saving yields no URI or path, nothing is shared, but the progress bar has already
            // been hidden.
            uri?.path?.let { path ->
                val file = File(path)
                val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    FileProvider.getUriForFile(
                        this@ColorTypesActivity,
                        "${packageName}.provider",
                        file
                    ) else Uri.fromFile(file)
                shareLauncher.launch(createShareSvgIntent(shareUri))
            }
        }
    }

    override fun onClickPng() {
        binding.colorListProgress.visibility = View.VISIBLE
        // Unlike the SVG path, this uses the Default dispatcher, so the bitmap is drawn and saved
        // off the UI thread. The view change and the launch are then moved back to Main.
        CoroutineScope(Dispatchers.Default).launch {
            val bitmap = this@ColorTypesActivity.createPaletteBitmap(colorList)
            val uri = saveBitmapToFile(this@ColorTypesActivity, bitmap)
            withContext(Dispatchers.Main) {
                binding.colorListProgress.visibility = View.GONE
            }
            uri?.path?.let { path ->
                val file = File(path)
                val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    FileProvider.getUriForFile(
                        this@ColorTypesActivity,
                        "${packageName}.provider",
                        file
                    ) else Uri.fromFile(file)
                withContext(Dispatchers.Main) { shareLauncher.launch(this@ColorTypesActivity.createShareImageIntent(shareUri)) }
            }
        }
    }

    /**
     * The result is set before super.onBackPressed() finishes the activity, so the caller receives
     * RESULT_OK. The interstitial is requested afterwards.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        ActivityHelper.showInterstitial(this)

    }

    /**
     * The toolbar back button goes through the same path as the system back key.
     */
    override fun onClick(view: View?) {
        if (view == binding.toolbarLayout.backButton) {
            onBackPressed()
        } else if (view == binding.changeImage) {
            openColorChanger()
        }
    }

    /**
     * The ActivityPresenter completion callback reloads both the banner and the interstitial.
     */
    override fun onComplete() {
        setupAds()
    }

    /**
     * The list is stored before the export dialog opens, so any export started from that dialog
     * through this class's share methods reads this list.
     */
    fun setColorList(lstColor: ArrayList<String>) {
        this.colorList = lstColor
        showExportDialog(this)
    }
}
