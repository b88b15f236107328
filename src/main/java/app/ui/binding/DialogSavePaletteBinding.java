/*
 * Resolves the palette-name field, the warning line and the cancel and save texts of the save
 * dialog once and keeps them in final fields. Both inflate overloads pass the root to bind. bind
 * searches for the four views in that order and returns a binding only when all are found;
 * otherwise it throws, naming the first ID missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds dialog_save_palette: the name field, its warning line and the cancel and save actions.
 */
public final class DialogSavePaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is AppCompatEditText, so its text is read through getText, which may be null.
   */
  @NonNull
  public final AppCompatEditText edtPaletteName;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView saveText;

  private DialogSavePaletteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtPaletteName, @NonNull AppCompatTextView warningText,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.edtPaletteName = edtPaletteName;
    this.warningText = warningText;
    this.cancelText = cancelText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the root is attached below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePaletteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that came back
    // null.
    missingId: {
      // The edit field is checked first: a layout missing both it and tvSave reports
      // edtPaletteName.
      id = R.id.edtPaletteName;
      AppCompatEditText edtPaletteName = ViewBindings.findChildViewById(rootView, id);
      if (edtPaletteName == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSavePaletteBinding((LinearLayout) rootView, edtPaletteName, warningText,
          cancelText, saveText);
    }
    // getResourceName gives the failing ID in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
