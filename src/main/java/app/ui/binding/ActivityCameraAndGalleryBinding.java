/*
 * Holds typed references to the views of the activity_camera_and_gallery layout, so callers read
 * fields instead of looking views up by id. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind resolves each required child id in a fixed order and
 * hands the views to the private constructor, which stores them in final fields. If any id has no
 * matching view, bind stops at the first such id and throws a NullPointerException naming its
 * resource, so an instance never has a null field. The root must be a RelativeLayout, because bind
 * casts it and getRoot returns it with that type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;
import com.common.module.view.CustomRecyclerView;

/**
 * Implements ViewBinding, whose getRoot gives the top of the bound tree. The constructor is
 * private, so instances come only from bind. Every field is final and looked up once, so a view
 * added or replaced in the tree afterwards is not reflected here.
 */
public final class ActivityCameraAndGalleryBinding implements ViewBinding {

    /**
     * The view passed to bind. getRoot returns it, and it is the same object as the public
     * rootLayout field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ConstraintLayout bottomColorLayout;

    @NonNull
    public final ConstraintLayout buttonWithFiveColorLayout;

    @NonNull
    public final ConstraintLayout fiveColorLayout;

    @NonNull
    public final ConstraintLayout tenColorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Cards with the two-digit ids cvColor01 to cvColor05 are separate views from those with ids
     * cvColor1 to cvColor10. Each card matches, by suffix, the LinearLayout found by the llColor
     * id with that suffix, e.g. colorCard03 with colorLayout03.
     */
    @NonNull
    public final CardView colorCard01;

    @NonNull
    public final CardView colorCard02;

    @NonNull
    public final CardView colorCard03;

    @NonNull
    public final CardView colorCard04;

    @NonNull
    public final CardView colorCard05;

    /**
     * The single- and double-digit fields follow id sort order (1, 10, 2 … 9), not numeric order.
     * The constructor parameters and the arguments in bind use that same order.
     */
    @NonNull
    public final CardView colorCard1;

    @NonNull
    public final CardView colorCard10;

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

    @NonNull
    public final CardView colorPreviewCard;

    @NonNull
    public final AppCompatImageView autoDetectIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView changeCameraIcon;

    @NonNull
    public final AppCompatImageView expandFiveIcon;

    @NonNull
    public final AppCompatImageView minimizeIcon;

    @NonNull
    public final AppCompatImageView pointerIcon;

    @NonNull
    public final AppCompatImageView selectedPhotoIcon;

    @NonNull
    public final LinearLayout addColorLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Counterparts of colorCard01 to colorCard05, looked up by llColor01 to llColor05. All of them
     * must exist for bind to succeed.
     */
    @NonNull
    public final LinearLayout colorLayout01;

    @NonNull
    public final LinearLayout colorLayout02;

    @NonNull
    public final LinearLayout colorLayout03;

    @NonNull
    public final LinearLayout colorLayout04;

    @NonNull
    public final LinearLayout colorLayout05;

    @NonNull
    public final LinearLayout colorLayout1;

    @NonNull
    public final LinearLayout colorLayout10;

    @NonNull
    public final LinearLayout colorLayout2;

    @NonNull
    public final LinearLayout colorLayout3;

    @NonNull
    public final LinearLayout colorLayout4;

    @NonNull
    public final LinearLayout colorLayout5;

    @NonNull
    public final LinearLayout colorLayout6;

    @NonNull
    public final LinearLayout colorLayout7;

    @NonNull
    public final LinearLayout colorLayout8;

    @NonNull
    public final LinearLayout colorLayout9;

    @NonNull
    public final LinearLayout colorPreviewLayout;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final ProgressBar colorProgressBar;

    /**
     * Not found by id: bind sets it to the root view itself, so this field and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed as the common module's CustomRecyclerView. The view with id rvPredefinedColor must be
     * that type or a subtype, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView predefinedColorList;

    @NonNull
    public final AppCompatTextView colorCodeText;

    @NonNull
    public final AppCompatTextView colorNameText;

    @NonNull
    public final AppCompatTextView noColorText;

    /**
     * Declared as a plain View, so a view of any type with id viewDrag satisfies bind. Callers get
     * no subtype-specific methods from this field.
     */
    @NonNull
    public final View dragView;

    /**
     * Called only from bind, after every lookup has returned non-null. The parameters include 16
     * CardViews and 19 LinearLayouts, many of them adjacent. Because of this, passing two
     * same-typed arguments in the wrong order compiles without error and binds the wrong views.
     */
    private ActivityCameraAndGalleryBinding(@NonNull RelativeLayout rootView,
            @NonNull PreviewView cameraPreview,
            @NonNull ConstraintLayout bottomColorLayout,
            @NonNull ConstraintLayout buttonWithFiveColorLayout,
            @NonNull ConstraintLayout fiveColorLayout,
            @NonNull ConstraintLayout tenColorLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView colorCard01,
            @NonNull CardView colorCard02,
            @NonNull CardView colorCard03,
            @NonNull CardView colorCard04,
            @NonNull CardView colorCard05,
            @NonNull CardView colorCard1,
            @NonNull CardView colorCard10,
            @NonNull CardView colorCard2,
            @NonNull CardView colorCard3,
            @NonNull CardView colorCard4,
            @NonNull CardView colorCard5,
            @NonNull CardView colorCard6,
            @NonNull CardView colorCard7,
            @NonNull CardView colorCard8,
            @NonNull CardView colorCard9,
            @NonNull CardView colorPreviewCard,
            @NonNull AppCompatImageView autoDetectIcon,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView changeCameraIcon,
            @NonNull AppCompatImageView expandFiveIcon,
            @NonNull AppCompatImageView minimizeIcon,
            @NonNull AppCompatImageView pointerIcon,
            @NonNull AppCompatImageView selectedPhotoIcon,
            @NonNull LinearLayout addColorLayout,
            @NonNull LinearLayout buttonLayout,
            @NonNull LinearLayout colorLayout01,
            @NonNull LinearLayout colorLayout02,
            @NonNull LinearLayout colorLayout03,
            @NonNull LinearLayout colorLayout04,
            @NonNull LinearLayout colorLayout05,
            @NonNull LinearLayout colorLayout1,
            @NonNull LinearLayout colorLayout10,
            @NonNull LinearLayout colorLayout2,
            @NonNull LinearLayout colorLayout3,
            @NonNull LinearLayout colorLayout4,
            @NonNull LinearLayout colorLayout5,
            @NonNull LinearLayout colorLayout6,
            @NonNull LinearLayout colorLayout7,
            @NonNull LinearLayout colorLayout8,
            @NonNull LinearLayout colorLayout9,
            @NonNull LinearLayout colorPreviewLayout,
            @NonNull LinearLayout nextLayout,
            @NonNull ProgressBar colorProgressBar,
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomRecyclerView predefinedColorList,
            @NonNull AppCompatTextView colorCodeText,
            @NonNull AppCompatTextView colorNameText,
            @NonNull AppCompatTextView noColorText,
            @NonNull View dragView) {
        // Each argument is stored as given. Nothing is wrapped or checked again here, because bind
        // has already rejected nulls.
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.bottomColorLayout = bottomColorLayout;
        this.buttonWithFiveColorLayout = buttonWithFiveColorLayout;
        this.fiveColorLayout = fiveColorLayout;
        this.tenColorLayout = tenColorLayout;
        this.contentLayout = contentLayout;
        this.colorCard01 = colorCard01;
        this.colorCard02 = colorCard02;
        this.colorCard03 = colorCard03;
        this.colorCard04 = colorCard04;
        this.colorCard05 = colorCard05;
        this.colorCard1 = colorCard1;
        this.colorCard10 = colorCard10;
        this.colorCard2 = colorCard2;
        this.colorCard3 = colorCard3;
        this.colorCard4 = colorCard4;
        this.colorCard5 = colorCard5;
        this.colorCard6 = colorCard6;
        this.colorCard7 = colorCard7;
        this.colorCard8 = colorCard8;
        this.colorCard9 = colorCard9;
        this.colorPreviewCard = colorPreviewCard;
        this.autoDetectIcon = autoDetectIcon;
        this.backIcon = backIcon;
        this.changeCameraIcon = changeCameraIcon;
        this.expandFiveIcon = expandFiveIcon;
        this.minimizeIcon = minimizeIcon;
        this.pointerIcon = pointerIcon;
        this.selectedPhotoIcon = selectedPhotoIcon;
        this.addColorLayout = addColorLayout;
        this.buttonLayout = buttonLayout;
        this.colorLayout01 = colorLayout01;
        this.colorLayout02 = colorLayout02;
        this.colorLayout03 = colorLayout03;
        this.colorLayout04 = colorLayout04;
        this.colorLayout05 = colorLayout05;
        this.colorLayout1 = colorLayout1;
        this.colorLayout10 = colorLayout10;
        this.colorLayout2 = colorLayout2;
        this.colorLayout3 = colorLayout3;
        this.colorLayout4 = colorLayout4;
        this.colorLayout5 = colorLayout5;
        this.colorLayout6 = colorLayout6;
        this.colorLayout7 = colorLayout7;
        this.colorLayout8 = colorLayout8;
        this.colorLayout9 = colorLayout9;
        this.colorPreviewLayout = colorPreviewLayout;
        this.nextLayout = nextLayout;
        this.colorProgressBar = colorProgressBar;
        this.rootLayout = rootLayout;
        this.predefinedColorList = predefinedColorList;
        this.colorCodeText = colorCodeText;
        this.colorNameText = colorNameText;
        this.noColorText = noColorText;
        this.dragView = dragView;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout. After inflate, this is the freshly
     * inflated root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The caller must add getRoot() to a container itself,
     * and the root receives no layout params from a parent during inflation.
     */
    @NonNull
    public static ActivityCameraAndGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityCameraAndGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // which is what bind needs. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_camera_and_gallery, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If a required view is missing, the exception is
            // thrown after root is already a child of parent.
            parent.addView(root);
        }
        // Every binding produced by inflate goes through the same checks as a direct bind call.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout with every required id beneath it,
     * whether the tree was inflated by this class or elsewhere. Each found view is assigned to a
     * local of its field type. If the view at an id has another type, that assignment throws
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static ActivityCameraAndGalleryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Reaching the end of this block always returns, so the code after it runs only after a
        // break. For example, if the cvColor05 lookup fails, id holds R.id.cvColor05 and no later
        // lookup, such as cvColor1 or llColor01, is attempted.
        missingId: {
            id = R.id.cameraPreview;
            // findChildViewById is generic in its return type, so the declared local type decides
            // the cast applied to the result.
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            // Field names differ from layout ids here: clBottomColorView becomes
            // bottomColorLayout. To trace a field back to the layout, use the id in its lookup,
            // not the field name.
            id = R.id.clBottomColorView;
            ConstraintLayout bottomColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomColorLayout == null) {
                break missingId;
            }

            id = R.id.clButtonWithFiveColor;
            ConstraintLayout buttonWithFiveColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonWithFiveColorLayout == null) {
                break missingId;
            }

            id = R.id.clFiveColor;
            ConstraintLayout fiveColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (fiveColorLayout == null) {
                break missingId;
            }

            id = R.id.clTenColor;
            ConstraintLayout tenColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (tenColorLayout == null) {
                break missingId;
            }

            // The id constraintLayout is stored as contentLayout, so searching the layout for
            // "contentLayout" finds nothing.
            id = R.id.constraintLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cvColor01;
            CardView colorCard01 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard01 == null) {
                break missingId;
            }

            id = R.id.cvColor02;
            CardView colorCard02 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard02 == null) {
                break missingId;
            }

            id = R.id.cvColor03;
            CardView colorCard03 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard03 == null) {
                break missingId;
            }

            id = R.id.cvColor04;
            CardView colorCard04 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard04 == null) {
                break missingId;
            }

            id = R.id.cvColor05;
            CardView colorCard05 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard05 == null) {
                break missingId;
            }

            // The single-digit cards start only after all five two-digit cards have been found. A
            // missing two-digit card therefore hides any missing single-digit card.
            id = R.id.cvColor1;
            CardView colorCard1 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard1 == null) {
                break missingId;
            }

            id = R.id.cvColor10;
            CardView colorCard10 = ViewBindings.findChildViewById(rootView, id);
            if (colorCard10 == null) {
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

            id = R.id.cvColorPreview;
            CardView colorPreviewCard = ViewBindings.findChildViewById(rootView, id);
            if (colorPreviewCard == null) {
                break missingId;
            }

            id = R.id.ivAutoDetect;
            AppCompatImageView autoDetectIcon = ViewBindings.findChildViewById(rootView, id);
            if (autoDetectIcon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivChangeCamera;
            AppCompatImageView changeCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (changeCameraIcon == null) {
                break missingId;
            }

            id = R.id.ivExpandFive;
            AppCompatImageView expandFiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandFiveIcon == null) {
                break missingId;
            }

            id = R.id.ivMinimize;
            AppCompatImageView minimizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (minimizeIcon == null) {
                break missingId;
            }

            id = R.id.ivPointer;
            AppCompatImageView pointerIcon = ViewBindings.findChildViewById(rootView, id);
            if (pointerIcon == null) {
                break missingId;
            }

            id = R.id.ivSelectedPhoto;
            AppCompatImageView selectedPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedPhotoIcon == null) {
                break missingId;
            }

            id = R.id.llAddColor;
            LinearLayout addColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (addColorLayout == null) {
                break missingId;
            }

            id = R.id.llButtonView;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            // The llColor lookups repeat the card ordering: two-digit ids first, then 1, 10, 2 …
            // 9.
            id = R.id.llColor01;
            LinearLayout colorLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout01 == null) {
                break missingId;
            }

            id = R.id.llColor02;
            LinearLayout colorLayout02 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout02 == null) {
                break missingId;
            }

            id = R.id.llColor03;
            LinearLayout colorLayout03 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout03 == null) {
                break missingId;
            }

            id = R.id.llColor04;
            LinearLayout colorLayout04 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout04 == null) {
                break missingId;
            }

            id = R.id.llColor05;
            LinearLayout colorLayout05 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout05 == null) {
                break missingId;
            }

            id = R.id.llColor1;
            LinearLayout colorLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout1 == null) {
                break missingId;
            }

            id = R.id.llColor10;
            LinearLayout colorLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout10 == null) {
                break missingId;
            }

            id = R.id.llColor2;
            LinearLayout colorLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout2 == null) {
                break missingId;
            }

            id = R.id.llColor3;
            LinearLayout colorLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout3 == null) {
                break missingId;
            }

            id = R.id.llColor4;
            LinearLayout colorLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout4 == null) {
                break missingId;
            }

            id = R.id.llColor5;
            LinearLayout colorLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout5 == null) {
                break missingId;
            }

            id = R.id.llColor6;
            LinearLayout colorLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout6 == null) {
                break missingId;
            }

            id = R.id.llColor7;
            LinearLayout colorLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout7 == null) {
                break missingId;
            }

            id = R.id.llColor8;
            LinearLayout colorLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout8 == null) {
                break missingId;
            }

            id = R.id.llColor9;
            LinearLayout colorLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout9 == null) {
                break missingId;
            }

            id = R.id.llColorPreview;
            LinearLayout colorPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPreviewLayout == null) {
                break missingId;
            }

            id = R.id.llNext;
            LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            // pbColor is the last lookup before the root cast, so a missing progress bar is
            // reported before any problem with the root's type.
            id = R.id.pbColor;
            ProgressBar colorProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (colorProgressBar == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up. If the root is not a
            // RelativeLayout, this cast throws ClassCastException, but only after every earlier
            // lookup has succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rvPredefinedColor;
            CustomRecyclerView predefinedColorList = ViewBindings.findChildViewById(rootView, id);
            if (predefinedColorList == null) {
                break missingId;
            }

            id = R.id.tvColorCode;
            AppCompatTextView colorCodeText = ViewBindings.findChildViewById(rootView, id);
            if (colorCodeText == null) {
                break missingId;
            }

            id = R.id.tvColorName;
            AppCompatTextView colorNameText = ViewBindings.findChildViewById(rootView, id);
            if (colorNameText == null) {
                break missingId;
            }

            id = R.id.tvNoColorSelected;
            AppCompatTextView noColorText = ViewBindings.findChildViewById(rootView, id);
            if (noColorText == null) {
                break missingId;
            }

            // viewDrag is the last lookup. Reaching the return means all required ids were found.
            id = R.id.viewDrag;
            View dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            // The argument order must match the constructor parameters exactly. Swapping
            // neighbours of the same type, e.g. colorCard1 and colorCard10, compiles but stores
            // each view in the other's field.
            return new ActivityCameraAndGalleryBinding((RelativeLayout) rootView, cameraPreview,
                    bottomColorLayout, buttonWithFiveColorLayout, fiveColorLayout, tenColorLayout,
                    contentLayout, colorCard01, colorCard02, colorCard03, colorCard04, colorCard05,
                    colorCard1, colorCard10, colorCard2, colorCard3, colorCard4, colorCard5,
                    colorCard6, colorCard7, colorCard8, colorCard9, colorPreviewCard, autoDetectIcon,
                    backIcon, changeCameraIcon, expandFiveIcon, minimizeIcon, pointerIcon,
                    selectedPhotoIcon, addColorLayout, buttonLayout, colorLayout01, colorLayout02,
                    colorLayout03, colorLayout04, colorLayout05, colorLayout1, colorLayout10,
                    colorLayout2, colorLayout3, colorLayout4, colorLayout5, colorLayout6,
                    colorLayout7, colorLayout8, colorLayout9, colorPreviewLayout, nextLayout,
                    colorProgressBar, rootLayout, predefinedColorList, colorCodeText, colorNameText,
                    noColorText, dragView);
        }
        // getResourceName turns the numeric id left by the break into its full package:type/entry
        // form, so the message names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull return contract. Only the first missing view is
        // reported, even if others are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
