package com.privitra.colorpalette.datalayers.database

import androidx.lifecycle.LiveData
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel

/**
 * Reads and writes ColorHistoryTable and ColorPaletteTable. All calls block except the LiveData
 * reads; ColorDao_Impl holds the SQL.
 */
interface ColorDao {

    /** Newest edit first. */
    fun getColorHistory(): LiveData<List<ColorHistoryModel>>

    /** Emits null when no row has that id. */
    fun getColorListById(id: Long): LiveData<ColorHistoryModel?>

    /** Returns the new row id. */
    fun insertColorHistory(model: ColorHistoryModel): Long

    fun updateColorHistory(model: ColorHistoryModel)

    fun deleteColorHistory(id: Int)

    fun deleteColorHistory(model: ColorHistoryModel)

    fun deleteMultipleHistory(ids: List<Int>)

    /** In insertion order. */
    fun getColorPalette(): LiveData<List<ColorPaletteDbModel>>

    /** Counts palettes whose lowercased name equals the given (already lowercased) name. */
    fun isPaletteExists(name: String): Int

    fun insertColorPalette(model: ColorPaletteDbModel)

    fun deleteColorPalette(id: Int)

    fun deleteMultiplePalette(ids: List<Int>)
}
