/*
 * Wraps the support-library permission checks and requests, and keeps at most one rationale
 * dialog, held in a single object-wide field. showRationale clears any earlier dialog through
 * dismissDialog before it builds the next one.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    private var dialog: AlertDialog? = null

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True only if every permission is granted; an empty array gives true, because all over no
     * items holds.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    /**
     * True as soon as any one permission wants a rationale; an empty array gives false.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Explains why a permission is needed; one rationale dialog at a time.
     */
    fun showRationale(
        activity: Activity, title: String, message: String,
        onPositive: () -> Unit, onNegative: () -> Unit
    ) {
        dismissDialog()
        // Not cancelable, so back or an outside touch cannot close it; only OK or Cancel ends it,
        // each running its own callback.
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
            .show()
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = null
    }
}
