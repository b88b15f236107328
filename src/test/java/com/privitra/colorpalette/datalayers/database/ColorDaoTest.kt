package com.privitra.colorpalette.datalayers.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import org.junit.Assert.assertEquals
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
    fun historyListsNewestFirst() {
        val a = dao.insertColorHistory(ColorHistoryModel(0, "#AAAAAA", "1700000000100")).toInt()
        val b = dao.insertColorHistory(ColorHistoryModel(0, "#BBBBBB", "1700000000300")).toInt()
        val c = dao.insertColorHistory(ColorHistoryModel(0, "#CCCCCC", "1700000000200")).toInt()
        assertEquals(listOf(b, c, a), historyIds().filter { it in listOf(a, b, c) })
    }
}
