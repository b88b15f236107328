/*
 * Binds a toolbar layout's children to final, non-null fields. It is reached directly and from
 * ActivityColorPickerBinding.bind, which passes in the included toolbar root. bind looks up each
 * child ID in order and records the current ID, so a null result ends in a NullPointerException
 * naming the first missing one. The root is cast to Toolbar and stored twice, as the private root
 * returned by getRoot and as the public tbMain field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView deleteButton;

    @NonNull
    public final AppCompatImageView resetButton;

    @NonNull
    public final AppCompatImageView selectAllButton;

    /**
     * Filled from the view with ID ivRateHome.
     */
    @NonNull
    public final AppCompatImageView ivRate;

    @NonNull
    public final Toolbar tbMain;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatTextView exportButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Typed as a text view, unlike the image fields whose names share its prefix. It is filled
     * from the ivInApp view, and the constructor takes it as the inAppText parameter.
     */
    @NonNull
    public final AppCompatTextView ivRemoveAds;

    /**
     * Parameter names differ from field names, so the assignments below, not the names, decide
     * which view lands in which field. bind passes its arguments by position in this order.
     */
    private ToolbarBinding(@NonNull Toolbar rootView,
                           @NonNull AppCompatImageView backImage,
                           @NonNull AppCompatImageView deleteImage,
                           @NonNull AppCompatTextView inAppText,
                           @NonNull AppCompatImageView rateHomeImage,
                           @NonNull AppCompatImageView resetImage,
                           @NonNull AppCompatImageView selectAllImage,
                           @NonNull Toolbar toolbar,
                           @NonNull AppCompatTextView applyText,
                           @NonNull AppCompatTextView exportText,
                           @NonNull AppCompatTextView toolbarTitleText) {
        this.rootToolbar = rootView;
        this.backButton = backImage;
        this.deleteButton = deleteImage;
        this.ivRemoveAds = inAppText;
        this.ivRate = rateHomeImage;
        this.resetButton = resetImage;
        this.selectAllButton = selectAllImage;
        this.tbMain = toolbar;
        this.saveButton = applyText;
        this.exportButton = exportText;
        this.titleText = toolbarTitleText;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        int id = R.id.ivBack;
        AppCompatImageView ivBackImage = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBackImage != null) {
            id = R.id.ivDelete;
            AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(view, R.id.ivDelete);
            if (ivDeleteImage != null) {
                id = R.id.ivInApp;
                AppCompatTextView ivInAppText = ViewBindings.findChildViewById(view, R.id.ivInApp);
                if (ivInAppText != null) {
                    id = R.id.ivRateHome;
                    AppCompatImageView ivRateHomeImage = ViewBindings.findChildViewById(view, R.id.ivRateHome);
                    if (ivRateHomeImage != null) {
                        id = R.id.ivReset;
                        AppCompatImageView ivReset = ViewBindings.findChildViewById(view, R.id.ivReset);
                        if (ivReset != null) {
                            id = R.id.ivSelectAll;
                            AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(view, R.id.ivSelectAll);
                            if (ivSelectAll != null) {
                                // The root is cast only after six child lookups, so a root that is
                                // not a Toolbar throws ClassCastException once those children
                                // exist. The same object is cast again for the root argument,
                                // which makes tbMain and getRoot() one instance.
                                Toolbar toolbar = (Toolbar) view;
                                id = R.id.tvApply;
                                AppCompatTextView tvApply = ViewBindings.findChildViewById(view, R.id.tvApply);
                                if (tvApply != null) {
                                    id = R.id.tvExport;
                                    AppCompatTextView tvExport = ViewBindings.findChildViewById(view, R.id.tvExport);
                                    if (tvExport != null) {
                                        // The title ID comes from a second resource class, unlike
                                        // the other IDs looked up here.
                                        id = com.module.R.id.tvToolbarTitle;
                                        AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(view, com.module.R.id.tvToolbarTitle);
                                        if (tvToolbarTitle != null) {
                                            return new ToolbarBinding((Toolbar) view, ivBackImage, ivDeleteImage, ivInAppText, ivRateHomeImage, ivReset, ivSelectAll, toolbar, tvApply, tvExport, tvToolbarTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds the ID whose lookup failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        // Returns the same Toolbar instance that tbMain holds.
        return rootToolbar;
    }
}
