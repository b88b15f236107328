package detector

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.camera.view.PreviewView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorDetectorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        setPixel(0, 0, Color.BLUE)
        setPixel(1, 0, 0xFF123456.toInt())
        setPixel(3, 1, Color.RED)
    }

    private fun pointer(x: Float, y: Float) = View(app).apply { layout(0, 0, 10, 10); this.x = x; this.y = y }

    @Test
    fun imageReadsThePixelUnderThePointerCentreAndClampsOutsidePoints() {
        val detector = ColorDetector()
        // centre (5, 25) less offsets (x 3, y 25) = (2, 0), at half a bitmap pixel per view pixel: (1, 0)
        assertEquals("#123456", detector.detectColorFromImage(bitmap, pointer(0f, 20f), 25f, 3f, 0.5f))
        assertEquals("#FF0000", detector.detectColorFromImage(bitmap, pointer(500f, 500f), 0f, 0f, 1f))
        assertEquals("#0000FF", detector.detectColorFromImage(bitmap, pointer(-500f, -500f), 0f, 0f, 1f))
    }

    @Test
    fun cameraWithoutAFrameAnswersTheLastColourRead() = runBlocking {
        val detector = ColorDetector()
        val preview = PreviewView(app)
        assertEquals("#000000", detector.detectColorFromCamera(preview, pointer(0f, 0f)))
        detector.detectColorFromImage(bitmap, pointer(-5f, -5f), 0f, 0f, 1f)
        assertEquals("#0000FF", detector.detectColorFromCamera(preview, pointer(0f, 0f)))
    }
}
