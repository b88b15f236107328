/*
 * Holds typed references to the views of the item_harmonies_palette layout. inflate builds the
 * view tree, optionally adds it to a parent, and passes its root to bind. bind casts the root to
 * ConstraintLayout, looks up five child ids in order and hands the views to the private
 * constructor. The first id with no view ends the lookups and raises a NullPointerException naming
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

public final class ItemHarmoniesPaletteBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: it is the root itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final AppCompatImageView exportIcon;

    @NonNull
    public final AppCompatImageView selectIcon;

    @NonNull
    public final LinearLayout paletteLayout;

    @NonNull
    public final AppCompatTextView paletteName;

    private ItemHarmoniesPaletteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView deleteIcon,
            @NonNull AppCompatImageView exportIcon,
            @NonNull AppCompatImageView selectIcon,
            @NonNull LinearLayout paletteLayout,
            @NonNull AppCompatTextView paletteName) {
        this.rootView = rootView;
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.exportIcon = exportIcon;
        this.selectIcon = selectIcon;
        this.paletteLayout = paletteLayout;
        this.paletteName = paletteName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is added before bind runs, so
     * a failing bind leaves it already inside parent.
     */
    @NonNull
    public static ItemHarmoniesPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_harmonies_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHarmoniesPaletteBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root of another type throws ClassCastException before
        // any missing id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivDelete;
            AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.ivExport;
            AppCompatImageView exportIcon = ViewBindings.findChildViewById(rootView, id);
            if (exportIcon == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.llPalette;
            LinearLayout paletteLayout = ViewBindings.findChildViewById(rootView, id);
            if (paletteLayout == null) {
                break missingId;
            }

            id = R.id.tvPaletteName;
            AppCompatTextView paletteName = ViewBindings.findChildViewById(rootView, id);
            if (paletteName == null) {
                break missingId;
            }

            // The three AppCompatImageView arguments are adjacent, so reordering them compiles but
            // swaps the delete, export and select icons.
            return new ItemHarmoniesPaletteBinding((ConstraintLayout) rootView, container, deleteIcon,
                    exportIcon, selectIcon, paletteLayout, paletteName);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
