/*
 * Binds an item layout with a single CardView under a ConstraintLayout root. inflate builds
 * item_predefined_color, and bind checks for cvColorView, exposed as colorView, throwing if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

public final class PredefinedColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorView;

  private PredefinedColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvColorView) {
    this.rootView = rootView;
    this.colorView = cvColorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers must pass parent and attachToParent; a
   * non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static PredefinedColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_predefined_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredefinedColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvColorView;
      CardView cvColorView = ViewBindings.findChildViewById(rootView, id);
      if (cvColorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new PredefinedColorItemBinding((ConstraintLayout) rootView, cvColorView);
    }
    // With only one lookup, a failure here always names cvColorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
