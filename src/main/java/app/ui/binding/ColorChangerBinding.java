/*
 * Binds the color changer screen's layout to typed fields so callers reach each view without
 * lookups of their own. inflate builds the view tree from activity_color_changer and hands its
 * root to bind. bind looks up every required id in a fixed order, binds the included ad container
 * and toolbar through their own bind methods, and passes all results to the private constructor.
 * After that the instance only holds references and keeps no other state. A layout missing any
 * listed id makes bind throw instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;
import com.privitra.colorpalette.utils.views.ColorPickerView;

/**
 * Each public field is final and set once in the constructor, so a binding never changes which
 * view it points at.
 */
public final class ColorChangerBinding implements ViewBinding {
  /**
   * The inflated layout root, typed as RelativeLayout because bind casts it to that type; getRoot
   * hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout rgbLayout;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final CardView colorPreview;

  @NonNull
  public final AppCompatImageView ivCursorColorPicker;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final LinearLayout boxColorLayout;

  @NonNull
  public final LinearLayout llColorPercentagePreview;

  @NonNull
  public final LinearLayout llColorType;

  @NonNull
  public final LinearLayout colorValueLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a plain view: its getRoot and bannerAdView both refer to the
   * included container with id rlAds.
   */
  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final RelativeLayout colorViewLayout;

  @NonNull
  public final AppCompatSeekBar blueSeekBar;

  @NonNull
  public final AppCompatSeekBar sbColorPicker;

  @NonNull
  public final AppCompatSeekBar greenSeekBar;

  @NonNull
  public final AppCompatSeekBar redSeekBar;

  /**
   * A nested binding for the include with id tbMain, an id declared in com.module's resource class
   * rather than this app's.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView bOrLText;

  @NonNull
  public final AppCompatTextView blueTitle;

  @NonNull
  public final AppCompatTextView colorCodeText;

  @NonNull
  public final AppCompatTextView colorNameText;

  @NonNull
  public final AppCompatTextView gOrSText;

  @NonNull
  public final AppCompatTextView greenTitle;

  @NonNull
  public final AppCompatTextView rOrHText;

  @NonNull
  public final AppCompatTextView redTitle;

  @NonNull
  public final AppCompatTextView selectColorTypeText;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Only stores references. Parameter names follow the layout ids while the fields use other
   * names, e.g. clRgbView becomes rgbLayout, llColorValueView becomes colorValueLayout and
   * pbColorList becomes progressBar.
   */
  private ColorChangerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRgbView, @NonNull ColorPickerView colorPickerView,
      @NonNull CardView cvColorPreview,
      @NonNull AppCompatImageView ivCursorColorPicker, @NonNull AppCompatImageView ivDownArrow,
      @NonNull LinearLayout llBoxColor, @NonNull LinearLayout llColorPercentagePreview,
      @NonNull LinearLayout llColorType, @NonNull LinearLayout llColorValueView,
      @NonNull ProgressBar pbColorList, @NonNull AdsBinding rlAds,
      @NonNull RelativeLayout rlColorView, @NonNull AppCompatSeekBar sbBlue,
      @NonNull AppCompatSeekBar sbColorPicker, @NonNull AppCompatSeekBar sbGreen,
      @NonNull AppCompatSeekBar sbRed, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvBOrL, @NonNull AppCompatTextView tvBlueTitle,
      @NonNull AppCompatTextView tvColorCode, @NonNull AppCompatTextView tvColorName,
      @NonNull AppCompatTextView tvGOrS, @NonNull AppCompatTextView tvGreenTitle,
      @NonNull AppCompatTextView tvROrH, @NonNull AppCompatTextView tvRedTitle,
      @NonNull AppCompatTextView tvSelectColorType, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.rgbLayout = clRgbView;
    this.colorPickerView = colorPickerView;
    this.colorPreview = cvColorPreview;
    this.ivCursorColorPicker = ivCursorColorPicker;
    this.ivDownArrow = ivDownArrow;
    this.boxColorLayout = llBoxColor;
    this.llColorPercentagePreview = llColorPercentagePreview;
    this.llColorType = llColorType;
    this.colorValueLayout = llColorValueView;
    this.progressBar = pbColorList;
    this.rlAds = rlAds;
    this.colorViewLayout = rlColorView;
    this.blueSeekBar = sbBlue;
    this.sbColorPicker = sbColorPicker;
    this.greenSeekBar = sbGreen;
    this.redSeekBar = sbRed;
    this.toolbar = tbMain;
    this.bOrLText = tvBOrL;
    this.blueTitle = tvBlueTitle;
    this.colorCodeText = tvColorCode;
    this.colorNameText = tvColorName;
    this.gOrSText = tvGOrS;
    this.greenTitle = tvGreenTitle;
    this.rOrHText = tvROrH;
    this.redTitle = tvRedTitle;
    this.selectColorTypeText = tvSelectColorType;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params have no container
   * to resolve against.
   */
  @NonNull
  public static ColorChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ColorChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, since LayoutInflater returns the
    // parent instead when asked to attach. Attaching is done separately below, so bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_color_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id. Views are checked in the order
   * written below, so once one is missing the later ids are never reached.
   */
  @NonNull
  public static ColorChangerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which lets the shared code after the
    // labeled block report exactly which view was missing.
    int id;
    // Each required view breaks out of this labeled block on null; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.clRgbView;
      // Lookups start from rootView, so each view must live in this layout's own tree.
      ConstraintLayout clRgbView = ViewBindings.findChildViewById(rootView, id);
      if (clRgbView == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.cvColorPreview;
      CardView cvColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvColorPreview == null) {
        break missingId;
      }

      id = R.id.ivCursorColorPicker;
      AppCompatImageView ivCursorColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivCursorColorPicker == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.llBoxColor;
      LinearLayout llBoxColor = ViewBindings.findChildViewById(rootView, id);
      if (llBoxColor == null) {
        break missingId;
      }

      id = R.id.llColorPercentagePreview;
      LinearLayout llColorPercentagePreview = ViewBindings.findChildViewById(rootView, id);
      if (llColorPercentagePreview == null) {
        break missingId;
      }

      id = R.id.llColorType;
      LinearLayout llColorType = ViewBindings.findChildViewById(rootView, id);
      if (llColorType == null) {
        break missingId;
      }

      id = R.id.llColorValueView;
      LinearLayout llColorValueView = ViewBindings.findChildViewById(rootView, id);
      if (llColorValueView == null) {
        break missingId;
      }

      id = R.id.pbColorList;
      ProgressBar pbColorList = ViewBindings.findChildViewById(rootView, id);
      if (pbColorList == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Typed as View because the include is handed to AdsBinding.bind, which does its own cast to
      // RelativeLayout.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so a wrongly typed ad container throws
      // ClassCastException even if another view is also missing.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rlColorView;
      RelativeLayout rlColorView = ViewBindings.findChildViewById(rootView, id);
      if (rlColorView == null) {
        break missingId;
      }

      id = R.id.sbBlue;
      AppCompatSeekBar sbBlue = ViewBindings.findChildViewById(rootView, id);
      if (sbBlue == null) {
        break missingId;
      }

      id = R.id.sbColorPicker;
      AppCompatSeekBar sbColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (sbColorPicker == null) {
        break missingId;
      }

      id = R.id.sbGreen;
      AppCompatSeekBar sbGreen = ViewBindings.findChildViewById(rootView, id);
      if (sbGreen == null) {
        break missingId;
      }

      id = R.id.sbRed;
      AppCompatSeekBar sbRed = ViewBindings.findChildViewById(rootView, id);
      if (sbRed == null) {
        break missingId;
      }

      // This id comes from com.module's resource class, so it is renaming the toolbar id there,
      // not in this app's resources, that breaks this lookup.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvBOrL;
      AppCompatTextView tvBOrL = ViewBindings.findChildViewById(rootView, id);
      if (tvBOrL == null) {
        break missingId;
      }

      id = R.id.tvBlueTitle;
      AppCompatTextView tvBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTitle == null) {
        break missingId;
      }

      id = R.id.tvColorCode;
      AppCompatTextView tvColorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvColorCode == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      AppCompatTextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tvGOrS;
      AppCompatTextView tvGOrS = ViewBindings.findChildViewById(rootView, id);
      if (tvGOrS == null) {
        break missingId;
      }

      id = R.id.tvGreenTitle;
      AppCompatTextView tvGreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenTitle == null) {
        break missingId;
      }

      id = R.id.tvROrH;
      AppCompatTextView tvROrH = ViewBindings.findChildViewById(rootView, id);
      if (tvROrH == null) {
        break missingId;
      }

      id = R.id.tvRedTitle;
      AppCompatTextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectColorType;
      AppCompatTextView tvSelectColorType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectColorType == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout. Arguments must match the constructor's parameter order exactly: several
      // neighbouring parameters share a type, such as the four seek bars and the text views, so a
      // swap would still compile.
      return new ColorChangerBinding((RelativeLayout) rootView, clRgbView, colorPickerView,
          cvColorPreview, ivCursorColorPicker, ivDownArrow, llBoxColor,
          llColorPercentagePreview, llColorType, llColorValueView, pbColorList, binding_rlAds,
          rlColorView, sbBlue, sbColorPicker, sbGreen, sbRed, binding_tbMain, tvBOrL, tvBlueTitle,
          tvColorCode, tvColorName, tvGOrS, tvGreenTitle, tvROrH, tvRedTitle, tvSelectColorType,
          viewOne, viewTwo);
    }
    // Example: if tvColorName were absent, id holds R.id.tvColorName here, and the message reads
    // "Missing required view with ID: " followed by its full resource name in
    // package:id/tvColorName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
