/*
 * Wraps the inflated dialog_export view tree and keeps its five text views as fields, found once
 * so callers never search for them again. Both inflate paths build the views and pass the root to
 * bind, which fills every field or throws, so a finished binding never holds a null view. The root
 * must be a LinearLayout, because bind casts it.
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
 * Binds dialog_export: four export options and the confirm action.
 */
public final class ExportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView option1Text;

  @NonNull
  public final AppCompatTextView option2Text;

  @NonNull
  public final AppCompatTextView option3Text;

  @NonNull
  public final AppCompatTextView option4Text;

  @NonNull
  public final AppCompatTextView confirmText;

  private ExportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView option1Text, @NonNull AppCompatTextView option2Text,
      @NonNull AppCompatTextView option3Text, @NonNull AppCompatTextView option4Text,
      @NonNull AppCompatTextView confirmText) {
    this.rootView = rootView;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
    this.option4Text = option4Text;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give root layout params that suit parent without
    // adding it, so adding happens next only when asked, and both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out on a miss, so after the block id names
    // the first view that was not found. For example, if tvOption1 and tvOption2 resolve but
    // tvOption3 does not, the exception reports tvOption3's resource name.
    missingId: {
      id = R.id.tvOption1;
      AppCompatTextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      AppCompatTextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      AppCompatTextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      id = R.id.tvOption4;
      AppCompatTextView option4Text = ViewBindings.findChildViewById(rootView, id);
      if (option4Text == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new ExportDialogBinding((LinearLayout) rootView, option1Text, option2Text, option3Text,
          option4Text, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
