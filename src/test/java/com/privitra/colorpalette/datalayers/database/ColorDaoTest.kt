package com.privitra.colorpalette.datalayers.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app's own DAO on real SQLite; the database is a process-wide singleton, so checks use the ids they create. */
@RunWith(RobolectricTestRunner::class)
class ColorDaoTest {
    private val dao = ColorDatabase.getInstance(RuntimeEnvironment.getApplication())!!.colorDao()

    /** First value the LiveData emits (Room computes it off the main thread, then posts it). */
    private fun <T> LiveData<T>.emitted(): T? {
        var got = false
        var value: T? = null
        val observer = Observer<T> { value = it; got = true }
        observeForever(observer)
        repeat(300) { if (!got) { shadowOf(Looper.getMainLooper()).idle(); if (!got) Thread.sleep(10) } }
        removeObserver(observer)
        assertTrue("LiveData emitted", got)
        return value
    }

    private fun historyIds() = dao.getColorHistory().emitted()!!.map { it.colorHistoryId }

    @Test
    fun historyInsertReadUpdateAndDeletes() {
        val id = dao.insertColorHistory(ColorHistoryModel(0, "#FF0000,#00FF00", "1700000000000"))
        assertTrue(id > 0)
        val row = dao.getColorListById(id).emitted()!!
        assertEquals("#FF0000,#00FF00", row.colorListString)

        row.colorListString = "#0000FF"
        dao.updateColorHistory(row)
        assertEquals("#0000FF", dao.getColorListById(id).emitted()!!.colorListString)

        dao.deleteColorHistory(row)
        assertNull(dao.getColorListById(id).emitted())

        val byId = dao.insertColorHistory(ColorHistoryModel(0, "#111111", "1700000000001")).toInt()
        dao.deleteColorHistory(byId)
        assertTrue(byId !in historyIds())
    }

    @Test
    fun historyListsNewestFirstAndDeletesMany() {
        val a = dao.insertColorHistory(ColorHistoryModel(0, "#AAAAAA", "1700000000100")).toInt()
        val b = dao.insertColorHistory(ColorHistoryModel(0, "#BBBBBB", "1700000000300")).toInt()
        val c = dao.insertColorHistory(ColorHistoryModel(0, "#CCCCCC", "1700000000200")).toInt()
        assertEquals(listOf(b, c, a), historyIds().filter { it in listOf(a, b, c) })

        dao.deleteMultipleHistory(listOf(a, b))
        assertEquals(listOf(c), historyIds().filter { it in listOf(a, b, c) })
    }

    @Test
    fun paletteNameCheckIgnoresCaseAndDeletes() {
        dao.insertColorPalette(ColorPaletteDbModel(0, "Dao Sunset", "#FF8800,#220044"))
        assertEquals(1, dao.isPaletteExists("dao sunset"))
        assertEquals(0, dao.isPaletteExists("dao sun"))
        dao.insertColorPalette(ColorPaletteDbModel(0, "Dao Sea", "#0088FF"))
        dao.insertColorPalette(ColorPaletteDbModel(0, "Dao Moss", "#228822"))

        val rows = dao.getColorPalette().emitted()!!.filter { it.paletteName in listOf("Dao Sunset", "Dao Sea", "Dao Moss") }
        assertEquals(listOf("Dao Sunset", "Dao Sea", "Dao Moss"), rows.map { it.paletteName })
        assertEquals("#FF8800,#220044", rows[0].paletteColor)

        dao.deleteColorPalette(rows[0].colorPaletteId)
        dao.deleteMultiplePalette(rows.drop(1).map { it.colorPaletteId })
        val ids = rows.map { it.colorPaletteId }
        assertTrue(dao.getColorPalette().emitted()!!.none { it.colorPaletteId in ids })
        assertEquals(0, dao.isPaletteExists("dao sunset"))
    }
}
