/*
 * Resolves the seven child views of a saved-colour row once and keeps them in final public fields
 * beside the private root. inflate creates the row from its layout and passes the root to bind.
 * bind checks the card, the name, the code and the copy, edit, delete and share icons, in that
 * order. It builds the binding only when all seven are found; otherwise it throws, naming the
 * first missing ID.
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
 * Binds item_color: one colour of a saved list with its card, name, code and four actions.
 */
public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final AppCompatTextView colorCode;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  private ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView colorName, @NonNull AppCompatTextView colorCode,
      @NonNull AppCompatImageView copyIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView shareIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorName = colorName;
    this.colorCode = colorCode;
    this.copyIcon = copyIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only gives the root its layout params. Attaching is
    // done by hand below, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search into id before looking. So when a lookup
    // returns null and breaks out, id names exactly that view.
    missingId: {
      // The card is searched first, so a row without cvColor reports that ID even if later views
      // are also gone.
      id = R.id.cvColor;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      AppCompatTextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.tvColorCode;
      AppCompatTextView colorCode = ViewBindings.findChildViewById(rootView, id);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ColorItemBinding((ConstraintLayout) rootView, cardView, colorName, colorCode,
          copyIcon, editIcon, deleteIcon, shareIcon);
    }
    // Reached only after a break; getResourceName turns id into package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
