/*
 * Holds the views of fragment_color_palette so a fragment can reach the list, add action, footer,
 * progress bar and empty view through fields rather than lookups. The inflate overloads build the
 * tree and always finish in bind, the single place that checks that all five views exist. The root
 * must be a RelativeLayout, and the binding only keeps references, so the fragment decides what
 * each view shows and when.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds fragment_color_palette: the palette list, its add action, empty state, footer and
 * progress bar.
 */
public final class FragmentColorPaletteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView emptyView;

  private FragmentColorPaletteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView addButton,
      @NonNull AppCompatTextView footerView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.footerView = footerView;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root stays detached and its layout
    // params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-style layout params;
    // it is then added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPaletteBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in a fixed order, and the first miss breaks to the throw with id
    // still holding that view's id. If rvPalette and tvAddPalette exist but tvFooter does not, the
    // error names tvFooter and the later lookups never run.
    missingId: {
      id = R.id.rvPalette;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddPalette;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.pbPalette;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyPalette;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentColorPaletteBinding((RelativeLayout) rootView, recyclerView, addButton,
          footerView, progressBar, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
