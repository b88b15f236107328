/*
 * Builds the app's modal dialogs and one dropdown popup as Context extensions and plain functions.
 * Each dialog function inflates its own view binding into a new Dialog, then sets a transparent
 * background and a width of nine tenths of SCREEN_WIDTH. It wires the buttons and shows the
 * dialog, and nothing is kept between calls. Results go back to the caller only through the passed
 * lambdas or the ColorTypesShareListener. The export dialog keeps its chosen option in a local
 * variable captured by its click handlers and restyles the options through applyExportOptionStyle.
 * showDropdownMenu anchors a PopupWindow under a view and turns an arrow icon while the popup is
 * open.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import interfaces.ColorTypesShareListener
import app.ui.binding.AppUpdateCheckBinding
import app.ui.binding.BuyAdfreePendingBinding
import app.ui.binding.ColorTypePopupBinding
import app.ui.binding.DeleteDialogBinding
import app.ui.binding.DeleteWarningDialogBinding
import app.ui.binding.DialogSavePaletteBinding
import app.ui.binding.ExportDialogBinding
import app.ui.binding.SimpleDialogBinding
import com.common.module.utils.SCREEN_WIDTH
import com.module.R

/**
 * Back and outside touches cannot close this dialog, so tapping buyText is the only way out, and
 * nothing is reported to the caller.
 */
fun Context.showInfoDialog(){
    val buyAdfreePendingDialog = Dialog(this)
    val binding =
        BuyAdfreePendingBinding.inflate(LayoutInflater.from(this))
    buyAdfreePendingDialog.setContentView(binding.root)
    val window = buyAdfreePendingDialog.window
    // If the dialog has no window, this block is skipped and the dialog shows with its default
    // size and background.
    if (window != null) {
        val params = WindowManager.LayoutParams()
        // Starting from a copy of the current attributes keeps every field that is not set below.
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This replaces the MATCH_PARENT above, so the width ends at nine tenths of SCREEN_WIDTH
        // with integer division: 1080 gives 1080 - 108 = 972 pixels.
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        // The new size takes effect only when the edited copy is assigned back to the window.
        window.attributes = params
    }
    buyAdfreePendingDialog.setCancelable(false)
    binding.buyText.setOnClickListener {
        buyAdfreePendingDialog.dismiss()
    }
    buyAdfreePendingDialog.show()
}

/**
 * Tapping updateNowText calls openPlayStore and then cancels, while closeImage only cancels.
 * Outside touches are ignored, but back still closes the dialog because cancelable keeps its
 * default.
 */
fun Context.showCheckUpdateDialog(){
    val dialog = Dialog(this)
    val binding = AppUpdateCheckBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    val window = dialog.window
    if (window != null) {
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    binding.updateNowText.setOnClickListener {
        openPlayStore()
        dialog.cancel()
    }
    binding.closeImage.setOnClickListener {
        dialog.cancel()
    }
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}


/**
 * A one-button notice that okText, back or an outside touch can close.
 */
fun Context.showSimpleDialog(){
    val simpleDialog = Dialog(this)
    val binding =
        SimpleDialogBinding.inflate(LayoutInflater.from(this))
    simpleDialog.setContentView(binding.root)
    val window = simpleDialog.window
    if (window != null) {
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    binding.okText.setOnClickListener {
        simpleDialog.dismiss()
    }
    simpleDialog.show()
}


/**
 * Exactly one of the four options is highlighted at a time, and confirmText passes the current
 * choice to exportClickListener before dismissing.
 */
fun Context.showExportDialog(exportClickListener: ColorTypesShareListener){
    // Holds 1 to 4. At confirm these map to RGB text, hex text, SVG and PNG. Option 1 is preselected.
    var selectedType = 1
    val exportDialog = Dialog(this)
    val binding =
        ExportDialogBinding.inflate(LayoutInflater.from(this))
    exportDialog.setContentView(binding.root)
    exportDialog.setCancelable(true)
    exportDialog.setCanceledOnTouchOutside(true)
    exportDialog.window?.let { window ->
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    // Passing 1 as both the old and the new type leaves option 1 styled as selected when the
    // dialog opens, because the reset step runs before the highlight step.
    applyExportOptionStyle(this,
        selectedType,
        binding,
        1
    )
    binding.option1Text.setOnClickListener {
        // Each handler restyles before it updates selectedType, since the old value tells
        // applyExportOptionStyle which option to reset. Tapping option 3 while 1 is chosen resets
        // 1 and highlights 3.
        applyExportOptionStyle(this,
            selectedType,
            binding,
            1
        )
        selectedType = 1
    }
    binding.option2Text.setOnClickListener {
        applyExportOptionStyle(this,
            selectedType,
            binding,
            2
        )
        selectedType = 2
    }
    binding.option3Text.setOnClickListener {
        applyExportOptionStyle(this,
            selectedType,
            binding,
            3
        )
        selectedType = 3
    }
    binding.option4Text.setOnClickListener {
        applyExportOptionStyle(this,
            selectedType,
            binding,
            4
        )
        selectedType = 4
    }
    binding.confirmText.setOnClickListener {
        // selectedType is only ever set to a value from 1 to 4, so each confirm calls exactly one
        // listener method.
        when (selectedType) {
            1 -> {
                exportClickListener.shareText()
            }
            2 -> {
                exportClickListener.shareColors()
            }
            3 -> {
                exportClickListener.onClickSvg()
            }
            4 -> {
                exportClickListener.onClickPng()

            }
        }
        // The dialog closes only after the listener call returns.
        exportDialog.dismiss()
    }
    exportDialog.show()
}



//delete dialog
fun Context.showDeleteConfirmDialog(titleText: String, descriptionText: String, onDeleteClick: () -> Unit){
    // Back closes this dialog but outside touches do not, and the title and description texts are
    // shown exactly as passed.
    val deleteDialog = Dialog(this)
    val binding =
        DeleteDialogBinding.inflate(LayoutInflater.from(this))
    deleteDialog.setContentView(binding.root)
    deleteDialog.setCancelable(true)
    deleteDialog.setCanceledOnTouchOutside(false)
    deleteDialog.window?.let { window ->
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    binding.titleText.text = titleText
    binding.descText.text = descriptionText
    binding.cancelText.setOnClickListener {
        deleteDialog.dismiss()
    }
    // The dialog is dismissed first and onDeleteClick runs after. Closing through cancelText or
    // back never calls it.
    binding.deleteText.setOnClickListener {
        deleteDialog.dismiss()
        onDeleteClick()
    }
    deleteDialog.show()
}



/**
 * Asks for a palette name. onSaveClick receives the trimmed, non-empty name together with the
 * dialog and binding, and cancelClick runs when cancelText is tapped.
 */
fun Context.showSavePaletteDialog(onSaveClick: (paletteName: String,
                                                dialog: Dialog,
                                                binding: DialogSavePaletteBinding) -> Unit,
                                  cancelClick: () -> Unit
){
    val savePaletteDialog = Dialog(this)
    val binding =
        DialogSavePaletteBinding.inflate(LayoutInflater.from(this))
    savePaletteDialog.setContentView(binding.root)
    // Neither back nor outside touch closes this dialog. It closes through cancelText, or through
    // onSaveClick using the passed dialog.
    savePaletteDialog.setCancelable(false)
    savePaletteDialog.setCanceledOnTouchOutside(false)
    savePaletteDialog.window?.let { window ->
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    //set default name
    binding.edtPaletteName.setText("${getString(R.string.paletteHint)}_${System.currentTimeMillis()}")
    // Putting the cursor at the end lets the user edit or extend the suggestion straight away.
    with(binding.edtPaletteName) { setSelection(length()) }
    binding.edtPaletteName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // The warning follows the text as it is typed. It appears once the field is empty or holds
        // only whitespace, and it clears as soon as a visible character is entered.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.warningText.text =
                if (s?.trim().toString()
                        .isEmpty()
                ) getString(R.string.enterPaletteName) else ""
        }

        override fun afterTextChanged(s: Editable?) { }

    })
    binding.cancelText.setOnClickListener {
        // cancelClick runs before the dialog is dismissed.
        cancelClick()
        savePaletteDialog.dismiss()
    }
    binding.saveText.setOnClickListener {
        // The name is trimmed before the check and before it is handed to onSaveClick.
        val name = binding.edtPaletteName.text?.trim().toString()
        // A name that is empty after trimming shows the warning and keeps the dialog open without
        // calling onSaveClick.
        if (name.isEmpty()) {
            binding.warningText.text = getString(R.string.enterPaletteName)
        } else {
            binding.warningText.text = ""
            // The dialog stays open. onSaveClick gets the dialog and binding so it can close it
            // or show its own warning.
            onSaveClick(
                name,
                savePaletteDialog,
                binding
            )
        }
    }
    savePaletteDialog.show()
}




// Resets the previously selected export option and highlights the newly selected one
fun applyExportOptionStyle(
    ctx: Context,
    oldType: Int, binding: ExportDialogBinding,
    newType: Int
) {
    // The drawables are fetched again on every call. A value outside 1 to 4 in oldType or newType
    // matches no branch and leaves the options unchanged.
    val normalTypeface: Typeface = Typeface.create("", Typeface.NORMAL)
    val boldTypeface: Typeface = Typeface.create("", Typeface.BOLD)
    val unselectedBackgroundDrawable =
        ContextCompat.getDrawable(ctx, com.privitra.colorpalette.R.drawable.drawable_export_option_bg)
    val selectedBackgroundDrawable =
        ContextCompat.getDrawable(ctx, com.privitra.colorpalette.R.drawable.drawable_export_option_border_bg)
    // Resetting comes before highlighting, so when oldType equals newType the option still ends up
    // selected.
    when (oldType) {
        1 -> {
            binding.option1Text.typeface = normalTypeface
            binding.option1Text.background = unselectedBackgroundDrawable
        }
        2 -> {
            binding.option2Text.typeface = normalTypeface
            binding.option2Text.background = unselectedBackgroundDrawable
        }
        3 -> {
            binding.option3Text.typeface = normalTypeface
            binding.option3Text.background = unselectedBackgroundDrawable
        }
        4 -> {
            binding.option4Text.typeface = normalTypeface
            binding.option4Text.background = unselectedBackgroundDrawable
        }

    }
    when (newType) {
        1 -> {
            binding.option1Text.typeface = boldTypeface
            binding.option1Text.background = selectedBackgroundDrawable
        }
        2 -> {
            binding.option2Text.typeface = boldTypeface
            binding.option2Text.background = selectedBackgroundDrawable
        }
        3 -> {
            binding.option3Text.typeface = boldTypeface
            binding.option3Text.background = selectedBackgroundDrawable
        }
        4 -> {
            binding.option4Text.typeface = boldTypeface
            binding.option4Text.background = selectedBackgroundDrawable
        }
    }
}

/**
 * Opens a popup with three choices below view. Tapping tvRgb, tvHsl or tvBox passes 1, 2 or 3 to
 * selectClick and closes the popup.
 */
fun showDropdownMenu(
    view: View,
    context: Context,
    selectClick: (Int) -> Unit,
    width: Int,
    downArrow: AppCompatImageView
) {
    val binding = ColorTypePopupBinding.inflate(LayoutInflater.from(context))
    val popupWindow = PopupWindow(
        binding.root,
        width,
        WindowManager.LayoutParams.WRAP_CONTENT
    )

    binding.tvRgb.setOnClickListener {
        selectClick(1)
        popupWindow.dismiss()
    }

    binding.tvHsl.setOnClickListener {
        selectClick(2)
        popupWindow.dismiss()
    }

    binding.tvBox.setOnClickListener {
        selectClick(3)
        popupWindow.dismiss()
    }

    // Being outside-touchable and focusable lets an outside tap or back dismiss the popup, and
    // that runs the listener that resets the arrow.
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true
    // The arrow stays turned half a turn while the popup is open. The 0 and 5 are x and y pixel
    // offsets from the anchor's lower-left corner.
    downArrow.rotation = 180f
    popupWindow.showAsDropDown(view, 0, 5)

    // Registering the listener after showAsDropDown still works because dismissal happens later.
    // Every dismiss path, including the three option taps, turns the arrow back.
    popupWindow.setOnDismissListener {
        downArrow.rotation = 0f
    }
}













//delete warning dialog
fun Context.showDeleteWarningDialog(titleText: String, descriptionText: String, onDeleteClick: () -> Unit){

    // Follows the same flow as showDeleteConfirmDialog but uses the DeleteWarningDialogBinding
    // layout. Back closes it, outside touches do not, and deleteText dismisses before calling
    // onDeleteClick.
    val deleteDialog = Dialog(this)
    val binding =
        DeleteWarningDialogBinding.inflate(LayoutInflater.from(this))
    deleteDialog.setContentView(binding.root)
    deleteDialog.setCancelable(true)
    deleteDialog.setCanceledOnTouchOutside(false)
    deleteDialog.window?.let { window ->
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = params
    }
    binding.titleText.text = titleText
    binding.descText.text = descriptionText
    binding.cancelText.setOnClickListener {
        deleteDialog.dismiss()
    }
    binding.deleteText.setOnClickListener {
        deleteDialog.dismiss()
        onDeleteClick()
    }
    deleteDialog.show()

}
