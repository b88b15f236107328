/*
 * Gives typed access to the three child views of a pending-purchase dialog whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves the views in order. It returns
 * a binding only when every view is present; otherwise it throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.colorpalette.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyAdfreePendingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is a separate object from appLayout, which is a child found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final AppCompatTextView descText;

  private BuyAdfreePendingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appLayout, @NonNull AppCompatTextView buyText,
      @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.buyText = buyText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching lets the parent's layout params apply while
   * leaving the add step to the attachToParent flag.
   */
  @NonNull
  public static BuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_adfree_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAdfreePendingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.llapp;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException
      // here even though all children were found.
      return new BuyAdfreePendingBinding((LinearLayout) rootView, appLayout, buyText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
