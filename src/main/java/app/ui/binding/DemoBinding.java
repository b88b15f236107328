/*
 * Binds a layout holding a logo image and four text views (description, name, navigate, skip)
 * under a RelativeLayout root. Callers either inflate it or pass an existing root to bind. Both
 * routes check the five ids in order and return the same kind of instance. Any absent id stops the
 * checks and raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.colorpalette.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView navigateText;

  @NonNull
  public final AppCompatTextView skipText;

  private DemoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView navigateText, @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.navigateText = navigateText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is not attached anywhere, and the
   * caller adds it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false for the inflater so that it returns the new root, which bind requires;
   * attachToParent only controls the later addView.
   */
  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all five null checks one shared error path below it.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNavigate;
      AppCompatTextView navigateText = ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      // Last lookup; if only skipText is missing, the four earlier views are found and discarded
      // before the throw.
      id = R.id.tvSkip;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new DemoBinding((RelativeLayout) rootView, logoImage, descriptionText, nameText,
          navigateText, skipText);
    }
    // Runs only after a break, so id is the first of ivLogo, tvDescription, tvName, tvNavigate and
    // tvSkip, in that order, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
