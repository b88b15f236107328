/*
 * Binds a small popup layout with three text views, tvBox, tvHsl and tvRgb, under a LinearLayout
 * root. inflate builds layout_colortype_popup and calls bind. bind looks the three ids up in that
 * order and throws, naming the first one that is missing.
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

public final class ColorTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBox;

  @NonNull
  public final AppCompatTextView tvHsl;

  @NonNull
  public final AppCompatTextView tvRgb;

  private ColorTypePopupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBox,
      @NonNull AppCompatTextView tvHsl, @NonNull AppCompatTextView tvRgb) {
    this.rootView = rootView;
    this.tvBox = tvBox;
    this.tvHsl = tvHsl;
    this.tvRgb = tvRgb;
  }

  /**
   * Returns LinearLayout rather than RelativeLayout as the screen bindings do, because bind casts
   * the popup root to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view; the caller decides where it is shown.
   */
  @NonNull
  public static ColorTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated popup root even when a parent is given; attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.layout_colortype_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTypePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBox;
      AppCompatTextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tvHsl;
      AppCompatTextView tvHsl = ViewBindings.findChildViewById(rootView, id);
      if (tvHsl == null) {
        break missingId;
      }

      id = R.id.tvRgb;
      AppCompatTextView tvRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvRgb == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException, after all
      // three text views were found.
      return new ColorTypePopupBinding((LinearLayout) rootView, tvBox, tvHsl, tvRgb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
