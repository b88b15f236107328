/*
 * Collects the app's shared helpers, all top-level functions or Context extensions that keep no
 * state of their own except the colour-name map cached through getColorNameMap and
 * setColorNameMap. A palette arrives as a list of colour strings and flows out as a PNG bitmap, an
 * SVG string, or share text, and the bitmap and SVG are written to disk to get a file Uri that the
 * image and SVG share intents carry. getContrastColor picks the label colour for every stripe in
 * both renderers. findClosestColorName names a colour by scanning the asset-backed map with a
 * Euclidean RGB distance. The rest launch the store, settings, notifications and share sheets, and
 * check install source and connectivity.
 */
package app.dialog

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.privitra.colorpalette.activities.SplashActivity
import com.privitra.colorpalette.datalayers.model.ColorModel
import com.common.module.storage.AppPref
import com.common.module.utils.SCREEN_HEIGHT
import com.common.module.utils.SCREEN_WIDTH
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.module.R

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

import kotlin.math.pow

fun Context.openPlayStore() {
    // The market scheme is handled by an installed store app; when none is present startActivity
    // throws ActivityNotFoundException and the web store page is opened instead.
    val uri = Uri.parse("market://details?id=${packageName}")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    goToMarket.addFlags(flags)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${packageName}")
            )
        )
    }
}

/**
 * Matching is by substring, so the short entries vivo and xiaomi accept any installer package name
 * that contains them; a null installer name gives false.
 */
fun Context.isInstalledFromStore(): Boolean {
    val acceptedStores = ArrayList(
        listOf(
            "com.android.vending",
            "com.google.android.feedback",
            "com.sec.android.app.samsungapps",
            "com.realmestore.app",
            "com.amazon.venezia",
            "vivo",
            "xiaomi",
            "com.heytap.market"
        )
    )

    return try {
        val packageManager = this.packageManager ?: return false
        val packageName = this.packageName

        // On Android R and later the package that started the install is used, and
        // getInstallSourceInfo throws NameNotFoundException, which the catch turns into false.
        val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName)?.initiatingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
        acceptedStores.any { installerPackageName?.contains(it) == true }
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.createPaletteBitmap(
    lstColor: ArrayList<String>
): Bitmap {
    // Each colour gets a full-width stripe one tenth of the screen tall, so five colours on a 2000
    // px high screen give a 1000 px bitmap; an empty list asks for zero height, which createBitmap
    // rejects.
    val itemHeight = SCREEN_HEIGHT / 10
    val bitmap = Bitmap.createBitmap(
        SCREEN_WIDTH,
        itemHeight * lstColor.size,
        Bitmap.Config.ARGB_8888
    )
    val paint = Paint().apply {
        textSize =
            resources.getDimension(R.dimen.normalSize)
    }
    val canvas = Canvas(bitmap)

    for (i in lstColor.indices) {
        val right = SCREEN_WIDTH.toFloat()
        val bottom = ((i + 1) * itemHeight).toFloat()

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry must be a colour string such as #RRGGBB.
        paint.color = Color.parseColor(lstColor[i])
        canvas.drawRect(0f, (i * itemHeight).toFloat(), right, bottom, paint)
        paint.color = getContrastColor(lstColor[i])

        val x = 10f
        // The stripe midpoint plus fontMetrics.bottom plus the negative fontMetrics.top moves the
        // baseline upward; for stripe 1 of height 200 the midpoint is (400 + 200) / 2 = 300 before
        // that shift.
        val y = (bottom + (i * itemHeight).toFloat()) / 2 + (paint.fontMetrics.bottom + paint.fontMetrics.top)

        canvas.drawText(lstColor[i].uppercase(), x, y, paint)

    }
    return bitmap
}

/**
 * Publishes a notification on the given channel, creating the channel on Android O and later.
 */
fun Context.showNotification(
    channelId: String, notificationId: Int,  title: String,
    message: String,
    intent: Intent
) {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Each notification's id is its request code, so each keeps its own one-shot intent.
    // FLAG_IMMUTABLE is required when targeting Android 12 and later.
    val contentIntent = PendingIntent.getActivity(
        this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
    val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val color: Int = ContextCompat.getColor(this, R.color.colorPrimary)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelId,
            getString(R.string.scheduled_notification),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = getString(R.string.scheduled_notification)
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
    }

    val notification = NotificationCompat.Builder(this, channelId).apply {

        setSmallIcon(com.privitra.colorpalette.R.mipmap.ic_launcher_round)
        setContentTitle(title)
        setContentText(message)

        setStyle(NotificationCompat.BigTextStyle().bigText(message))
        setAutoCancel(true)
        setSound(soundUri)
        setDefaults(Notification.DEFAULT_ALL)
        setColor(color)
        setContentIntent(contentIntent)

    }.build()

    notificationManager.notify(notificationId, notification)
}

fun Context.shareText(shareText: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "$shareText\n\nhttps://play.google.com/store/apps/details?id=${packageName}")
        type = "text/plain"
    }
    startActivity(Intent.createChooser(intent, "Share"))
}

/**
 * A requestCode above zero returns the result to this activity's onActivityResult; zero or a
 * negative code just opens the settings page with no result.
 */
fun Activity.openAppSettings(requestCode: Int) {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    if (requestCode > 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * NEW_TASK together with CLEAR_TASK discards the existing task so SplashActivity starts as its
 * only activity, and the boolean extra marks the launch for whoever reads that key.
 */
fun Context.createLaunchIntent(): Intent {
    return Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra(getNotificationExtraKey(), true)
    }
}

/**
 * For ["#FF0000", "#00FF00"] the text starts with rgb(255,0,0),rgb(0,255,0); the list must not be
 * empty, since deleteCharAt(length - 1) removes the last comma and needs at least one character.
 */
fun Context.createShareRgbIntent(
    lstColor: ArrayList<String>
): Intent {
    val builder = StringBuilder()
    lstColor.forEach {
        val color = Color.parseColor(it)

        builder.append("rgb(${Color.red(color)},${Color.green(color)},${Color.blue(color)}),")
    }
    builder.deleteCharAt(builder.length - 1)
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            "${builder}\n\n${getString(R.string.share_app_message)}\n\n https://play.google.com/store/apps/details?id=${packageName}"
        )
    }
    return intent
}

fun buildSvgString(
    context: Context,
    lstColor: ArrayList<String>
): String {
    // Uses the same stripe geometry as createPaletteBitmap, so the SVG is SCREEN_WIDTH wide and
    // one tenth of SCREEN_HEIGHT tall per colour.
    val itemHeight = SCREEN_HEIGHT / 10
    val svgString = StringBuilder(
        "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"${SCREEN_WIDTH}\" height=\"${itemHeight * lstColor.size}\">"
    )
    val fontSize =
        context.resources.getDimension(R.dimen.normalSize)
    for (i in lstColor.indices) {
        val upperCaseCode = lstColor[i].uppercase()
        val x1 = 0f
        val y1 = (i * itemHeight).toFloat()
        val x2 = SCREEN_WIDTH.toFloat()
        val y2 = ((i + 1) * itemHeight).toFloat()
        // Masking to 24 bits drops the alpha byte, so Color.BLACK becomes #000000 and Color.WHITE
        // becomes #FFFFFF.
        val textColor = String.format("#%06X", getContrastColor(upperCaseCode) and 0xFFFFFF)

        svgString.append(
            "<rect x=\"$x1\" y=\"$y1\" width=\"$x2\" height=\"${itemHeight.toFloat()}\" " +
                    "fill=\"${upperCaseCode}\" />" +
                    "<text x=\"50\" y=\"${(y1 + y2) / 2}\" " +
                    "fill=\"${textColor}\" " +
                    "font-size=\"${fontSize}\" >${upperCaseCode}" +
                    "</text>"
        )
    }
    svgString.append("</svg>")
    return svgString.toString()
}

/**
 * @param context:    The Context Of The Application Activity.
 * @param bmp:        The Image To Be Saved As PNG.
 */
fun saveBitmapToFile(context: Context, bmp: Bitmap): Uri? {
    // The millisecond timestamp keeps successive saves from overwriting each other.
    val fileName =
        context.getString(R.string.app_name) + "_" + System.currentTimeMillis()
    val imagesFolder = File(getImagesFolderPath())
    // mkdir creates only the last path segment, so the parent of each folder must already exist.
    if (!imagesFolder.exists()) {
        imagesFolder.mkdir()
    }
    val svgFolder = File(getSvgFolderPath())
    if (!svgFolder.exists()) {
        svgFolder.mkdir()
    }
    var uri: Uri? = null
    try {
        val imageFile = File(svgFolder, fileName + getPngExtension())
        val out = FileOutputStream(imageFile)
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        // The returned file Uri stays null if opening or compressing throws, so callers must check
        // it before sharing.
        uri = Uri.fromFile(imageFile)
        out.flush()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return uri
}

fun Context.saveSvgToFile(svgString: String) : Uri? {
    val fileName =
        getString(R.string.app_name) + "_" + System.currentTimeMillis()
    val imagesFolder = File(getImagesFolderPath())
    if (!imagesFolder.exists()) {
        imagesFolder.mkdir()
    }
    val svgFolder = File(getSvgFolderPath())
    if (!svgFolder.exists()) {
        svgFolder.mkdir()
    }
    var uri: Uri? = null
    try {
        val svgFile = File(svgFolder, fileName + getSvgExtension())
        val out = FileOutputStream(svgFile)
        // Kotlin's toByteArray encodes the string as UTF-8.
        out.write(svgString.toByteArray())
        uri = Uri.fromFile(svgFile)
        out.flush()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return uri
}

fun Context.createShareImageIntent(
    uri: Uri
): Intent {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "image/*"
        putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.share_app_message)}\n\nhttps://play.google.com/store/apps/details?id=${packageName}"
        )
        putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the app chosen to receive EXTRA_STREAM open the Uri.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    return intent
}

fun createShareSvgIntent(uri: Uri): Intent {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/svg+xml"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    return intent
}

fun Context.createShareHexCodesIntent(
    lstColor: ArrayList<String>
): Intent {
    val builder = StringBuilder()
    lstColor.forEach {
        builder.append("$it, ")
    }
    builder.delete(builder.length - 2, builder.length - 1)
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            builder.toString().uppercase() +
                    "\n\n${getString(R.string.share_app_message)}\n\n https://play.google.com/store/apps/details?id=${packageName}"
        )

    }
    return intent
}

/**
 * These read the RGB bytes of an ARGB int and ignore alpha; 0xFF336699 gives 0x33, 0x66 and 0x99.
 */
fun red(color: Int): Int {
    return (color shr 16) and 0xFF
}

fun green(color: Int): Int {
    return (color shr 8) and 0xFF
}

fun blue(color: Int): Int {
    return color and 0xFF
}

fun Context.hasInternetConnection(): Boolean {
    return try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities lookup yields null, so the check returns false.
        val network = connectivityManager.activeNetwork
        val capabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(network)

        // NET_CAPABILITY_INTERNET says the network is meant to reach the internet, not that a
        // connection was verified.
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun findClosestColorName(inputColor: Int, context: Context): String {
    var closestColorName = ""
    var colorDistanceAccuracy = 5
    // Widen the accepted distance until at least one named colour matches
    while (closestColorName.isEmpty()) {
        // loadColorMap is called on each pass but reads the asset only the first time, and within
        // a pass the last entry in map order that falls inside the limit wins, not the nearest
        // one.
        for (entry in loadColorMap(context)) {
            val colorName = entry.key
            val colorCode = Color.parseColor(entry.value)

            val distance = colorDistance(inputColor, colorCode)
            if (distance <= colorDistanceAccuracy) {
                closestColorName = colorName
            }
        }
        // The limit runs 5, 15, 25 and so on; black against white is about 441.7, so any non-empty
        // map yields a name within 45 passes.
        colorDistanceAccuracy += 10
    }
    return closestColorName
}

// Function to calculate the distance between two colors
fun colorDistance(color1: Int, color2: Int): Double {
    // Plain Euclidean distance in RGB space, from 0 for equal colours up to sqrt(3 × 255²) ≈ 441.7
    // for black against white.
    val r1 = red(color1)
    val g1 = green(color1)
    val b1 = blue(color1)
    val r2 = red(color2)
    val g2 = green(color2)
    val b2 = blue(color2)
    return (
        (r2 - r1).toDouble().pow(2.0) + (g2 - g1).toDouble()
            .pow(2.0) + (b2 - b1).toDouble().pow(2.0)
    ).pow(0.5)
}

fun loadColorMap(context: Context): Map<String, String> {
    // The map is built once from the asset and kept through setColorNameMap, so later calls skip
    // reading and parsing the JSON.
    if (getColorNameMap() == null) {
        val colorNameJsonString = readAssetText(context, "color_name.json")
        val colorModel = Gson().fromJson(colorNameJsonString, ColorModel::class.java)
        // zip pairs names with values by position and stops at the shorter list, and toMap keeps
        // the last value for a repeated name.
        setColorNameMap(colorModel.names.zip(colorModel.values).toMap())
    }
    return getColorNameMap() as Map<String, String>
}

/**
 * Lines are joined without separators, which keeps JSON valid but not text that depends on line
 * breaks; any read failure returns null.
 */
fun readAssetText(context: Context, fileName: String): String? {
    val text = StringBuilder()
    try {
        val bufferedReader = BufferedReader(InputStreamReader(context.assets.open(fileName)))
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            text.append(line)
        }
        bufferedReader.close()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return text.toString()
}

// Black on light colours, white on dark ones
fun getContrastColor(hex: String): Int {
    val color = Color.parseColor(hex)
    val r: Int = Color.red(color)
    val g: Int = Color.green(color)
    val b: Int = Color.blue(color)
    // The weights add up to 1.0, so luminance runs from 0 to 255; #808080 gives 128, and 128 / 255
    // ≈ 0.502 selects black.
    val luminance: Double = r * 0.299 + g * 0.587 + b * 0.114
    return if (luminance / 255.0 >= 0.5) Color.BLACK else Color.WHITE
}

fun deleteTokenIfAdsRemoved() {
    val removeAdsKey = "REMOVE_ADS_KEY"
    // The flag defaults to false, so the token is kept unless REMOVE_ADS_KEY was stored as true.
    val removeAd = AppPref.getInstance().sharedPreferences.getBoolean(removeAdsKey, false)
    if (removeAd) {
        // Deleting the registration token invalidates it, so messages sent to that token no longer
        // reach this install.
        FirebaseMessaging.getInstance().deleteToken()
    }
}
