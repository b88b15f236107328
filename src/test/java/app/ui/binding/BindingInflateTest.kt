package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.common.module.databinding.LayoutRecyclerEmptyviewBinding
import com.privitra.colorpalette.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen, dialog and list item inflates from the app's resources through its binding. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val inflates: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding> = listOf(
            MainBinding::inflate, SplashBinding::inflate, DemoBinding::inflate,
            ActivityCameraAndGalleryBinding::inflate, ActivityColorPickerBinding::inflate,
            ColorChangerBinding::inflate, ColorHistoryBinding::inflate, ColorListPreviewBinding::inflate,
            ColorPaletteBinding::inflate, ColorSelectOptionBinding::inflate, ColorTypesBinding::inflate,
            GradientPaletteBinding::inflate, AppUpdateCheckBinding::inflate, BuyAdfreePendingBinding::inflate,
            ColorTypePopupBinding::inflate, DeleteDialogBinding::inflate, DeleteWarningDialogBinding::inflate,
            SimpleDialogBinding::inflate, ExportDialogBinding::inflate, DialogSavePaletteBinding::inflate,
            ColorCodesBinding::inflate, FragmentHarmoniesBinding::inflate, FragmentColorPaletteBinding::inflate,
            ItemHarmoniesPaletteBinding::inflate, PredefinedColorItemBinding::inflate,
            SelectedColorItemBinding::inflate, ColorItemBinding::inflate, ColorHistoryItemBinding::inflate,
            ColorCodeItemBinding::inflate, CommanActivityWebviewAllBinding::inflate,
            LayoutRecyclerEmptyviewBinding::inflate
        )
        inflates.forEach { it(inflater, parent, false).root }

        val main = MainBinding.inflate(inflater)
        assertEquals("Color Palette", main.toolbarLayout.titleText.text.toString())
        assertEquals("Rate App", (main.menuLayout.llRateApp.getChildAt(0) as android.widget.TextView).text.toString())
    }
}
