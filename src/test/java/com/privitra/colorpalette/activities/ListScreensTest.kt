/*
 * Robolectric tests drive each list screen through its real views against a fresh database. Rows
 * are seeded through ColorDao, the activity is built and set up, and then controls are clicked.
 * Results are read from started intents, shared file bytes, dialogs and direct database queries.
 * Background work is waited out by draining the main looper and polling a condition. stepUntil
 * runs one task at a time so that a passing state is not skipped. An export is answered by
 * clicking an option and then confirm, and the shared file is read back through the FileProvider
 * that setUp registers.
 */
package com.privitra.colorpalette.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.content.pm.ProviderInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ColorCodeAdapter
import app.adapter.ColorHistoryAdapter
import app.adapter.ColorPaletteAdapter
import app.adapter.GradientAdapter
import app.adapter.HarmoniesAdapter
import app.adapter.PaletteAdapter
import app.adapter.SelectedColorAdapter
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.database.ColorDao
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each list screen, from its own controls to its result. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reassigned in setUp, so each test talks to the freshly created database.
     */
    private lateinit var dao: ColorDao

    @Before
    fun setUp() {
        // The database singleton would outlive the test's application otherwise.
        ColorDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        dao = ColorDatabase.getInstance(app)!!.colorDao()
        // The provider is registered by hand under the authority that share intents use, so
        // Intent.file can open exported files through the content resolver.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(ProviderInfo().apply { authority = "${app.packageName}.provider"; grantUriPermissions = true })
    }

    /**
     * Up to 500 tries. Each try runs every queued main-looper task and then checks cond, and a
     * failed check sleeps 10 ms so that background threads can advance. That is about five seconds
     * of sleep before the test fails.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** Runs main-looper tasks one at a time until [cond]; later ones stay queued. */
    private fun stepUntil(cond: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        // The loop sleeps only when the looper is idle, so background threads can post work.
        // Otherwise exactly one task runs per try, so a short-lived state, such as a progress bar
        // that a later task hides, can be observed.
        repeat(500) { if (cond()) return; if (main.isIdle) Thread.sleep(10) else main.runOneTask() }
        fail("timed out")
    }

    private fun <V : View> Activity.v(id: Int): V = findViewById(id)!!

    private fun <A : Activity> start(c: Class<A>, i: Intent = Intent(app, c)): A =
        Robolectric.buildActivity(c, i).setup().get()

    /**
     * When n is above zero, attached children are also required, so a following at() can find
     * bound view holders. An empty list needs none.
     */
    private fun RecyclerView.rows(n: Int) = waitFor { adapter?.itemCount == n && (n == 0 || childCount > 0) }

    @Suppress("UNCHECKED_CAST")
    private fun <H> RecyclerView.at(p: Int): H {
        waitFor { findViewHolderForAdapterPosition(p) != null }
        return findViewHolderForAdapterPosition(p) as H
    }

    /**
     * Clicks each id in the given order on the dialog shown most recently.
     */
    private fun dialog(vararg ids: Int) =
        ids.forEach { ShadowDialog.getLatestDialog().findViewById<View>(it)!!.performClick() }

    /** Picks export option [option] in the dialog and returns the share intent it launches. */
    private fun export(a: Activity, option: Int): Intent {
        // option is 1-based: 1 picks tvOption1 and 4 picks tvOption4. The choice is then confirmed
        // with tvConfirm.
        dialog(intArrayOf(R.id.tvOption1, R.id.tvOption2, R.id.tvOption3, R.id.tvOption4)[option - 1], R.id.tvConfirm)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it on
        // the next line.
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    private fun Intent.text() = getStringExtra(Intent.EXTRA_TEXT)!!
    private fun Intent.file(): ByteArray {
        val uri = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file must come from the provider registered in setUp.
        assertEquals("${app.packageName}.provider", uri.authority)
        return app.contentResolver.openInputStream(uri)!!.readBytes() // closing needs java.io opened to Robolectric
    }

    private fun <T> LiveData<T>.now(): T? {
        var v: T? = null
        // observeForever needs no lifecycle owner. The wait ends at the first non-null value
        // delivered.
        observeForever { x: T -> v = x }
        waitFor { v != null }
        return v
    }

    private fun preview(id: Long) = start(ColorListPreviewActivity::class.java,
        Intent(app, ColorListPreviewActivity::class.java).putExtra("COLOR_HISTORY_ID", id))

    /**
     * The value returned by the insert is what preview receives as the row's id.
     */
    private fun history(colors: String) = dao.insertColorHistory(ColorHistoryModel(0, colors, "1700000000000"))

    private fun page(a: FragmentActivity, pager: Int, p: Int, list: Int): RecyclerView {
        a.v<ViewPager2>(pager).currentItem = p
        // ViewPager2's fragment adapter tags page p's fragment as "f" followed by p, so the list
        // can be found only after that fragment has a view.
        waitFor { a.supportFragmentManager.findFragmentByTag("f$p")?.view != null }
        return a.supportFragmentManager.findFragmentByTag("f$p")!!.requireView().findViewById(list)!!
    }

    /** The list has room between the toolbar and the bar below it. */
    private fun laidOut(a: Activity, list: Int, bar: Int) = a.v<View>(list).let {
        // Fails if the list has zero height, if the toolbar overlaps it, or if the bar below
        // starts above the list's bottom.
        assertTrue(it.top >= a.v<View>(com.module.R.id.tbMain).bottom && it.height > 0 && a.v<View>(bar).top >= it.bottom)
    }

    private fun toolbar(a: Activity, id: Int) = a.v<View>(com.module.R.id.tbMain).findViewById<View>(id)!!

    @Test
    fun historyExportsOpensAndDeletes() {
        // Three history rows; the first holds two colours.
        listOf("#FF0000,#00FF00", "#0000FF", "#FFFFFF").forEach { history(it) }
        val a = start(ColorHistoryActivity::class.java)
        val list = a.v<RecyclerView>(R.id.rlColorHistory)
        list.rows(3)
        fun row(p: Int) = list.at<ColorHistoryAdapter.ColorHistoryViewHolder>(p).binding
        row(0).exportIcon.performClick()
        // Option 1 exports rgb() text.
        assertTrue(export(a, 1).text().startsWith("rgb("))
        row(0).container.performClick()
        // Tapping a row opens that history in the preview screen.
        assertEquals(ColorListPreviewActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // Deleting through the icon and confirming the dialog leaves two rows.
        row(0).deleteIcon.performClick()
        dialog(R.id.tvDelete)
        list.rows(2)
        // A long press starts selection, and then the toolbar's select-all and delete remove every
        // remaining row.
        row(0).container.performLongClick()
        toolbar(a, R.id.ivSelectAll).performClick()
        toolbar(a, R.id.ivDelete).performClick()
        dialog(R.id.tvDelete)
        list.rows(0)
        // An empty list shows the empty message.
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvEmptyMsg).visibility)
    }

    @Test
    fun exportDialogSharesRgbHexSvgAndPng() {
        // The colours are stored in lower case, but the hex export below shows them in upper case.
        val a = preview(history("#ff0000,#00FF00"))
        a.v<RecyclerView>(R.id.rlColorList).rows(2)
        val button = toolbar(a, R.id.tvExport)
        button.performClick()
        // RGB text joins rgb(r,g,b) entries with commas and no spaces, then ends the line.
        assertTrue(export(a, 1).text().startsWith("rgb(255,0,0),rgb(0,255,0)\n"))
        button.performClick()
        // Hex text separates codes with a comma and a space, and puts a space before the line
        // break.
        assertTrue(export(a, 2).text().startsWith("#FF0000, #00FF00 \n"))
        button.performClick()
        assertTrue(String(export(a, 3).file()).startsWith("<svg"))
        button.performClick()
        // A PNG file starts with byte 0x89, so bytes 1 to 3 spell PNG.
        assertEquals("PNG", String(export(a, 4).file(), 1, 3))
    }

    @Test
    fun previewNamesDeletesAndOpensColours() {
        val id = history("#FF0000,#00FF00,#0000FF")
        val a = preview(id)
        val list = a.v<RecyclerView>(R.id.rlColorList)
        list.rows(3)
        // The colour list must sit between the toolbar and llBottomButtons.
        laidOut(a, R.id.rlColorList, R.id.llBottomButtons)
        fun row(p: Int) = list.at<ColorPaletteAdapter.ColorViewHolder>(p).binding
        // Every colour row shows a non-empty name.
        assertTrue(row(0).colorName.text.isNotEmpty())

        // Deletes the middle colour, #00FF00.
        row(1).deleteIcon.performClick()
        dialog(R.id.tvDelete)
        // the shown list changes only on Main, after the save
        val saved = { ColorDatabase.getInstance(app)!!.query("SELECT colorListString FROM ColorHistoryTable WHERE colorHistoryId = ?", arrayOf(id)).use { it.moveToFirst(); it.getString(0) } }
        // Polls the database for up to about five seconds without running the main looper, so the
        // save can be seen while the adapter has not yet been updated.
        repeat(500) { if (saved() != "#FF0000,#0000FF") Thread.sleep(10) }
        // Still three rows, because the main task that swaps in the new list has not run yet.
        assertEquals(3, list.adapter!!.itemCount)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("#FF0000,#0000FF", dao.getColorListById(id).now()!!.colorListString)

        // Row 1 is now #0000FF. Its share icon opens the details screen with that colour as
        // COLOR_CODE, and its edit icon opens the changer.
        row(1).shareIcon.performClick()
        val details = shadowOf(a).nextStartedActivity
        assertEquals(ColorTypesActivity::class.java.name, details.component!!.className)
        assertEquals("#0000FF", (details.getSerializableExtra("COLOR_CODE") as ColorDataModel).colorCode)
        row(1).editIcon.performClick()
        assertEquals(ColorChangerActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun oneColourOffersToAddAndDeletingItDeletesTheRow() {
        val a = preview(history("#123456"))
        val list = a.v<RecyclerView>(R.id.rlColorList)
        list.rows(1)
        // With a single colour, generating a gradient first asks for more colours, and confirming
        // opens the changer.
        a.v<View>(R.id.tvGenerateGradient).performClick()
        dialog(R.id.tvDelete)
        assertEquals(ColorChangerActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // Deleting the only colour removes the whole history row and closes the preview.
        list.at<ColorPaletteAdapter.ColorViewHolder>(0).binding.deleteIcon.performClick()
        dialog(R.id.tvDelete)
        waitFor { a.isFinishing }
        assertTrue(dao.getColorHistory().now()!!.isEmpty())
    }

    @Test
    fun colourDetailsShowCodesHarmoniesAndSchemes() {
        val i = Intent(app, ColorTypesActivity::class.java)
            .putExtra("COLOR_CODE", ColorDataModel("#3366CC", "Blue"))
            .putExtra("COLOR_HISTORY_MODEL", ColorHistoryModel(1, "#3366CC", "1"))
        val a = start(ColorTypesActivity::class.java, i)
        val codes = page(a, R.id.vpColorTypes, 0, R.id.rvColorCodes)
        // The codes tab has eight rows, and sharing row 0 includes the hex code.
        codes.rows(8)
        codes.at<ColorCodeAdapter.ColorCodeViewHolder>(0).binding.shareIcon.performClick()
        assertTrue(shadowOf(a).nextStartedActivity.text().contains("#3366CC"))

        val harmonies = page(a, R.id.vpColorTypes, 1, R.id.rvHarmonies)
        // The harmonies tab has seventeen rows.
        harmonies.rows(17)
        // Split complementary (row 10) is the base with its complement's neighbours, +150 and +210.
        harmonies.scrollToPosition(10)
        harmonies.at<HarmoniesAdapter.HarmoniesViewHolder>(10).binding.exportIcon.performClick()
        val hsv = FloatArray(3).also { Color.colorToHSV(Color.parseColor("#3366CC"), it) }
        // The expected codes are computed here: the hue is shifted by 150 and 210 degrees and
        // wrapped at 360, while saturation and value are kept.
        val split = listOf(150, 210).map { "#%06X".format(0xFFFFFF and Color.HSVToColor(floatArrayOf((hsv[0] + it) % 360f, hsv[1], hsv[2]))) }
        assertTrue(export(a, 2).text().let { t -> split.all { t.contains(it) } })
        // The schemes tab reuses the rvHarmonies id inside its own fragment, and shows seven rows.
        val schemes = page(a, R.id.vpColorTypes, 2, R.id.rvHarmonies)
        schemes.rows(7)
        schemes.at<HarmoniesAdapter.HarmoniesViewHolder>(0).binding.exportIcon.performClick()
        assertTrue(export(a, 2).text().startsWith("#"))
        // black and white (row 2) is the base colour's grey
        schemes.scrollToPosition(2)
        schemes.at<HarmoniesAdapter.HarmoniesViewHolder>(2).binding.exportIcon.performClick()
        val greys = Regex("#(..)(..)(..)").findAll(export(a, 2).text().lines()[0]).toList()
        // The first line must hold exactly ten codes, each with equal red, green and blue digits.
        assertTrue(greys.size == 10 && greys.all { it.groupValues[1] == it.groupValues[2] && it.groupValues[2] == it.groupValues[3] })

        // A colour changed in the changer comes back; each tab keeps its own set.
        a.v<View>(R.id.ivChange).performClick()
        // Delivers the changer's RESULT_OK with a new colour, as if the user had picked one there.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra("COLOR_CODE", ColorDataModel("#00FF00", "Green"))
            .putExtra("COLOR_HISTORY_MODEL", ColorHistoryModel(1, "#00FF00", "2")))
        // The header now shows the returned code.
        assertEquals("#00FF00", a.v<TextView>(R.id.tvColorCode).text.toString())
        // Both tabs show their full row counts again for the new colour.
        harmonies.rows(17)
        schemes.rows(7)
    }

    @Test
    fun defaultPalettesExportAndCustomPalettesDelete() {
        // Three custom palettes for the second tab.
        repeat(3) { dao.insertColorPalette(ColorPaletteDbModel(0, "p$it", "#FF0000,#00FF00")) }
        val screen = Robolectric.buildActivity(ColorPaletteActivity::class.java).setup()
        val a = screen.get()
        val defaults = page(a, R.id.vpColorPalette, 0, R.id.rvPalette)
        val predefined = app.resources.getStringArray(R.array.predefinedPalette).size
        // The defaults tab shows one row per entry of the predefinedPalette array.
        defaults.rows(predefined)
        defaults.at<PaletteAdapter.PaletteViewHolder>(0).binding.run {
            // the whole name and the icon sit above the colour strip
            assertTrue(paletteName.top >= 0 && paletteName.bottom <= paletteLayout.top && exportIcon.bottom <= paletteLayout.top)
            exportIcon.performClick()
        }
        // Option 2 exports hex text for the palette.
        assertTrue(export(a, 2).text().startsWith("#"))

        val custom = page(a, R.id.vpColorPalette, 1, R.id.rvPalette)
        custom.rows(3)
        // a new palette is read off Main, and the list the adapter shows changes only on Main
        val progress = a.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.pbPalette)!!
        // Waits for the first load to finish, so that the next VISIBLE state comes from the insert
        // below.
        waitFor { progress.visibility == View.GONE }
        dao.insertColorPalette(ColorPaletteDbModel(0, "p3", "#0000FF,#00FF00"))
        // The insert triggers a reload. Stepping one task at a time stops as soon as the progress
        // bar shows, before the new list is delivered.
        stepUntil { progress.visibility == View.VISIBLE }
        // Gives the off-Main read time to finish. Its result then waits on the main looper, which
        // has not run, so the adapter still holds three rows.
        Thread.sleep(300)
        assertEquals(3, custom.adapter!!.itemCount)
        // Running the queue delivers the fourth palette.
        custom.rows(4)
        // Deletes one palette with its icon, then the rest through a long press, select-all and
        // delete.
        custom.at<PaletteAdapter.PaletteViewHolder>(0).binding.deleteIcon.performClick()
        dialog(R.id.tvDelete)
        custom.rows(3)
        custom.at<PaletteAdapter.PaletteViewHolder>(0).binding.container.performLongClick()
        toolbar(a, R.id.ivSelectAll).performClick()
        toolbar(a, R.id.ivDelete).performClick()
        dialog(R.id.tvDelete)
        custom.rows(0)
        // each tab keeps its own source when the screen is recreated
        page(screen.recreate().get(), R.id.vpColorPalette, 0, R.id.rvPalette).rows(predefined)
    }

    /**
     * Opens the gradient screen with the colours passed as one comma-separated COLOR_CODE string.
     */
    private fun gradients(codes: String): Pair<Activity, RecyclerView> {
        val a = start(GradientPaletteActivity::class.java,
            Intent(app, GradientPaletteActivity::class.java).putExtra("COLOR_CODE", codes))
        return a to a.v<RecyclerView>(R.id.rvGradient)
    }

    /**
     * Reads a row's gradient colours as ARGB ints from its background GradientDrawable.
     */
    private fun RecyclerView.colorsOf(p: Int) =
        (at<GradientAdapter.GradientViewHolder>(p).binding.paletteLayout.background as GradientDrawable).colors!!.toList()

    @Test
    fun gradientsAddToggleDeleteAndExportPng() {
        val (a, list) = gradients("#FF0000,#00FF00,#0000FF")
        // Three colours start with a single gradient row.
        list.rows(1)
        laidOut(a, R.id.rvGradient, R.id.tvAddGradient)
        // Adding creates a second row, which the chip taps below then edit.
        a.v<View>(R.id.tvAddGradient).performClick()
        list.rows(2)
        val chips = a.v<RecyclerView>(R.id.rvSelectedColor)
        fun chip(p: Int) = chips.at<SelectedColorAdapter.SelectedColorViewHolder>(p).binding.colorView.performClick()
        chip(2)
        chip(0)
        chip(1) // refused: a gradient keeps two colours
        // 0xFF00FF00 and 0xFF0000FF are opaque green and blue. The wait lasts until row 1 runs
        // from green to blue.
        waitFor { list.colorsOf(1) == listOf(0xFF00FF00.toInt(), 0xFF0000FF.toInt()) }

        list.at<GradientAdapter.GradientViewHolder>(0).binding.exportIcon.performClick()
        // Option 4 shares the gradient as a PNG file.
        assertEquals("PNG", String(export(a, 4).file(), 1, 3))
        // Deleting row 0 leaves one gradient.
        list.at<GradientAdapter.GradientViewHolder>(0).binding.deleteIcon.performClick()
        dialog(R.id.tvDelete)
        list.rows(1)
    }

    @Test
    fun twoColoursGiveTwoFixedGradients() {
        val (a, list) = gradients("#FF0000,#00FF00")
        list.rows(2)
        // With two colours, the two gradients hold the same pair in opposite orders, and the add
        // button is hidden.
        assertEquals(list.colorsOf(0).reversed(), list.colorsOf(1))
        assertEquals(View.GONE, a.v<View>(R.id.tvAddGradient).visibility)
    }
}
