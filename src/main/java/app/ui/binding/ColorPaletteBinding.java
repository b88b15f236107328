/*
 * Binds the color palette layout to typed fields for a tab strip, a ViewPager2, a progress bar,
 * and the included ad container and toolbar. inflate creates the tree from activity_color_palette
 * and calls bind. bind finds each id in order, wraps the two includes in their own bindings and
 * fails on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privitra.colorpalette.R;
import com.google.android.material.tabs.TabLayout;

public final class ColorPaletteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other screen bindings here, which call it toolbar, this field keeps the id name
   * tbMain.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters tbColorPalette and vpColorPalette are stored as tabLayout and viewPager;
   * tbColorPalette is the TabLayout, not the toolbar.
   */
  private ColorPaletteBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbColorList,
      @NonNull AdsBinding rlAds, @NonNull TabLayout tbColorPalette, @NonNull ToolbarBinding tbMain,
      @NonNull ViewPager2 vpColorPalette) {
    this.rootView = rootView;
    this.progressBar = pbColorList;
    this.rlAds = rlAds;
    this.tabLayout = tbColorPalette;
    this.tbMain = tbMain;
    this.viewPager = vpColorPalette;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is attached after inflation so
   * that bind always gets the layout's own root.
   */
  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbColorList;
      ProgressBar pbColorList = ViewBindings.findChildViewById(rootView, id);
      if (pbColorList == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      // The tb prefix here names the tab layout, while the toolbar include uses tbMain from
      // com.module's resources.
      id = R.id.tbColorPalette;
      TabLayout tbColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (tbColorPalette == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.vpColorPalette;
      ViewPager2 vpColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (vpColorPalette == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ColorPaletteBinding((RelativeLayout) rootView, pbColorList, binding_rlAds,
          tbColorPalette, binding_tbMain, vpColorPalette);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
