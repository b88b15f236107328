/*
 * Binds the color history screen's layout so callers get its list, empty-state animation and
 * message, progress bar, ad container and toolbar as typed fields. inflate turns
 * activity_color_history into a view tree and passes its root to bind. bind resolves each id in
 * order, wraps the rlAds and tbMain includes in their own bindings and builds the instance through
 * the private constructor. Any missing id makes bind throw rather than return.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.colorpalette.R;
import com.common.module.view.CustomRecyclerView;

public final class ColorHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final CustomRecyclerView rlColorHistory;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView emptyMessage;

  /**
   * Field names differ from the ids: lottieEmptyHistory becomes emptyAnimation, pbColorList
   * becomes progressBar, tbMain becomes toolbar and tvEmptyMsg becomes emptyMessage.
   */
  private ColorHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieEmptyHistory, @NonNull ProgressBar pbColorList,
      @NonNull AdsBinding rlAds, @NonNull CustomRecyclerView rlColorHistory,
      @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvEmptyMsg) {
    this.rootView = rootView;
    this.emptyAnimation = lottieEmptyHistory;
    this.progressBar = pbColorList;
    this.rlAds = rlAds;
    this.rlColorHistory = rlColorHistory;
    this.toolbar = tbMain;
    this.emptyMessage = tvEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself is never asked to attach, so root stays the layout's own root.
   */
  @NonNull
  public static ColorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw below, with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.lottieEmptyHistory;
      LottieAnimationView lottieEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmptyHistory == null) {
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
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rlColorHistory;
      CustomRecyclerView rlColorHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlColorHistory == null) {
        break missingId;
      }

      // The toolbar id lives in com.module's resource class, unlike the other ids here.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvEmptyMsg;
      AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ColorHistoryBinding((RelativeLayout) rootView, lottieEmptyHistory, pbColorList,
          binding_rlAds, rlColorHistory, binding_tbMain, tvEmptyMsg);
    }
    // getResourceName turns the stored int id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
