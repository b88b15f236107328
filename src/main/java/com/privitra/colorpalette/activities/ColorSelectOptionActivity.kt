/*
 * A screen that offers three ways to pick a colour source: the camera, a colour picker, or an
 * image from the gallery. Taps are routed through onClick. The camera path first needs the runtime
 * permission; it falls back to a rationale dialog and, after a permanent denial, to the app
 * settings screen, whose result runs the check again. Camera, gallery and picker launches all
 * return through cameraLauncher, and an OK result there stops the back-press interstitial and may
 * close this screen. Banner and interstitial ads load on creation and again in onComplete.
 */
package com.privitra.colorpalette.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.ActivityHelper
import app.dialog.PermissionHelper
import interfaces.ActivityPresenter
import com.privitra.colorpalette.R
import app.ui.binding.ColorSelectOptionBinding

class ColorSelectOptionActivity : BaseActivity<ColorSelectOptionBinding>(ColorSelectOptionBinding::inflate),
    ActivityPresenter, View.OnClickListener {
    override fun getPresenter(): ActivityPresenter {
        return this
    }

    /**
     * Starts true and becomes false after any activity started through cameraLauncher returns
     * RESULT_OK, after which going back no longer requests an interstitial.
     */
    private var backEnabled: Boolean = true
    private var cameraRequestCode: Int = 1111
    private var cameraPermission: String = Manifest.permission.CAMERA

    override fun onBackPressed() {
        // The default back handling runs before the interstitial call, so the screen is already
        // finishing when the ad is requested.
        super.onBackPressed()
        if (backEnabled)
            ActivityHelper.showInterstitial(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.toolbarLayout.backButton -> {
                onBackPressed()
            }

            binding.llCamera -> {
                checkCameraPermission()
            }

            binding.llColorPicker -> {
                openColorPicker()
            }

            binding.llGallery -> {
                openGallery()
            }
        }
    }

    /**
     * Launchers are created as property initializers because the Activity Result API requires
     * registration before the activity is started; registering later throws.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGalleryResult(result)
        }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    private fun onGalleryResult(result: ActivityResult) {
        adShowing = false
        val data: Intent? = result.data
        val selectedImageUri: Uri? = data?.data
        // A cancelled pick gives no data, so the URI is null and nothing happens.
        if (selectedImageUri != null) {
            // getFilePath returns "Not found" when no path resolves, and that does not end in
            // .heif, so such URIs still go on to CameraAndGalleryActivity. The check is
            // case-sensitive: a path ending in "IMG_1.heif" shows the toast, while one ending in
            // ".HEIF" does not.
            if (getFilePath(applicationContext, selectedImageUri).endsWith(".heif"))
                showToast("This file format is not supported", true)
            else {
                launchCameraAndGallery("GALLERY", selectedImageUri)
            }
        }
    }

    /**
     * Shared by the camera, gallery and colour-picker launches, so handleCameraResult sees the
     * results of all three.
     */
    private var cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCameraResult(result)
        }

    private var settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingsResult(result)
        }

    /**
     * The settings result code is ignored, and the permission check is run again to decide between
     * launching the camera and asking once more.
     */
    private fun onSettingsResult(result: ActivityResult) {
        adShowing = false
        checkCameraPermission()
    }

    private fun openColorPicker() {
        val intent = Intent(this, ColorPickerActivity::class.java)
        cameraLauncher.launch(intent)
    }


    /**
     * comeFrom tells the target which source to use. PHOTO_URI is added as a string only when a
     * URI is given, so camera launches carry COME_FROM alone.
     */
    private fun launchCameraAndGallery(comeFrom: String, selectedImageUri: Uri? = null) {
        val intent = Intent(
            this, CameraAndGalleryActivity::class.java
        )
        intent.putExtra("COME_FROM", comeFrom)
        selectedImageUri?.let {
            intent.putExtra("PHOTO_URI", it.toString())
        }
        cameraLauncher.launch(intent)
    }

    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            backEnabled = false
            // A missing FINISH_SCREEN extra counts as false: the screen stays open, but the
            // back-press ad stays disabled.
            if (result.data?.getBooleanExtra("FINISH_SCREEN", false) == true)
                finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setUpToolbar()
        setSupportActionBar(binding.toolbarLayout.tbMain)
        setClickListeners()
        showAds()
    }

    private fun setUpToolbar() {
        binding.toolbarLayout.titleText.text = getString(R.string.colorSelection)
    }

    private fun setClickListeners() {
        binding.toolbarLayout.backButton.setOnClickListener(this)
        binding.llCamera.setOnClickListener(this)
        binding.llColorPicker.setOnClickListener(this)
        binding.llGallery.setOnClickListener(this)
    }

    private fun checkCameraPermission() {
        if (PermissionHelper.hasPermission(this, cameraPermission)) {
            launchCameraAndGallery("CAMERA")
        } else {
            // Any dialog the helper is showing is dismissed before the system permission request.
            PermissionHelper.dismissDialog()
            PermissionHelper.requestPermissions(this, arrayOf(cameraPermission), cameraRequestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            val permissionGiven: MutableList<String> = ArrayList()

            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionGiven.add(permissions[i])
                }
            }

            // Every entry must be granted. An empty grantResults, as from an interrupted request,
            // fails isNotEmpty and shows the rationale. With one permission and results [GRANTED],
            // the sizes are 1 and 1, so the camera opens.
            if (permissionGiven.isNotEmpty() && permissionGiven.size == grantResults.size) {
                launchCameraAndGallery(
                    "CAMERA"
                )
            } else {
                showPermissionRationale(
                    requestCode,
                    getString(R.string.cameraPermission),
                    getString(R.string.cameraPermissionDescription)
                )
            }
        }

    }

    private fun showPermissionRationale(
        requestCode: Int,
        rationaleTitle: String,
        rationaleMessage: String
    ) {
        PermissionHelper.dismissDialog()
        // The first callback chooses the next step and the second is empty.
        PermissionHelper.showRationale(this, rationaleTitle, rationaleMessage, {
            // Permission permanently denied: send the user to the app's settings screen
            if (!PermissionHelper.shouldShowRationale(this, arrayOf(cameraPermission))) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
                // The settings screen is opened only for the camera request code; any other code
                // does nothing here.
                if (requestCode == cameraRequestCode) {
                    settingsLauncher.launch(intent)
                }
            } else {
                PermissionHelper.requestPermissions(this, arrayOf(cameraPermission), requestCode)
            }
        }, {})
    }


    private fun getFilePath(
        context: Context, uri: Uri
    ): String {
        var result: String? = null

        // The MediaStore DATA column holds a filesystem path for media-provider URIs.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(
            uri, projection, null, null, null
        )

        cursor?.apply {
            if (moveToFirst()) {
                // A provider that does not expose the DATA column gives -1, and no path.
                val columnIndex = getColumnIndex(projection[0])
                if (columnIndex >= 0) result = getString(columnIndex)
            }

            // The cursor is closed whether or not a row was found; a null cursor skips this block
            // and yields the fallback.
            close()
        }

        return result ?: "Not found"
    }


    private fun showAds() {
        ActivityHelper.loadBanner(this, binding.adsLayout.bannerAdView)
        ActivityHelper.loadInterstitial(this)
    }

    /**
     * The presenter callback reloads both the banner and the interstitial.
     */
    override fun onComplete() {
        showAds()
    }

}
