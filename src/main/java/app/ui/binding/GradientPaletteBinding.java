/*
 * Binds the gradient palette screen: two CustomRecyclerView lists, a progress bar, an empty-state
 * animation with its message text, an add-gradient text, and included ads and toolbar sections.
 * bind checks eight ids in order and turns the two included roots into AdsBinding and
 * ToolbarBinding. It builds the instance only when nothing is missing, otherwise it throws naming
 * the first absent id. Nothing here decides which of these views is visible.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.colorpalette.R;
import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradientPaletteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Animation view found by lottieEmptyGradient; held alongside emptyMessageText.
   */
  @NonNull
  public final LottieAnimationView emptyGradientAnimation;

  @NonNull
  public final ProgressBar colorListProgress;

  @NonNull
  public final AdsBinding adsLayout;

  /**
   * List found by rvGradient; a separate list from selectedColorList, though both use the
   * CustomRecyclerView type.
   */
  @NonNull
  public final CustomRecyclerView gradientList;

  @NonNull
  public final CustomRecyclerView selectedColorList;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView addGradientText;

  @NonNull
  public final AppCompatTextView emptyMessageText;

  private GradientPaletteBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView emptyGradientAnimation,
      @NonNull ProgressBar colorListProgress, @NonNull AdsBinding adsLayout,
      @NonNull CustomRecyclerView gradientList, @NonNull CustomRecyclerView selectedColorList,
      @NonNull ToolbarBinding toolbarLayout, @NonNull AppCompatTextView addGradientText,
      @NonNull AppCompatTextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyGradientAnimation = emptyGradientAnimation;
    this.colorListProgress = colorListProgress;
    this.adsLayout = adsLayout;
    this.gradientList = gradientList;
    this.selectedColorList = selectedColorList;
    this.toolbarLayout = toolbarLayout;
    this.addGradientText = addGradientText;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so the root's layout attributes are resolved, while attaching waits
   * for the explicit addView call.
   */
  @NonNull
  public static GradientPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gradient_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientPaletteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so the first one that returns null decides which id the
    // exception reports.
    missingId: {
      id = R.id.lottieEmptyGradient;
      LottieAnimationView emptyGradientAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyGradientAnimation == null) {
        break missingId;
      }

      id = R.id.pbColorList;
      ProgressBar colorListProgress = ViewBindings.findChildViewById(rootView, id);
      if (colorListProgress == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rvGradient;
      // The generic result of findChildViewById is assigned straight to CustomRecyclerView, so a
      // view of another class under this id fails with ClassCastException instead of the
      // missing-id error.
      CustomRecyclerView gradientList = ViewBindings.findChildViewById(rootView, id);
      if (gradientList == null) {
        break missingId;
      }

      id = R.id.rvSelectedColor;
      CustomRecyclerView selectedColorList = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorList == null) {
        break missingId;
      }

      // The toolbar id comes from com.module.R, unlike every other id here, which comes from this
      // app's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(tbMain);

      id = R.id.tvAddGradient;
      AppCompatTextView addGradientText = ViewBindings.findChildViewById(rootView, id);
      if (addGradientText == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      AppCompatTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // The root, two nested bindings and six direct views go into the constructor.
      return new GradientPaletteBinding((RelativeLayout) rootView, emptyGradientAnimation,
          colorListProgress, adsLayout, gradientList, selectedColorList, toolbarLayout,
          addGradientText, emptyMessageText);
    }
    // If rvSelectedColor is absent, id equals R.id.rvSelectedColor here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
