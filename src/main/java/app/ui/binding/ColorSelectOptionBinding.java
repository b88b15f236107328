/*
 * Binds the screen that offers camera, gallery and color picker entries, along with an included
 * ads area and toolbar. inflate creates the layout and hands its root to bind. bind finds three
 * LinearLayout children, then two included roots that are passed on to AdsBinding.bind and
 * ToolbarBinding.bind. The nested binding objects are kept as fields, so callers reach the ads and
 * toolbar views through them. A missing id makes bind throw with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitra.colorpalette.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorSelectOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llColorPicker;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * Child binding built from the view with id rlAds rather than a view itself.
   */
  @NonNull
  public final AdsBinding adsLayout;

  /**
   * Child binding for the view whose id comes from com.module.R rather than this app's R class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ColorSelectOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llColorPicker,
      @NonNull LinearLayout llGallery, @NonNull AdsBinding adsLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llColorPicker = llColorPicker;
    this.llGallery = llGallery;
    this.adsLayout = adsLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llColorPicker;
      LinearLayout llColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llColorPicker == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Looked up as a plain View because only AdsBinding.bind receives it, so no concrete type is
      // needed here.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      // This id lives in com.module.R, so the toolbar id is declared outside this app's resources;
      // the lookup still searches below this root.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(tbMain);

      return new ColorSelectOptionBinding((RelativeLayout) rootView, llCamera, llColorPicker,
          llGallery, adsLayout, toolbarLayout);
    }
    // If tbMain is absent, for example, id still holds its value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
