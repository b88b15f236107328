package detector

import android.graphics.Bitmap
import android.view.View
import androidx.camera.view.PreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the colour under the centre of a pointer view, from the camera preview or from an image,
 * as "#RRGGBB". When there is nothing to read (no camera frame yet) the last colour read is
 * answered again, so the result always parses.
 */
class ColorDetector {
    private var lastColor = "#000000"

    /** PreviewView.getBitmap must run on the main thread; the sampler calls this from IO. */
    suspend fun detectColorFromCamera(previewView: PreviewView, pointer: View): String {
        val frame = withContext(Dispatchers.Main.immediate) { previewView.bitmap } ?: return lastColor
        return colorAt(
            frame,
            pointer.x + pointer.width / 2f - previewView.x,
            pointer.y + pointer.height / 2f - previewView.y,
        )
    }

    /** The pointer's centre less the image's offsets on screen, scaled by bitmap px per view px. */
    fun detectColorFromImage(
        bitmap: Bitmap,
        pointer: View,
        pointerScreenY: Float,
        pointerScreenX: Float,
        bitmapToScreenRatio: Float,
    ): String = colorAt(
        bitmap,
        (pointer.x + pointer.width / 2f - pointerScreenX) * bitmapToScreenRatio,
        (pointer.y + pointer.height / 2f - pointerScreenY) * bitmapToScreenRatio,
    )

    /** A point outside the bitmap reads its nearest edge pixel. */
    private fun colorAt(bitmap: Bitmap, x: Float, y: Float): String {
        val pixel = bitmap.getPixel(
            x.toInt().coerceIn(0, bitmap.width - 1),
            y.toInt().coerceIn(0, bitmap.height - 1),
        )
        lastColor = String.format("#%06X", 0xFFFFFF and pixel)
        return lastColor
    }
}

/** Runs block, then waits interval ms, over and over until the returned Job is cancelled. */
fun repeatEvery(scope: CoroutineScope, interval: Long, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch {
        while (isActive) {
            block()
            delay(interval)
        }
    }
