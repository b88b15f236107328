/*
 * Binds an item layout holding a CardView and a selection image under a ConstraintLayout root.
 * inflate builds item_selected_color, and bind looks up cvColorView and then ivSelection, throwing
 * with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

public final class SelectedColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final AppCompatImageView ivSelection;

  /**
   * cvColorView is stored as colorView, the same field name PredefinedColorItemBinding uses for
   * that id.
   */
  private SelectedColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvColorView, @NonNull AppCompatImageView ivSelection) {
    this.rootView = rootView;
    this.colorView = cvColorView;
    this.ivSelection = ivSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, and parent must be non-null when attachToParent is true
   * because addView is called on it.
   */
  @NonNull
  public static SelectedColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvColorView;
      CardView cvColorView = ViewBindings.findChildViewById(rootView, id);
      if (cvColorView == null) {
        break missingId;
      }

      // Reached only after cvColorView was found, so a layout missing both views reports
      // cvColorView.
      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SelectedColorItemBinding((ConstraintLayout) rootView, cvColorView, ivSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
