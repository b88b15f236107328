/*
 * Drives the colour-picking screens under Robolectric with native graphics, then checks what
 * reaches the Room database and the preview screen. Each test builds the next activity from the
 * intent the previous screen started, so the flow follows the app's own navigation: option screen,
 * picker, Next, then preview. The helpers share the main looper and the database instance.
 * Anything the app finishes after posting or off the main thread has to be awaited with idleUntil.
 * Rows are read back by the id the flow produced, because other tests write to the same database.
 */
package com.privitra.colorpalette.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Colours picked from the camera, an image and the box picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickColorsTest {
    /**
     * The application context supplies permissions, strings and the database.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use calls getInstance again; the !! turns a null instance into an
     * immediate failure.
     */
    private val db get() = ColorDatabase.getInstance(app)!!

    /**
     * Each round idles the main looper to run posted work and then checks the condition. Between
     * rounds it sleeps 10 ms so background threads can progress. After 500 rounds, about five
     * seconds of sleeping, the test fails naming what it waited for.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * The event is a single pointer at view-local x,y with zero times and meta state.
     * dispatchTouchEvent routes it through the view's own touch handling, and recycle returns it
     * to the pool afterwards.
     */
    private fun touch(v: View, x: Float, y: Float, action: Int = MotionEvent.ACTION_DOWN) {
        val e = MotionEvent.obtain(0L, 0L, action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * Only the RGB bits are kept, with alpha dropped. For example, 0xFF2060A0 and 0xFFFFFF gives
     * 0x2060A0, which prints as "#2060A0", the six-digit uppercase form the screens show.
     */
    private fun hex(color: Int) = "#%06X".format(color and 0xFFFFFF)
    /**
     * performClick returns true only when a click listener ran, so the assertion also fails on a
     * view with no handler.
     */
    private fun Activity.click(id: Int) = assertTrue(requireViewById<View>(id).performClick())
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * Collects the text of every TextView under v, depth-first in child order; other leaf views
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The colour of the nearest background behind [v]. */
    private fun backdrop(v: View): Int = when (val b = (v.parent as View).background) {
        is ColorDrawable -> b.color
        is GradientDrawable -> b.color!!.defaultColor
        else -> backdrop(v.parent as View)
    }

    /**
     * The history row's comma-joined codes are read with plain SQL. The result of moveToFirst is
     * ignored, so a missing id fails at getString.
     */
    private fun colorsOfRow(id: Long) = db.query(
        "SELECT colorListString FROM ColorHistoryTable WHERE colorHistoryId = ?", arrayOf(id),
    ).use { it.moveToFirst(); it.getString(0) }

    /**
     * The activity started by the tapped option stays queued on this activity's shadow, for the
     * caller to read.
     */
    private fun selectOption(id: Int): Activity =
        Robolectric.buildActivity(ColorSelectOptionActivity::class.java).setup().get().also { it.click(id) }

    /** Next saves the picked codes as a history row and opens its preview, which lists them. */
    private fun saveAndPreview(screen: Activity, codes: List<String>) {
        // Saving happens after this click, so the test waits for the start and peeks first without
        // consuming the intent, then takes it.
        screen.click(R.id.llNext)
        idleUntil("the preview") { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ColorListPreviewActivity::class.java.name, intent.component?.className)
        // The id defaults to 0 when the extra is absent, and no row is expected to match that.
        assertEquals(codes.joinToString(","), colorsOfRow(intent.getLongExtra("COLOR_HISTORY_ID", 0)))
        val preview = Robolectric.buildActivity(ColorListPreviewActivity::class.java, intent).setup().get()
        // The preview fills its list after posting, so the test waits until every code appears
        // somewhere in its view tree.
        idleUntil("the codes in the preview") { texts(preview.window.decorView).containsAll(codes) }
    }

    @Test
    fun cameraSamplesWithoutFramesAndKeepsAtMostTenColours() {
        // Granting before opening lets the option screen start the camera screen directly, instead
        // of asking for permission as in the next test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val select = selectOption(R.id.llCamera)
        val controller = Robolectric.buildActivity(CameraAndGalleryActivity::class.java, shadowOf(select).nextStartedActivity).setup()
        val camera = controller.get()
        // Pressing Next with no colours picked only shows the minimum warning and starts nothing.
        camera.click(R.id.llNext)
        assertEquals(app.getString(R.string.minimumColorWarning), ShadowToast.getTextOfLatestToast())
        // the camera stand-in gives no frames, so the sampler answers black
        idleUntil("a sample") { camera.text(R.id.tvColorCode) == "#000000" }
        // Switching camera happens between sampling and adding, so adding still works after the
        // switch.
        camera.click(R.id.ivChangeCamera)
        // Eleven adds go against a cap of ten: the eleventh shows the maximum warning, and the
        // saved row holds exactly ten codes.
        repeat(11) { camera.click(R.id.llAddColor) }
        assertEquals(app.getString(R.string.maxColorWarning), ShadowToast.getTextOfLatestToast())
        saveAndPreview(camera, List(10) { "#000000" })
        // The pause and stop callbacks run once the flow is done.
        controller.pause().stop()
    }

    @Test
    fun refusedCameraLeadsThroughTheRationaleToTheAppSettingsAndBack() {
        // With the permission denied, the option screen asks for it instead of opening the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val select = selectOption(R.id.llCamera)
        val request = shadowOf(select).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Earlier starts are cleared so the next read sees only what the refusal leads to.
        shadowOf(select).clearNextStartedActivities()
        // The refusal is delivered straight to the activity, because no system dialog exists to
        // answer.
        select.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(select).nextStartedActivity
        // The settings intent opens this app's details page, addressed by a package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // The permission is granted before returning. Even a cancelled result makes the screen
        // check again and open the camera screen, marked with COME_FROM "CAMERA".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(select).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals("CAMERA", shadowOf(select).nextStartedActivity.getStringExtra("COME_FROM"))
    }

    @Test
    fun galleryImageColoursAreReadUnderThePointerAndOfferedAsSwatches() {
        // top half blue, bottom half orange, tall enough to fill the view's height
        val file = File(app.cacheDir, "pick.png")
        // The image is 100×1000 pixels: rows 0–499 hold one colour and rows 500–999 the other.
        Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until 1000) for (x in 0 until 100) setPixel(x, y, if (y < 500) 0xFF2060A0.toInt() else 0xFFD08010.toInt())
        }.compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // a provider that gives no file path column (as a FileProvider) still opens the image
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(ProviderInfo().apply { authority = "${app.packageName}.provider"; grantUriPermissions = true })
        // The content URI is served by the FileProvider registered just above.
        val shared = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        // First pass: the picked URI is forwarded unchanged as the PHOTO_URI extra, and checking
        // it consumes that intent.
        selectOption(R.id.llGallery).let {
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivity, Activity.RESULT_OK, Intent().setData(shared))
            assertEquals(shared.toString(), shadowOf(it).nextStartedActivity.getStringExtra("PHOTO_URI"))
        }
        // A fresh option screen supplies a new pick intent, because the first one was already
        // consumed.
        val select = selectOption(R.id.llGallery)
        val pick = shadowOf(select).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, Intent().setData(shared))
        val controller = Robolectric.buildActivity(CameraAndGalleryActivity::class.java, shadowOf(select).nextStartedActivity).setup()
        val gallery = controller.get()
        val swatches = gallery.requireViewById<RecyclerView>(R.id.rvPredefinedColor)
        // Swatches are computed after the image loads, so the test waits for the adapter to hold
        // at least one.
        idleUntil("the swatches") { (swatches.adapter?.itemCount ?: 0) > 0 }
        val photo = gallery.requireViewById<View>(R.id.ivSelectedPhoto)
        val pointer = gallery.requireViewById<View>(R.id.ivPointer)
        val strip = gallery.requireViewById<View>(R.id.llColorPreview)
        // Both labels on the colour strip must reach a 4.5:1 contrast against the nearest
        // background behind them.
        for (id in listOf(R.id.tvColorName, R.id.tvColorCode)) gallery.requireViewById<TextView>(id).let {
            assertTrue("text readable", ColorUtils.calculateContrast(it.currentTextColor, backdrop(it)) >= 4.5)
        }
        // A part of 0.25 of the image height falls in the top half and 0.75 in the bottom half, so
        // each sample should read the matching colour.
        for ((part, code) in listOf(0.25f to "#2060A0", 0.75f to "#D08010")) {
            // the pointer's centre is dragged to the middle of the image, at this part of its height
            touch(photo, photo.width / 2f - pointer.width / 2f, strip.y + strip.height + photo.height * part - pointer.height / 2f, MotionEvent.ACTION_MOVE)
            idleUntil("$code under the pointer") { gallery.text(R.id.tvColorCode) == code }
            gallery.click(R.id.llAddColor)
        }
        // The expected swatch is computed with the same Palette library on the activity's bitmap;
        // its first swatch is assumed to be the one the list shows at position 0.
        val offered = hex(Palette.from(gallery.bitmap!!).generate().swatches[0].rgb)
        gallery.click(R.id.ivAutoDetect)
        // The swatch list is rebuilt after auto-detect, so the test waits until position 0 is laid
        // out before clicking it.
        idleUntil("the swatch list") { swatches.findViewHolderForAdapterPosition(0) != null }
        swatches.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.cvColorView).performClick()
        // Saved order follows add order: the two sampled codes, then the swatch.
        saveAndPreview(gallery, listOf("#2060A0", "#D08010", offered))
        controller.pause().stop()
    }

    /**
     * The box must have a real width before touches at box.width mean its right edge.
     */
    private fun openPicker(intent: Intent): ColorPickerActivity =
        Robolectric.buildActivity(ColorPickerActivity::class.java, intent).setup().get().also { picker ->
            idleUntil("the box") { picker.requireViewById<View>(R.id.colorPickerView).width > 0 }
        }

    @Test
    fun boxPickerColoursAreSavedAndPreviewed() {
        val select = selectOption(R.id.llColorPicker)
        val picker = openPicker(shadowOf(select).nextStartedActivity)
        val box = picker.requireViewById<View>(R.id.colorPickerView)
        val hueBar = picker.requireViewById<SeekBar>(R.id.sbColorPicker)
        // A hue of 120 with a touch at the top-right corner, full saturation and value, gives pure
        // green, #00FF00.
        hueBar.progress = 120
        touch(box, box.width.toFloat(), 0f)
        assertEquals("#00FF00", picker.text(R.id.tvColorCode))
        picker.click(R.id.llAddColor)
        // Moving to the centre gives half saturation and half value. The hue is changed after the
        // move, so the picked position is kept.
        touch(box, box.width / 2f, box.height / 2f, MotionEvent.ACTION_MOVE)
        hueBar.progress = 240
        // The platform's HSV conversion supplies the expected code, so its rounding matches the
        // picker's.
        val second = hex(Color.HSVToColor(floatArrayOf(240f, 0.5f, 0.5f)))
        assertEquals(second, picker.text(R.id.tvColorCode))
        picker.click(R.id.llAddColor)
        saveAndPreview(picker, listOf("#00FF00", second))
    }

    @Test
    fun namedPaletteIsSavedOnceWhateverTheCaseOfItsName() {
        val palettes = Robolectric.buildActivity(ColorPaletteActivity::class.java).setup().get()
        // Page 1 is the custom palettes tab. ViewPager2 tags its fragments "f" plus the item id,
        // which gives "f1" here.
        palettes.requireViewById<ViewPager2>(R.id.vpColorPalette).currentItem = 1
        idleUntil("the custom tab") { palettes.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        palettes.supportFragmentManager.findFragmentByTag("f1")!!.requireView().requireViewById<View>(R.id.tvAddPalette).performClick()
        // The same picker intent is reused, so both saves start from an identical picker.
        val pickerIntent = shadowOf(palettes).nextStartedActivity
        fun saveAs(name: String): Pair<ColorPickerActivity, TextView> {
            val picker = openPicker(pickerIntent)
            val box = picker.requireViewById<View>(R.id.colorPickerView)
            // At the default hue, the top-right corner gives #FF0000, the colour checked in the
            // row below.
            touch(box, box.width.toFloat(), 0f)
            picker.click(R.id.llAddColor)
            picker.click(R.id.llNext)
            idleUntil("the name dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.requireViewById<TextView>(R.id.edtPaletteName).text = name
            dialog.requireViewById<View>(R.id.tvSave).performClick()
            // The warning view is returned so the caller can read it after the second save.
            return picker to dialog.requireViewById(R.id.tvWarning)
        }
        val (first, _) = saveAs("Sunset Glow")
        // A new name saves and closes the picker.
        assertTrue(first.isFinishing)
        // A name differing only in case is refused with the exists warning, and the picker stays
        // open.
        val (second, warning) = saveAs("SUNSET GLOW")
        assertEquals(app.getString(R.string.paletteIsExists), warning.text.toString())
        assertTrue(!second.isFinishing)
        // Comparing with lower() makes both spellings match, so the count of 1 proves that only
        // the first was stored.
        db.query("SELECT paletteColor FROM ColorPaletteTable WHERE lower(paletteName) = 'sunset glow'", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("#FF0000", it.getString(0))
        }
    }

    @Test
    fun boxModeOfTheColourChangerAddsThePickedColour() {
        // The row starts with one red code; its id is then passed to the preview.
        val id = db.colorDao().insertColorHistory(ColorHistoryModel(0, "#FF0000", "1"))
        val preview = Robolectric.buildActivity(
            ColorListPreviewActivity::class.java,
            Intent(app, ColorListPreviewActivity::class.java).putExtra("COLOR_HISTORY_ID", id),
        ).setup().get()
        idleUntil("the list") { texts(preview.window.decorView).contains("#FF0000") }
        preview.click(R.id.llAddColor)
        val changer = Robolectric.buildActivity(ColorChangerActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        // The type switch opens a popup, and its tvBox entry puts the changer in box mode.
        changer.click(R.id.llColorType)
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.tvBox).performClick()
        val box = changer.requireViewById<View>(R.id.colorPickerView)
        idleUntil("the box") { box.width > 0 }
        changer.requireViewById<SeekBar>(R.id.sbColorPicker).progress = 240
        // A hue of 240 with a touch at the top-right corner gives #0000FF.
        touch(box, box.width.toFloat(), 0f)
        idleUntil("the new code") { changer.text(R.id.tvColorCode) == "#0000FF" }
        changer.click(R.id.tvApply)
        idleUntil("the save") { changer.isFinishing }
        // Apply appends the new code after the existing one in the same row.
        assertEquals("#FF0000,#0000FF", colorsOfRow(id))
    }
}
