/*
 * Resolves the title, description, cancel and delete text views of the warning dialog once and
 * keeps them in final fields. Both inflate overloads pass the new root to bind. bind looks the
 * views up in that order and builds the binding only when all four exist; the first missing one
 * ends it with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds dialog_delete_warning: a title, a description and the cancel and delete actions.
 */
public final class DeleteWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView deleteText;

  private DeleteWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView deleteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added by hand
    // below when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_delete_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label block collects the lookups. A null result breaks out with id still holding the ID
    // just searched, which the exception below reports.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Checked last; if tvCancel and tvDelete are both missing, the message names tvCancel.
      id = R.id.tvDelete;
      AppCompatTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DeleteWarningDialogBinding((LinearLayout) rootView, titleText, descText,
          cancelText, deleteText);
    }
    // getResourceName turns id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
