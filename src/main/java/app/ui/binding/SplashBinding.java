/*
 * Binds a ConstraintLayout-rooted layout with one image and two text views, one for an app version
 * and one for a name. inflate and bind follow the same path as the other bindings in this package:
 * inflate without attaching, optionally add to the parent, then look up the three ids in order.
 * The binding is created only when all three views exist; otherwise a NullPointerException names
 * the first missing id.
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

import com.privitra.colorpalette.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashImage;

  @NonNull
  public final AppCompatTextView appVersionText;

  @NonNull
  public final AppCompatTextView splashNameText;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView splashImage,
      @NonNull AppCompatTextView appVersionText, @NonNull AppCompatTextView splashNameText) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.appVersionText = appVersionText;
    this.splashNameText = splashNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is detached, so it shows only once getRoot
   * is placed in a window or container.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands on the error lines after it; the only normal exit is the
    // return inside.
    missingId: {
      id = R.id.ivSplash;
      AppCompatImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tvSplashName;
      AppCompatTextView splashNameText = ViewBindings.findChildViewById(rootView, id);
      if (splashNameText == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, splashImage, appVersionText,
          splashNameText);
    }
    // When only tvAppVersion is absent, for example, ivSplash is found, id is set to
    // tvAppVersion's value, the lookup returns null, and the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
