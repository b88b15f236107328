/*
 * Binds the color-types screen: a color preview card with code and name text, a change icon, a
 * progress bar, and a tab row over a ViewPager2, plus included ads and toolbar areas. inflate
 * produces the layout, and bind resolves ten children in a fixed order, wrapping the two included
 * roots in AdsBinding and ToolbarBinding. The instance is built only after every lookup succeeds;
 * the first absent id ends the search and is reported in a NullPointerException. Nothing here
 * connects the TabLayout to the ViewPager2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.privitra.colorpalette.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorTypesBinding implements ViewBinding {
  /**
   * Root of type RelativeLayout; bind casts the given view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView colorPreviewCard;

  @NonNull
  public final AppCompatImageView changeImage;

  @NonNull
  public final LinearLayout colorViewLayout;

  @NonNull
  public final ProgressBar colorListProgress;

  /**
   * Nested binding made from the rlAds child by AdsBinding.bind.
   */
  @NonNull
  public final AdsBinding adsLayout;

  /**
   * Tabs found by id tbColorTypes; distinct from toolbarLayout, whose id is tbMain.
   */
  @NonNull
  public final TabLayout colorTypeTabs;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView colorCodeText;

  @NonNull
  public final AppCompatTextView colorNameText;

  @NonNull
  public final ViewPager2 colorTypesPager;

  private ColorTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView colorPreviewCard, @NonNull AppCompatImageView changeImage,
      @NonNull LinearLayout colorViewLayout, @NonNull ProgressBar colorListProgress,
      @NonNull AdsBinding adsLayout, @NonNull TabLayout colorTypeTabs,
      @NonNull ToolbarBinding toolbarLayout, @NonNull AppCompatTextView colorCodeText,
      @NonNull AppCompatTextView colorNameText, @NonNull ViewPager2 colorTypesPager) {
    this.rootView = rootView;
    this.colorPreviewCard = colorPreviewCard;
    this.changeImage = changeImage;
    this.colorViewLayout = colorViewLayout;
    this.colorListProgress = colorListProgress;
    this.adsLayout = adsLayout;
    this.colorTypeTabs = colorTypeTabs;
    this.toolbarLayout = toolbarLayout;
    this.colorCodeText = colorCodeText;
    this.colorNameText = colorNameText;
    this.colorTypesPager = colorTypesPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent and no attachment, so layout attributes on the root are
   * not resolved against a container.
   */
  @NonNull
  public static ColorTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params; attaching is done separately so that
   * bind always receives the inflated root rather than the parent the inflater would return if
   * attachToRoot were true.
   */
  @NonNull
  public static ColorTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up; a null result breaks out with id
    // unchanged.
    missingId: {
      id = R.id.cvColorPreview;
      CardView colorPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (colorPreviewCard == null) {
        break missingId;
      }

      id = R.id.ivChange;
      AppCompatImageView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.llColorView;
      LinearLayout colorViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorViewLayout == null) {
        break missingId;
      }

      id = R.id.pbColorList;
      ProgressBar colorListProgress = ViewBindings.findChildViewById(rootView, id);
      if (colorListProgress == null) {
        break missingId;
      }

      // rlAds is fetched as a View and only then given to AdsBinding.bind, so an absent ads area
      // is reported here with the rlAds name rather than inside the nested bind.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.tbColorTypes;
      TabLayout colorTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (colorTypeTabs == null) {
        break missingId;
      }

      // Looks up an id from com.module.R; the toolbar is then bound through ToolbarBinding in the
      // same way as the ads area.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(tbMain);

      id = R.id.tvColorCode;
      AppCompatTextView colorCodeText = ViewBindings.findChildViewById(rootView, id);
      if (colorCodeText == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      AppCompatTextView colorNameText = ViewBindings.findChildViewById(rootView, id);
      if (colorNameText == null) {
        break missingId;
      }

      id = R.id.vpColorTypes;
      ViewPager2 colorTypesPager = ViewBindings.findChildViewById(rootView, id);
      if (colorTypesPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ColorTypesBinding((RelativeLayout) rootView, colorPreviewCard, changeImage,
          colorViewLayout, colorListProgress, adsLayout, colorTypeTabs, toolbarLayout,
          colorCodeText, colorNameText, colorTypesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
