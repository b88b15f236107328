package app.dialog

import com.common.module.storage.AppPref
import com.privitra.colorpalette.application.BaseApplication

object AppConstants {
    /** Exported files; MainActivity clears them on start. */
    fun tempFolderPath(): String = getSvgFolderPath()

    /** Whether "remove ads" has been bought. */
    fun isPremium(): Boolean = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
}

// Exports go to the cache: images/ and, inside it, the folder the PNG and SVG files are written to.
fun getImagesFolderPath(): String = BaseApplication.instance.cacheDir.path + "/images"

fun getSvgFolderPath(): String = getImagesFolderPath() + "/export"

fun getPngExtension(): String = ".png"

fun getSvgExtension(): String = ".svg"

/** Boolean extra set on the intent that a notification opens. */
fun getNotificationExtraKey(): String = "FROM_NOTIFICATION"

// Colour names by "#RRGGBB" code, parsed once from color_name.json by loadColorMap.
@Volatile
private var colorNameMap: Map<String, String>? = null

fun getColorNameMap(): Map<String, String>? = colorNameMap

fun setColorNameMap(map: Map<String, String>) {
    colorNameMap = map
}
