/*
 * Lets the user collect up to ten colors, either from a live camera preview or from a chosen
 * photo, then saves them as one history entry and opens a preview screen. The COME_FROM extra
 * picks the mode at startup. In camera mode a CameraX preview is bound and a repeating job samples
 * the color under the pointer icon. In image mode the photo is decoded, fitted to the view,
 * recaptured at view size, scanned for palette swatches, and sampled the same way while the user
 * drags the pointer. The live sample is kept in selectedColor, the add button appends it to
 * selectedColors, which drives the color cards, and on save the list is joined into one
 * comma-separated string. The sampling job is cancelled in onStop and rebuilt from onResume, and
 * every start cancels the previous job first.
 */
package com.privitra.colorpalette.activities

import app.adapter.PredefinedColorAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.palette.graphics.Palette
import com.privitra.colorpalette.R
import app.ui.binding.ActivityCameraAndGalleryBinding
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.ColorHistoryModel
import detector.ColorDetector
import detector.repeatEvery
import interfaces.ActivityPresenter
import interfaces.ColorSelectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.ActivityHelper
import app.dialog.findClosestColorName
import java.io.FileNotFoundException
import java.util.ArrayList

@Suppress("DEPRECATION")
class CameraAndGalleryActivity : BaseActivity<ActivityCameraAndGalleryBinding>(ActivityCameraAndGalleryBinding::inflate),
    ActivityPresenter, View.OnClickListener, ColorSelectionListener {

    /**
     * Any value other than "CAMERA" is handled as image mode by setupModeViews and resumePreview,
     * but setupGalleryTouch installs the drag listener only when the value is exactly "GALLERY".
     */
    private var mode = "CAMERA"
    /**
     * Latest hex string from the sampling loop. It is written on the IO dispatcher and read by
     * addColor when the add button is pressed, and it stays empty until the first sample.
     */
    private var selectedColor = ""

    /**
     * Mirrors cameraSelector; toggleCamera always flips both together.
     */
    private var isBackCamera = true
    private val colorDetector = ColorDetector()
    /**
     * Picked colors in the order they were added, capped at ten by addColor. Its size decides
     * which card updateColorCards paints.
     */
    private val selectedColors = ArrayList<String>()
    /**
     * In image mode this ends up holding a view-sized capture of the displayed photo rather than
     * the decoded file. togglePredefinedColors does nothing while it is null.
     */
    var bitmap: Bitmap? = null
    /**
     * Set to false by showPaletteSwatches when the palette has no swatches, so the auto-detect
     * button shows a toast instead of an empty list.
     */
    private var hasPredefinedColors: Boolean = true
    /**
     * Handle of the current sampling loop, kept so that onStop, or the next start, can cancel it.
     */
    private var job: Job? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * cameraProvider calls get() on this future, which blocks until it is ready. It is only read
     * inside bindCameraUseCases, which runs from the future's listener, so the future has already
     * completed by then.
     */
    private val cameraFuture by lazy { ProcessCameraProvider.getInstance(this) }
    private val cameraProvider by lazy { cameraFuture.get() }
    /**
     * True while the ten-color layout is shown in place of the five-color one.
     */
    private var panelVisible = false

    override fun getPresenter(): ActivityPresenter = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Restarts the sampling that onStop cancelled: the camera in camera mode, or image sampling
     * once bitmap exists.
     */
    override fun onResume() {
        resumePreview()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
    }

    /**
     * A back press while the swatch list is open only closes the list. Otherwise it returns
     * RESULT_OK, leaves, and then shows the interstitial.
     */
    override fun onBackPressed() {
        if (binding.predefinedColorList.isVisible) {
            hidePredefinedColors()
        } else {
            setResult(RESULT_OK)
            super.onBackPressed()
            ActivityHelper.showInterstitial(this)
        }
    }

    /**
     * Passes an explicit string, so addColor uses it instead of the live sample.
     */
    override fun onColorSelected(colorString: String) {
        addColor(colorString)
    }

    override fun onComplete() {
        loadAds()
    }

    /**
     * Each branch compares the clicked view by identity against a binding view. The expand and
     * minimize icons share togglePanel.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.backIcon -> onBackPressed()
            v == binding.addColorLayout -> {
                hidePredefinedColors()
                addColor()
            }
            v == binding.changeCameraIcon -> toggleCamera()
            v == binding.expandFiveIcon || v == binding.minimizeIcon -> togglePanel()
            v == binding.autoDetectIcon -> togglePredefinedColors()
            v == binding.nextLayout -> saveColorHistory()
        }
    }

    /**
     * mode must be read first, because setupModeViews and setupGalleryTouch both branch on it.
     */
    private fun init() {
        mode = intent.getStringExtra("COME_FROM") ?: "CAMERA"
        setupFullscreenLayout()
        setClickListeners()
        setupModeViews()
        setupGalleryTouch()
        loadAds()
    }

    /**
     * The flag lays content under the status bar, so the preview layout gets a top margin equal to
     * the status bar height, plus side margins of mediumPadding.
     */
    private fun setupFullscreenLayout() {
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        val layoutParams = binding.colorPreviewLayout.layoutParams as ConstraintLayout.LayoutParams
        val margin = resources.getDimension(R.dimen.mediumPadding).toInt()
        layoutParams.setMargins(margin, getStatusBarHeight(this), margin, 0)
        binding.colorPreviewLayout.layoutParams = layoutParams
    }

    private fun setClickListeners() {
        binding.backIcon.setOnClickListener(this)
        binding.expandFiveIcon.setOnClickListener(this)
        binding.minimizeIcon.setOnClickListener(this)
        binding.addColorLayout.setOnClickListener(this)
        binding.nextLayout.setOnClickListener(this)
        binding.changeCameraIcon.setOnClickListener(this)
        binding.autoDetectIcon.setOnClickListener(this)
    }

    private fun setupModeViews() {
        if (mode == "CAMERA") {
            binding.changeCameraIcon.isVisible = true
        } else {
            binding.colorPreviewLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding.bottomColorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding.autoDetectIcon.isVisible = true
            binding.selectedPhotoIcon.isVisible = true

            val photoUri = intent.getStringExtra("PHOTO_URI")
            // Load the image once the view has been measured
            binding.selectedPhotoIcon.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        Uri.parse(photoUri)?.let { loadImageFromUri(it) }
                        // Removing itself keeps this to a single load. scaleBitmap and the later
                        // capture rely on the nonzero view size that is available once pre-draw
                        // runs.
                        binding.selectedPhotoIcon.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGalleryTouch() {
        // The listener returns true for every event, so the whole drag gesture keeps arriving here
        // and moves the pointer over the photo.
        if (mode == "GALLERY") {
            binding.selectedPhotoIcon.setOnTouchListener { _, event -> handlePointerDrag(event)
            }
        }
    }

    /**
     * All steps run in sequence inside one coroutine: decode and fit on IO, show on Main, capture
     * the view, then start the palette and sampling. The progress bar stays visible and the
     * pointer hidden until the last step.
     */
    private fun loadImageFromUri(uri: Uri) {
        binding.colorProgressBar.isVisible = true
        binding.pointerIcon.isVisible = false

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // use closes the stream after decoding. If openInputStream or decodeStream yields
                // null, the assignment is skipped, while scaleBitmap itself can still store null.
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?.also { bitmap = scaleBitmap(it) }
            } catch (_: FileNotFoundException) {
            }

            withContext(Dispatchers.Main) {
                binding.selectedPhotoIcon.setImageBitmap(bitmap)
            }

            // Keep the image as it is drawn in the view, drawn on Main like every view
            bitmap = withContext(Dispatchers.Main) {
                // The capture has exactly the view's width and height, so
                // startDetectColorFromImage computes a ratio of 1 and maps view coordinates
                // straight onto pixels.
                createBitmap(binding.selectedPhotoIcon.width, binding.selectedPhotoIcon.height).also {
                    Canvas(it).also { canvas -> binding.selectedPhotoIcon.draw(canvas) }
                }
            }

            withContext(Dispatchers.Main) {
                binding.colorProgressBar.isVisible = false
                binding.pointerIcon.isVisible = true
                bitmap?.let {
                    // Palette generation is asynchronous. Its swatches arrive later in
                    // showPaletteSwatches, while sampling has already started.
                    generatePalette(it)
                    resumePreview()
                }
            }
        }
    }

    /**
     * Fits the bitmap inside the view while keeping its aspect ratio, using the smaller of the two
     * axis factors, and scales without filtering. Example: 2000x1000 into a 1000x800 view gives
     * min(0.5, 0.8) = 0.5, so 1000x500. If either result rounds to 0, for instance when the view
     * is still unmeasured, it returns null.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap? {
        val bWidth = bitmap.width
        val bHeight = bitmap.height
        val vWidth = binding.selectedPhotoIcon.width.toFloat()
        val vHeight = binding.selectedPhotoIcon.height.toFloat()
        val scale = (vWidth / bWidth).coerceAtMost(vHeight / bHeight)
        val width = (scale * bWidth).toInt()
        val height = (scale * bHeight).toInt()
        return if (width > 0 && height > 0) {
            bitmap.scale(width, height, false)
        } else {
            null
        }
    }

    private fun generatePalette(bitmap: Bitmap) {
        // The listener receives a possibly null palette, which showPaletteSwatches ignores.
        Palette.from(bitmap).generate { palette ->
            showPaletteSwatches(palette)
        }
    }

    private fun showPaletteSwatches(palette: Palette?) {
        palette?.swatches?.let { swatches ->
            val colorList = ArrayList<String>()
            for (swatch in swatches) {
                // Masking with 0xFFFFFF drops the alpha byte, so a swatch rgb of 0xFF336699
                // becomes "#336699".
                colorList.add(String.format("#%06X", 0xFFFFFF and swatch.rgb))
            }
            if (colorList.isNotEmpty()) {
                hasPredefinedColors = true
                // The list is filled but kept hidden; togglePredefinedColors reveals it.
                binding.predefinedColorList.adapter = PredefinedColorAdapter(this, colorList)
                binding.predefinedColorList.isVisible = false
            } else {
                hasPredefinedColors = false
            }
        }
    }

    private fun resumePreview() {
        if (mode == "CAMERA") {
            startCamera()
        } else {
            bitmap?.let { startDetectColorFromImage(it) }
        }
    }

    /**
     * isInvisible is used rather than gone, so the hidden layout keeps its space and the other
     * layout does not shift.
     */
    private fun togglePanel() {
        if (panelVisible) {
            binding.buttonWithFiveColorLayout.isVisible = true
            binding.tenColorLayout.isInvisible = true
            panelVisible = false
        } else {
            binding.buttonWithFiveColorLayout.isInvisible = true
            binding.tenColorLayout.isVisible = true
            panelVisible = true
        }
    }

    /**
     * Paints only the card for the newest color, so it must run after every single add. The first
     * five colors go to both the 0N and N card series, later ones to the N series only.
     */
    private fun updateColorCards() {
        when (selectedColors.size) {
            1 -> {
                binding.colorLayout01.isVisible = true
                binding.colorLayout1.isVisible = true
                binding.colorCard01.setCardBackgroundColor(Color.parseColor(selectedColors[0]))
                binding.colorCard1.setCardBackgroundColor(Color.parseColor(selectedColors[0]))
            }

            2 -> {
                binding.colorLayout2.isVisible = true
                binding.colorLayout02.isVisible = true
                binding.colorCard02.setCardBackgroundColor(Color.parseColor(selectedColors[1]))
                binding.colorCard2.setCardBackgroundColor(Color.parseColor(selectedColors[1]))
            }

            3 -> {
                binding.colorLayout3.isVisible = true
                binding.colorLayout03.isVisible = true
                binding.colorCard03.setCardBackgroundColor(Color.parseColor(selectedColors[2]))
                binding.colorCard3.setCardBackgroundColor(Color.parseColor(selectedColors[2]))
            }

            4 -> {
                binding.colorLayout4.isVisible = true
                binding.colorLayout04.isVisible = true
                binding.colorCard04.setCardBackgroundColor(Color.parseColor(selectedColors[3]))
                binding.colorCard4.setCardBackgroundColor(Color.parseColor(selectedColors[3]))
            }

            5 -> {
                binding.colorLayout5.isVisible = true
                binding.colorLayout05.isVisible = true
                binding.colorCard05.setCardBackgroundColor(Color.parseColor(selectedColors[4]))
                binding.colorCard5.setCardBackgroundColor(Color.parseColor(selectedColors[4]))
            }

            6 -> {
                binding.colorLayout6.isVisible = true
                binding.colorCard6.setCardBackgroundColor(Color.parseColor(selectedColors[5]))
            }

            7 -> {
                binding.colorLayout6.isVisible = true
                binding.colorLayout7.isVisible = true
                binding.colorCard7.setCardBackgroundColor(Color.parseColor(selectedColors[6]))
            }

            8 -> {
                binding.colorLayout8.isVisible = true
                binding.colorCard8.setCardBackgroundColor(Color.parseColor(selectedColors[7]))
            }

            9 -> {
                binding.colorLayout9.isVisible = true
                binding.colorCard9.setCardBackgroundColor(Color.parseColor(selectedColors[8]))
            }

            10 -> {
                binding.colorLayout10.isVisible = true
                binding.colorCard10.setCardBackgroundColor(Color.parseColor(selectedColors[9]))
            }
        }
    }

    /**
     * An empty argument means the live sample selectedColor is used. If both are empty nothing is
     * added, but the cards are still refreshed when the list already has entries. Adding at idx,
     * the current size, is the same as appending. At ten colors a warning toast is shown instead.
     */
    private fun addColor(color: String = "") {
        if (selectedColors.size < 10) {
            val idx = selectedColors.size
            if (color.isNotEmpty()) {
                selectedColors.add(idx, color)
            } else if (selectedColor.isNotEmpty()) {
                selectedColors.add(idx, selectedColor)
            }
            // The expand icon is revealed when the sixth color arrives, the first color with no 0N
            // card.
            if (selectedColors.size == 6) {
                binding.expandFiveIcon.isVisible = true
            }
            if (selectedColors.isNotEmpty()) {
                binding.noColorText.isGone = true
                updateColorCards()
            }
        } else {
            this@CameraAndGalleryActivity.showToast(getString(R.string.maxColorWarning), true, gravity = Gravity.CENTER)
        }
    }

    /**
     * Does nothing while bitmap is null, which holds throughout camera mode. The list slides out
     * with slide_out_bottom_coustom when shown and plays slide_in_bottom when hidden.
     */
    private fun togglePredefinedColors() {
        if (bitmap != null) {
            val anim: Animation
            if (hasPredefinedColors && binding.predefinedColorList.isVisible) {
                anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
                binding.predefinedColorList.isGone = true
            } else if (!hasPredefinedColors) {
                this@CameraAndGalleryActivity.showToast(getString(R.string.predefinedColorNotFound), true, gravity = Gravity.CENTER)
                return
            } else if (binding.predefinedColorList.isVisible) {
                this@CameraAndGalleryActivity.showToast(getString(R.string.predefinedColorNotFound), true, gravity = Gravity.CENTER)
                return
            } else {
                anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_coustom)
                binding.predefinedColorList.isVisible = true
            }
            binding.predefinedColorList.startAnimation(anim)
        }
    }

    /**
     * Shared by back, add, save and drag, so the swatch list closes before those actions take
     * effect.
     */
    private fun hidePredefinedColors() {
        if (binding.predefinedColorList.isVisible) {
            val anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
            binding.predefinedColorList.isGone = true
            binding.predefinedColorList.startAnimation(anim)
        }
    }

    /**
     * With no colors it only shows the minimum warning. Otherwise it inserts the row on IO and
     * opens the preview with the new id on Main.
     */
    private fun saveColorHistory() {
        hidePredefinedColors()
        if (selectedColors.isNotEmpty()) {
            binding.colorProgressBar.isVisible = true
            binding.pointerIcon.isGone = true

            CoroutineScope(Dispatchers.IO).launch {
                val db = ColorDatabase.getInstance(this@CameraAndGalleryActivity)
                val colorString = buildString {
                    for (color in selectedColors) append(color).append(",")
                    // The isNotEmpty check above guarantees a trailing comma to delete:
                    // ["#112233", "#445566"] gives "#112233,#445566".
                    deleteCharAt(length - 1)
                }
                val modifyTime = System.currentTimeMillis().toString()
                // The model is built with id 0, and the id returned by the insert is passed to the
                // preview. If the database instance is null, the extra carries null.
                val id = db?.colorDao()?.insertColorHistory(
                    ColorHistoryModel(0, colorString, modifyTime)
                )

                withContext(Dispatchers.Main) {
                    this@CameraAndGalleryActivity.showToast(getString(R.string.colorHistorySaved), true, gravity = Gravity.CENTER)
                    binding.colorProgressBar.isVisible = false
                    binding.pointerIcon.isVisible = true

                    val intent = Intent(this@CameraAndGalleryActivity, ColorListPreviewActivity::class.java).apply {
                        putExtra("COLOR_HISTORY_ID", id)
                        putExtra("COME_FROM", "COME_FROM_COLOR_CHOOSER")
                    }
                    previewLauncher.launch(intent)
                }
            }
        } else {

            this@CameraAndGalleryActivity.showToast(getString(R.string.minimumColorWarning), true, gravity = Gravity.CENTER)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity result API requires. When the preview returns RESULT_OK, this screen also closes
     * and passes FINISH_SCREEN = true to its own caller.
     */
    private val previewLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent().putExtra("FINISH_SCREEN", true))
                finish()
            }
        }

    private fun toggleCamera() {
        // The flag is true while the back camera is the one bound, so the next toggle selects the
        // front camera.
        if (isBackCamera) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            isBackCamera = false
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            isBackCamera = true
        }
        startCamera()
    }

    private fun loadAds() {
        ActivityHelper.loadInterstitial(this@CameraAndGalleryActivity)
    }

    /**
     * The listener runs on the main executor once the provider future completes, or right away if
     * it already has.
     */
    private fun startCamera() {
        cameraFuture.addListener({ bindCameraUseCases() }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Cancels the old loop before starting a new one, so only one loop writes selectedColor.
     * unbindAll runs before bindToLifecycle, so a selector change replaces the previous preview
     * instead of adding a second one. Binding to this activity ties the preview to its lifecycle.
     */
    private fun bindCameraUseCases() {
        job?.cancel()
        // Each run samples the color under the pointer, looks up the closest name, then updates
        // the code text, name text and preview card on Main. The interval is 100.
        job = repeatEvery(CoroutineScope(Dispatchers.IO), interval = 100) {
                selectedColor = colorDetector.detectColorFromCamera(binding.cameraPreview, binding.pointerIcon)
                val name = findClosestColorName(selectedColor.toColorInt(), this@CameraAndGalleryActivity)
                withContext(Dispatchers.Main) {
                    binding.colorCodeText.text = selectedColor
                    binding.colorNameText.text = name
                    binding.colorPreviewCard.setCardBackgroundColor(selectedColor.toColorInt())
                }
            }

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        }
        try {
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, preview)
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the screen-to-bitmap mapping once, then samples with it on a repeating loop with
     * interval 100. The ratio compares the bitmap's longer side with the matching view side. The
     * pointer's Y origin starts just below the preview layout.
     */
    private fun startDetectColorFromImage(bitmap: Bitmap) {
        job?.cancel()
        var pointerScreenX = 0f
        var pointerScreenY = binding.colorPreviewLayout.y + binding.colorPreviewLayout.height
        val bitmapToScreenRatio: Float
        var isHorizontalView = true

        if (bitmap.width >= bitmap.height) {
            isHorizontalView = true
            bitmapToScreenRatio = bitmap.width.toFloat().div((binding.selectedPhotoIcon.width * 1.0f))
        } else {
            isHorizontalView = false
            bitmapToScreenRatio = bitmap.height.toFloat().div((binding.selectedPhotoIcon.height * 1.0f))
        }

        // Add the empty margin left by the image fitted inside the view
        if (isHorizontalView) {
            // Example: a 1000x500 bitmap in a 1000x800 view gives a ratio of 1.0 and a vertical
            // margin of (800 - 500) / 2 = 150. For captures from loadImageFromUri the bitmap
            // already matches the view, so the margin is 0.
            pointerScreenY = pointerScreenY + (binding.selectedPhotoIcon.height - bitmap.height / bitmapToScreenRatio).div(2)
        } else {
            pointerScreenX = pointerScreenX + (binding.selectedPhotoIcon.width - bitmap.width / bitmapToScreenRatio).div(2)
        }

        job = repeatEvery(CoroutineScope(Dispatchers.IO), interval = 100) {
                selectedColor = colorDetector.detectColorFromImage(
                    bitmap, binding.pointerIcon, pointerScreenY, pointerScreenX, bitmapToScreenRatio
                )
                val name = findClosestColorName(selectedColor.toColorInt(), this@CameraAndGalleryActivity)
                withContext(Dispatchers.Main) {
                    binding.colorCodeText.text = selectedColor
                    binding.colorNameText.text = name
                    binding.colorPreviewCard.setCardBackgroundColor(selectedColor.toColorInt())
                }
            }
    }

    /**
     * Clamps the pointer so that its centre stays within dragView horizontally: a width of 1000
     * with a pointer width of 60 gives an x range of -30 to 970. Vertically the top is limited to
     * dragView.y minus half the pointer height, and the bottom to dragView's bottom minus that
     * same half. The halves use integer division.
     */
    private fun handlePointerDrag(event: MotionEvent): Boolean {
        hidePredefinedColors()
        val minTop = binding.dragView.y - (binding.pointerIcon.height / 2)
        val maxBottom = binding.dragView.y + binding.dragView.height - (binding.pointerIcon.height / 2)
        val half = binding.pointerIcon.width / 2

        val boundedX = when {
            event.x < 0 -> -half.toFloat()
            event.x > binding.dragView.width - half -> (binding.dragView.width - binding.pointerIcon.width / 2).toFloat()
            else -> event.x
        }

        val boundedY = when {
            event.y < minTop -> minTop
            event.y > maxBottom -> maxBottom.toFloat()
            else -> event.y
        }

        binding.pointerIcon.x = boundedX
        binding.pointerIcon.y = boundedY
        return true
    }
}
