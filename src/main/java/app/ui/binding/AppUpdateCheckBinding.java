/*
 * Wraps the update-check dialog layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the layout and pass the root to
 * bind. bind looks up four child views in a fixed order and creates the instance only when all of
 * them exist. If any is absent, bind throws naming that view's id, and the root itself must be a
 * CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.privitra.colorpalette.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppUpdateCheckBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the passed view to CardView, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView updateDescText;

  @NonNull
  public final AppCompatTextView updateNowText;

  private AppUpdateCheckBinding(@NonNull CardView rootView, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatTextView appNameText, @NonNull AppCompatTextView updateDescText,
      @NonNull AppCompatTextView updateNowText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.appNameText = appNameText;
    this.updateDescText = updateDescText;
    this.updateNowText = updateNowText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static AppUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params; when
   * attachToParent is true the root is added afterwards with addView, and parent must then be
   * non-null.
   */
  @NonNull
  public static AppUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateCheckBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      AppCompatTextView updateDescText = ViewBindings.findChildViewById(rootView, id);
      if (updateDescText == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      AppCompatTextView updateNowText = ViewBindings.findChildViewById(rootView, id);
      if (updateNowText == null) {
        break missingId;
      }

      return new AppUpdateCheckBinding((CardView) rootView, closeImage, appNameText, updateDescText,
          updateNowText);
    }
    // getResourceName gives the full package:type/entry name, so a missing close image yields a
    // message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
