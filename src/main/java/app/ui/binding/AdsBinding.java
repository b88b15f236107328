/*
 * Wraps an included RelativeLayout as a binding whose root and bannerAdView are one and the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdView;

  private AdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.bannerAdView = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root itself is cast, so any other view type throws
    // ClassCastException.
    RelativeLayout rlAds = (RelativeLayout) rootView;

    return new AdsBinding((RelativeLayout) rootView, rlAds);
  }
}
