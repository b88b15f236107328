/*
 * Binds the main screen, whose root is an AdvanceDrawerLayout. The drawer holds a NavigationView,
 * a blur view and card, image and list entries, a selection animation and text, an overlay view,
 * and included menu, ads and toolbar sections. inflate creates the layout, and bind resolves each
 * child by id, wrapping the three included roots in MenuBinding, AdsBinding and ToolbarBinding.
 * drawerLayout is not looked up: it is the root itself cast to AdvanceDrawerLayout, so rootView
 * and drawerLayout refer to one object. Construction happens only after every lookup succeeds; the
 * first absent id is reported by a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.colorpalette.R;
import com.common.module.view.AdvanceDrawerLayout;
import com.google.android.material.navigation.NavigationView;

import eightbitlab.com.blurview.BlurView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it typed as the drawer.
   */
  @NonNull
  private final AdvanceDrawerLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView blurAnimationCard;

  /**
   * Public alias for the root, so callers can use the drawer without calling getRoot.
   */
  @NonNull
  public final AdvanceDrawerLayout drawerLayout;

  /**
   * Nested binding made from the child with id incMenu.
   */
  @NonNull
  public final MenuBinding menuLayout;

  @NonNull
  public final AppCompatImageView colorPickerImage;

  @NonNull
  public final AppCompatImageView focusImage;

  @NonNull
  public final LinearLayout colorHistoryLayout;

  @NonNull
  public final LinearLayout colorPaletteLayout;

  @NonNull
  public final LottieAnimationView colorSelectionAnimation;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView colorSelectionText;

  /**
   * Found by vwTransparentBlack and typed as a plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View transparentBlackView;

  private MainBinding(@NonNull AdvanceDrawerLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView blurAnimationCard,
      @NonNull AdvanceDrawerLayout drawerLayout, @NonNull MenuBinding menuLayout,
      @NonNull AppCompatImageView colorPickerImage, @NonNull AppCompatImageView focusImage,
      @NonNull LinearLayout colorHistoryLayout, @NonNull LinearLayout colorPaletteLayout,
      @NonNull LottieAnimationView colorSelectionAnimation, @NonNull NavigationView navigationView,
      @NonNull AdsBinding adsLayout, @NonNull RelativeLayout homeLayout,
      @NonNull ToolbarBinding toolbarLayout, @NonNull AppCompatTextView colorSelectionText,
      @NonNull View transparentBlackView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.mainLayout = mainLayout;
    this.blurAnimationCard = blurAnimationCard;
    this.drawerLayout = drawerLayout;
    this.menuLayout = menuLayout;
    this.colorPickerImage = colorPickerImage;
    this.focusImage = focusImage;
    this.colorHistoryLayout = colorHistoryLayout;
    this.colorPaletteLayout = colorPaletteLayout;
    this.colorSelectionAnimation = colorSelectionAnimation;
    this.navigationView = navigationView;
    this.adsLayout = adsLayout;
    this.homeLayout = homeLayout;
    this.toolbarLayout = toolbarLayout;
    this.colorSelectionText = colorSelectionText;
    this.transparentBlackView = transparentBlackView;
  }

  @Override
  @NonNull
  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls bind on the inflated root rather than on parent, which is why the inflater is never
   * asked to attach.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen ids are looked up inside this block; any null result breaks out to the throw with id
    // left on that entry.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.cvBlurAnimation;
      CardView blurAnimationCard = ViewBindings.findChildViewById(rootView, id);
      if (blurAnimationCard == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the drawer, being the
      // root, comes from this cast. A root of another type throws ClassCastException at this
      // point, before the remaining lookups, and id is not updated for it.
      AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) rootView;

      // The included menu root is found by incMenu and passed to MenuBinding.bind; a missing menu
      // root is reported here with incMenu's name.
      id = R.id.incMenu;
      View incMenu = ViewBindings.findChildViewById(rootView, id);
      if (incMenu == null) {
        break missingId;
      }
      MenuBinding menuLayout = MenuBinding.bind(incMenu);

      id = R.id.ivColorPicker;
      AppCompatImageView colorPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerImage == null) {
        break missingId;
      }

      id = R.id.ivFocus;
      AppCompatImageView focusImage = ViewBindings.findChildViewById(rootView, id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.llColorHistory;
      LinearLayout colorHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorHistoryLayout == null) {
        break missingId;
      }

      id = R.id.llColorPalette;
      LinearLayout colorPaletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteLayout == null) {
        break missingId;
      }

      id = R.id.lottieColorSelection;
      LottieAnimationView colorSelectionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectionAnimation == null) {
        break missingId;
      }

      // The NavigationView is found as a descendant of the drawer root, like the other children.
      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rlHome;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      // The toolbar id is taken from com.module.R, while the other ids come from this app's R
      // class.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(tbMain);

      id = R.id.tvColorSelection;
      AppCompatTextView colorSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectionText == null) {
        break missingId;
      }

      id = R.id.vwTransparentBlack;
      View transparentBlackView = ViewBindings.findChildViewById(rootView, id);
      if (transparentBlackView == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, as root and as drawerLayout, so both fields hold
      // the same drawer.
      return new MainBinding((AdvanceDrawerLayout) rootView, blurView, mainLayout,
          blurAnimationCard, drawerLayout, menuLayout, colorPickerImage, focusImage,
          colorHistoryLayout, colorPaletteLayout, colorSelectionAnimation, navigationView,
          adsLayout, homeLayout, toolbarLayout, colorSelectionText, transparentBlackView);
    }
    // With fifteen ordered lookups, an absent tbMain is reported only if the twelve ids checked
    // before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
