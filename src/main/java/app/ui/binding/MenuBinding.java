/*
 * Gives typed access to the drawer menu rows and the viewConsent view inside a layout that is
 * already inflated. bind checks that each of the nine views exists under the given root and stops
 * at the first one missing. The binding only stores references, so click handling and visibility
 * stay with whoever holds it. The root passed in must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds the drawer menu that activity_main includes as incMenu (layout_menu). It has only
 * bind(View), since the menu is always part of activity_main.
 */
public final class MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInApp;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llConsent;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Typed as a plain View, so callers can change only what View offers, such as visibility.
   */
  @NonNull
  public final View viewConsent;

  private MenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInApp,
      @NonNull LinearLayout llRateApp, @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llLicense, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llClose, @NonNull View viewConsent) {
    this.rootView = rootView;
    this.llInApp = llInApp;
    this.llRateApp = llRateApp;
    this.llConsent = llConsent;
    this.llShare = llShare;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llLicense = llLicense;
    this.llCheckUpdate = llCheckUpdate;
    this.llClose = llClose;
    this.viewConsent = viewConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its id before searching, so a missing view stops
    // the chain and its id, still held in id, is turned into a resource name for the message. For
    // example, if llShare is absent, the exception names llShare, and llPrivacyPolicy onward are
    // never searched.
    missingId: {
      id = R.id.llInApp;
      LinearLayout llInApp = ViewBindings.findChildViewById(rootView, id);
      if (llInApp == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llConsent;
      LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llLicense;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.viewConsent;
      View viewConsent = ViewBindings.findChildViewById(rootView, id);
      if (viewConsent == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is the LinearLayout at the top of the menu
      // layout; any other view type throws ClassCastException.
      return new MenuBinding((LinearLayout) rootView, llInApp, llRateApp, llConsent, llShare,
          llPrivacyPolicy, llLicense, llCheckUpdate, llClose, viewConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
