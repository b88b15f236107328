/*
 * Gathers the views of a history row once: the time text, ten cards, ten markers and three icons.
 * inflate creates the row and passes its root to bind, which resolves these views in that order
 * and then calls the private constructor. The first lookup that finds nothing stops bind with an
 * exception naming that ID, so no partly filled binding exists. Card and marker fields share their
 * index with their IDs, cvColorN and flColorN.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

/**
 * Binds item_color_history: the time of a saved pick, up to ten colour cards, each inside a
 * marker that shows only when the colour is there, and the select, export and delete icons.
 * The root itself is the container.
 */
public final class ColorHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * colorCard0 to colorCard9 come from cvColor0 to cvColor9 in order. The binding offers no array
   * of them, so code that walks the cards by position must list the ten fields itself.
   */
  @NonNull
  public final CardView colorCard0;

  @NonNull
  public final CardView colorCard1;

  @NonNull
  public final CardView colorCard2;

  @NonNull
  public final CardView colorCard3;

  @NonNull
  public final CardView colorCard4;

  @NonNull
  public final CardView colorCard5;

  @NonNull
  public final CardView colorCard6;

  @NonNull
  public final CardView colorCard7;

  @NonNull
  public final CardView colorCard8;

  @NonNull
  public final CardView colorCard9;

  /**
   * colorMarker0 to colorMarker9 come from flColor0 to flColor9. They are typed as plain View, so
   * only View members such as setVisibility are available without a cast.
   */
  @NonNull
  public final View colorMarker0;

  @NonNull
  public final View colorMarker1;

  @NonNull
  public final View colorMarker2;

  @NonNull
  public final View colorMarker3;

  @NonNull
  public final View colorMarker4;

  @NonNull
  public final View colorMarker5;

  @NonNull
  public final View colorMarker6;

  @NonNull
  public final View colorMarker7;

  @NonNull
  public final View colorMarker8;

  @NonNull
  public final View colorMarker9;

  /**
   * The three action icons; the binding finds them but sets no listeners or state on them.
   */
  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatImageView exportIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each view only after it
   * has checked that the view is not null.
   */
  private ColorHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView timeText,
      @NonNull CardView colorCard0, @NonNull CardView colorCard1, @NonNull CardView colorCard2,
      @NonNull CardView colorCard3, @NonNull CardView colorCard4, @NonNull CardView colorCard5,
      @NonNull CardView colorCard6, @NonNull CardView colorCard7, @NonNull CardView colorCard8,
      @NonNull CardView colorCard9, @NonNull View colorMarker0, @NonNull View colorMarker1,
      @NonNull View colorMarker2, @NonNull View colorMarker3, @NonNull View colorMarker4,
      @NonNull View colorMarker5, @NonNull View colorMarker6, @NonNull View colorMarker7,
      @NonNull View colorMarker8, @NonNull View colorMarker9,
      @NonNull AppCompatImageView selectIcon, @NonNull AppCompatImageView exportIcon,
      @NonNull AppCompatImageView deleteIcon) {
    this.rootView = rootView;
    this.container = container;
    this.timeText = timeText;
    this.colorCard0 = colorCard0;
    this.colorCard1 = colorCard1;
    this.colorCard2 = colorCard2;
    this.colorCard3 = colorCard3;
    this.colorCard4 = colorCard4;
    this.colorCard5 = colorCard5;
    this.colorCard6 = colorCard6;
    this.colorCard7 = colorCard7;
    this.colorCard8 = colorCard8;
    this.colorCard9 = colorCard9;
    this.colorMarker0 = colorMarker0;
    this.colorMarker1 = colorMarker1;
    this.colorMarker2 = colorMarker2;
    this.colorMarker3 = colorMarker3;
    this.colorMarker4 = colorMarker4;
    this.colorMarker5 = colorMarker5;
    this.colorMarker6 = colorMarker6;
    this.colorMarker7 = colorMarker7;
    this.colorMarker8 = colorMarker8;
    this.colorMarker9 = colorMarker9;
    this.selectIcon = selectIcon;
    this.exportIcon = exportIcon;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. The root is
    // added by hand below when attachToParent is set, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.item_color_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorHistoryItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of another type fails with ClassCastException
    // before any missing ID is checked, and the later cast for rootView yields this same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id is updated before each search, so at the break it names the view that was not found, and
    // the message below can report that view.
    int id;
    missingId: {
      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The ten card lookups run before the marker lookups. If both cvColor3 and flColor3 are
      // absent, the exception names cvColor3.
      id = R.id.cvColor0;
      CardView colorCard0 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard0 == null) {
        break missingId;
      }

      id = R.id.cvColor1;
      CardView colorCard1 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard1 == null) {
        break missingId;
      }

      id = R.id.cvColor2;
      CardView colorCard2 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard2 == null) {
        break missingId;
      }

      id = R.id.cvColor3;
      CardView colorCard3 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard3 == null) {
        break missingId;
      }

      id = R.id.cvColor4;
      CardView colorCard4 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard4 == null) {
        break missingId;
      }

      id = R.id.cvColor5;
      CardView colorCard5 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard5 == null) {
        break missingId;
      }

      id = R.id.cvColor6;
      CardView colorCard6 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard6 == null) {
        break missingId;
      }

      id = R.id.cvColor7;
      CardView colorCard7 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard7 == null) {
        break missingId;
      }

      id = R.id.cvColor8;
      CardView colorCard8 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard8 == null) {
        break missingId;
      }

      id = R.id.cvColor9;
      CardView colorCard9 = ViewBindings.findChildViewById(rootView, id);
      if (colorCard9 == null) {
        break missingId;
      }

      // Markers are searched below the whole root, not inside their card. So the lookup does not
      // depend on how a card and its marker are nested.
      id = R.id.flColor0;
      View colorMarker0 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker0 == null) {
        break missingId;
      }

      id = R.id.flColor1;
      View colorMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker1 == null) {
        break missingId;
      }

      id = R.id.flColor2;
      View colorMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker2 == null) {
        break missingId;
      }

      id = R.id.flColor3;
      View colorMarker3 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker3 == null) {
        break missingId;
      }

      id = R.id.flColor4;
      View colorMarker4 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker4 == null) {
        break missingId;
      }

      id = R.id.flColor5;
      View colorMarker5 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker5 == null) {
        break missingId;
      }

      id = R.id.flColor6;
      View colorMarker6 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker6 == null) {
        break missingId;
      }

      id = R.id.flColor7;
      View colorMarker7 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker7 == null) {
        break missingId;
      }

      id = R.id.flColor8;
      View colorMarker8 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker8 == null) {
        break missingId;
      }

      id = R.id.flColor9;
      View colorMarker9 = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker9 == null) {
        break missingId;
      }

      // The icons are checked last. For example, a layout lacking only ivDelete passes 23 lookups
      // (1 text, 10 cards, 10 markers, 2 icons) and then reports ivDelete.
      id = R.id.ivSelect;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.ivExport;
      AppCompatImageView exportIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      return new ColorHistoryItemBinding((ConstraintLayout) rootView, container, timeText,
          colorCard0, colorCard1, colorCard2, colorCard3, colorCard4, colorCard5, colorCard6,
          colorCard7, colorCard8, colorCard9, colorMarker0, colorMarker1, colorMarker2,
          colorMarker3, colorMarker4, colorMarker5, colorMarker6, colorMarker7, colorMarker8,
          colorMarker9, selectIcon, exportIcon, deleteIcon);
    }
    // getResourceName turns the failing id into its package:type/name text for the message; the
    // exception is thrown instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
