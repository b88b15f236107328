/*
 * Looks up the four child views of the colour-code row once and keeps them in final fields, so
 * callers reach them without further searches. inflate builds the row from its layout and hands
 * the new root to bind, which either returns a complete binding or throws. The constructor is
 * private and only bind calls it, so a binding with a missing view cannot be made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds item_color_code: one colour code with its label and two actions.
 */
public final class ColorCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final AppCompatTextView colorCode;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  private ColorCodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView colorName, @NonNull AppCompatTextView colorCode,
      @NonNull AppCompatImageView copyIcon, @NonNull AppCompatImageView shareIcon) {
    this.rootView = rootView;
    this.colorName = colorName;
    this.colorCode = colorCode;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. The root is
    // added by hand below when asked, so both cases go through bind the same way.
    View root = inflater.inflate(R.layout.item_color_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search before looking, so a break leaves id naming
    // the first view not found. The search covers the views below the root, not the root itself.
    missingId: {
      id = R.id.tvColorName;
      AppCompatTextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.tvColorCode;
      AppCompatTextView colorCode = ViewBindings.findChildViewById(rootView, id);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ColorCodeItemBinding((ConstraintLayout) rootView, colorName, colorCode, copyIcon,
          shareIcon);
    }
    // getResourceName gives the full package:type/name form of the ID, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
