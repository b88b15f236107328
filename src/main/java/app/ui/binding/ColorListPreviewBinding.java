/*
 * Binds the color list preview layout to typed fields: an add-color container, a gradient text
 * view, a recycler list, a progress bar, and the included ad container and toolbar. Callers either
 * inflate activity_color_list_preview through inflate, which then calls bind, or call bind on an
 * existing root. bind checks the ids in a fixed order and throws on the first absent one, so a
 * binding only exists when every view was found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;
import com.common.module.view.CustomRecyclerView;

public final class ColorListPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addColorButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final CustomRecyclerView rlColorList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView generateGradientText;

  /**
   * Maps layout ids to field names, e.g. llAddColor to addColorButton and tvGenerateGradient to
   * generateGradientText; only references are kept.
   */
  private ColorListPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddColor, @NonNull ProgressBar pbColorList, @NonNull AdsBinding rlAds,
      @NonNull CustomRecyclerView rlColorList, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvGenerateGradient) {
    this.rootView = rootView;
    this.addColorButton = llAddColor;
    this.progressBar = pbColorList;
    this.rlAds = rlAds;
    this.rlColorList = rlColorList;
    this.toolbar = tbMain;
    this.generateGradientText = tvGenerateGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is not attached, and its layout params have
   * no parent to resolve against.
   */
  @NonNull
  public static ColorListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw serve every lookup: a null result breaks out with id naming
    // the view that failed.
    missingId: {
      id = R.id.llAddColor;
      LinearLayout llAddColor = ViewBindings.findChildViewById(rootView, id);
      if (llAddColor == null) {
        break missingId;
      }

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
      // Built as soon as rlAds is found, before the later ids are checked.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rlColorList;
      CustomRecyclerView rlColorList = ViewBindings.findChildViewById(rootView, id);
      if (rlColorList == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvGenerateGradient;
      AppCompatTextView tvGenerateGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateGradient == null) {
        break missingId;
      }

      return new ColorListPreviewBinding((RelativeLayout) rootView, llAddColor, pbColorList,
          binding_rlAds, rlColorList, binding_tbMain, tvGenerateGradient);
    }
    // Example: if tvGenerateGradient is missing from the layout, every earlier lookup succeeds, id
    // is R.id.tvGenerateGradient here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
