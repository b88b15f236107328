/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes its required descendant
 * views as final, non-null fields, so callers reach them without repeated lookups. Instances come
 * only from bind or the two inflate methods. inflate loads the activity_color_picker layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each ID in a fixed
 * order, nesting each lookup inside the success of the one before, and passes all results by
 * position to the private constructor. If any lookup returns null it throws a NullPointerException
 * naming the first missing ID; the toolbar part is delegated to ToolbarBinding.bind, which applies
 * the same rule to its own children.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.colorpalette.R;
import com.privitra.colorpalette.utils.views.ColorPickerView;

/**
 * Implements ViewBinding, whose one required member is getRoot; every other view is reached
 * through the public fields. The class is final and its constructor private, so no subclass or
 * outside caller can build an instance from views that bind did not look up and null-check.
 */
public final class ActivityColorPickerBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout. It is private and reachable only
     * through getRoot, and every other field refers to a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with ID clBottomColorView, the first ID bind looks up, so a layout
     * missing it fails before any other lookup is tried.
     */
    @NonNull
    public final ConstraintLayout bottomColorView;

    /**
     * Filled from the view with ID clBottomView, the second lookup in bind.
     */
    @NonNull
    public final ConstraintLayout bottomView;

    /**
     * Filled from the view with ID clButtonWithFiveColor, the third lookup in bind.
     */
    @NonNull
    public final ConstraintLayout buttonWithFiveColor;

    /**
     * Filled from the view with ID clColorBox, the fourth lookup in bind.
     */
    @NonNull
    public final ConstraintLayout colorBox;

    /**
     * colorCard01 to colorCard05 are filled from cvColor01 to cvColor05 and are looked up in that
     * order, before any of the cards whose IDs carry no leading zero.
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
     * colorCard1 to colorCard10 are filled from cvColor1 to cvColor10, but bind looks them up in
     * the order 1, 10, 2, 3 up to 9, so if cvColor10 and cvColor2 are both missing, the exception
     * names cvColor10.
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

    /**
     * Filled from the view with ID tvColorCode, which bind looks up only after the toolbar binding
     * has been built.
     */
    @NonNull
    public final AppCompatTextView colorCodeText;

    /**
     * The only field of the app's own view type. The lookup result is cast to this class when
     * assigned, so a view with the matching ID but a different class fails with ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final ColorPickerView colorPickerView;

    /**
     * Filled from the view with ID cvColorPreview, looked up right after the last numbered card.
     */
    @NonNull
    public final CardView colorPreviewCard;

    /**
     * Filled from the view with ID rlColorView. It is a RelativeLayout like the root, but because
     * lookups search only the root's children it is always a view beneath the root, never the root
     * itself.
     */
    @NonNull
    public final RelativeLayout colorViewLayout;

    /**
     * Filled from the view with ID sbColorPicker, the last lookup before the toolbar.
     */
    @NonNull
    public final AppCompatSeekBar colorSeekBar;

    /**
     * Filled from the view with ID ivCursorColorPicker, not from an ID that matches the field
     * name.
     */
    @NonNull
    public final AppCompatImageView cursorImage;

    /**
     * Filled from the view with ID ivExpandFive.
     */
    @NonNull
    public final AppCompatImageView expandFiveImage;

    /**
     * Filled from the view with ID llAddColor.
     */
    @NonNull
    public final LinearLayout addColorLayout;

    /**
     * Filled from the view with ID llButtonView.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * colorLayout01 to colorLayout05 are filled from llColor01 to llColor05, looked up in that
     * order before the layouts whose IDs carry no leading zero.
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

    /**
     * colorLayout1 to colorLayout10 are filled from llColor1 to llColor10 in the lookup order 1,
     * 10, 2, 3 up to 9, the same ordering the numbered cards use, which decides which ID a failure
     * names when several are absent.
     */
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

    /**
     * Filled from the view with ID llColorPreview.
     */
    @NonNull
    public final LinearLayout colorPreviewLayout;

    /**
     * Filled from the view with ID llNext.
     */
    @NonNull
    public final LinearLayout nextLayout;

    /**
     * Filled from the view with ID tvColorName, the second-to-last lookup.
     */
    @NonNull
    public final AppCompatTextView colorNameText;

    /**
     * Filled from the view with ID tvNoColorSelected, the last lookup; only when it succeeds does
     * bind reach the constructor.
     */
    @NonNull
    public final AppCompatTextView noColorSelectedText;

    /**
     * Filled from the view with ID ivMinimize; the constructor takes it alongside the other two
     * image views, earlier than its place among these fields.
     */
    @NonNull
    public final AppCompatImageView minimizeImage;

    /**
     * Filled from the view with ID pbColor.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from the view with ID clTenColor, looked up sixth, right after clFiveColor, although
     * it is declared near the end of this class.
     */
    @NonNull
    public final ConstraintLayout tenColorLayout;

    /**
     * Filled from the view with ID clFiveColor, looked up fifth in bind.
     */
    @NonNull
    public final ConstraintLayout fiveColorLayout;

    /**
     * A nested binding built by ToolbarBinding.bind from the view with ID tbMain, whose ID comes
     * from a second resource class. The toolbar's children are reached through this object's own
     * fields rather than through fields of this class.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * Filled from the view with ID constraintLayout, not from an ID that matches this field's
     * name, so searching the layout for mainLayout finds nothing.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Only bind calls this, and it passes every argument by position. The parameter order differs
     * from the field declaration order, and many neighbouring parameters share a type, so swapping
     * two CardView or LinearLayout arguments would still compile while wiring a field to the wrong
     * view. When a view is added or removed, this signature and the call in bind must change
     * together.
     */
    private ActivityColorPickerBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ConstraintLayout bottomColorView,
                                       @NonNull ConstraintLayout bottomView,
                                       @NonNull ConstraintLayout buttonWithFiveColor,
                                       @NonNull ConstraintLayout colorBox,
                                       @NonNull ConstraintLayout fiveColorLayout,
                                       @NonNull ConstraintLayout tenColorLayout,
                                       @NonNull ColorPickerView colorPickerView,
                                       @NonNull ConstraintLayout mainLayout,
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
                                       @NonNull AppCompatImageView cursorImage,
                                       @NonNull AppCompatImageView expandFiveImage,
                                       @NonNull AppCompatImageView minimizeImage,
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
                                       @NonNull ProgressBar progressBar,
                                       @NonNull RelativeLayout colorViewLayout,
                                       @NonNull AppCompatSeekBar colorSeekBar,
                                       @NonNull ToolbarBinding toolbarBinding,
                                       @NonNull AppCompatTextView colorCodeText,
                                       @NonNull AppCompatTextView colorNameText,
                                       @NonNull AppCompatTextView noColorSelectedText) {
        // Plain assignments with no checks. The fields are non-null only because bind reaches this
        // constructor after every lookup has returned a non-null view.
        this.rootView = rootView;
        this.bottomColorView = bottomColorView;
        this.bottomView = bottomView;
        this.buttonWithFiveColor = buttonWithFiveColor;
        this.colorBox = colorBox;
        this.fiveColorLayout = fiveColorLayout;
        this.tenColorLayout = tenColorLayout;
        this.colorPickerView = colorPickerView;
        this.mainLayout = mainLayout;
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
        this.cursorImage = cursorImage;
        this.expandFiveImage = expandFiveImage;
        this.minimizeImage = minimizeImage;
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
        this.progressBar = progressBar;
        this.colorViewLayout = colorViewLayout;
        this.colorSeekBar = colorSeekBar;
        this.toolbarBinding = toolbarBinding;
        this.colorCodeText = colorCodeText;
        this.colorNameText = colorNameText;
        this.noColorSelectedText = noColorSelectedText;
    }

    /**
     * Builds the binding from an already inflated root. Each step stores the next resource ID in
     * id before looking it up. When a lookup returns null, the remaining branches are skipped and
     * control falls out of the nested ifs to the throw at the end, with id still holding the ID
     * that failed. For example, if clBottomColorView and clBottomView are found but
     * clButtonWithFiveColor is not, id ends as that third ID and later IDs are never tried, so
     * only the first missing view in this order is ever reported.
     */
    @NonNull
    public static ActivityColorPickerBinding bind(@NonNull View view) {
        // Starts at the first ID to be looked up; every later step overwrites it just before its
        // own lookup, so it always matches the lookup that just ran.
        int id = R.id.clBottomColorView;
        // findChildViewById searches the children of view rather than view itself, and its generic
        // result is cast to the local's declared type on assignment, so a view with this ID but
        // another class throws ClassCastException here instead of reaching the null check.
        ConstraintLayout bottomColorViewConstraintLayout = ViewBindings.findChildViewById(view, R.id.clBottomColorView);
        // Each null check guards everything after it. Any lookup added later must go inside the
        // innermost block and set id first, or a failure would name the wrong ID.
        if (bottomColorViewConstraintLayout != null) {
            id = R.id.clBottomView;
            ConstraintLayout bottomViewConstraintLayout = ViewBindings.findChildViewById(view, R.id.clBottomView);
            if (bottomViewConstraintLayout != null) {
                id = R.id.clButtonWithFiveColor;
                ConstraintLayout buttonWithFiveColorConstraintLayout = ViewBindings.findChildViewById(view, R.id.clButtonWithFiveColor);
                if (buttonWithFiveColorConstraintLayout != null) {
                    id = R.id.clColorBox;
                    ConstraintLayout colorBoxConstraintLayout = ViewBindings.findChildViewById(view, R.id.clColorBox);
                    if (colorBoxConstraintLayout != null) {
                        id = R.id.clFiveColor;
                        // Looked up before tenColorLayout and the picker view, which fixes this
                        // place in the reporting order even though the constructor takes it fifth
                        // and declares its field last but one.
                        ConstraintLayout fiveColorConstraintLayout = ViewBindings.findChildViewById(view, R.id.clFiveColor);
                        if (fiveColorConstraintLayout != null) {
                            id = R.id.clTenColor;
                            ConstraintLayout tenColorConstraintLayout = ViewBindings.findChildViewById(view, R.id.clTenColor);
                            if (tenColorConstraintLayout != null) {
                                id = R.id.colorPickerView;
                                // The assignment casts the result to the app's view class, so this
                                // line can throw ClassCastException if the layout places a
                                // different view under this ID.
                                ColorPickerView colorPickerView = ViewBindings.findChildViewById(view, R.id.colorPickerView);
                                if (colorPickerView != null) {
                                    id = R.id.constraintLayout;
                                    // This local becomes the mainLayout field; the ID and the
                                    // field name differ.
                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout);
                                    if (constraintLayout != null) {
                                        id = R.id.cvColor01;
                                        // The five cards with zero-padded IDs come first and run
                                        // in numeric order, 01 through 05.
                                        CardView cvColor01 = ViewBindings.findChildViewById(view, R.id.cvColor01);
                                        if (cvColor01 != null) {
                                            id = R.id.cvColor02;
                                            CardView cvColor02 = ViewBindings.findChildViewById(view, R.id.cvColor02);
                                            if (cvColor02 != null) {
                                                id = R.id.cvColor03;
                                                CardView cvColor03 = ViewBindings.findChildViewById(view, R.id.cvColor03);
                                                if (cvColor03 != null) {
                                                    id = R.id.cvColor04;
                                                    CardView cvColor04 = ViewBindings.findChildViewById(view, R.id.cvColor04);
                                                    if (cvColor04 != null) {
                                                        id = R.id.cvColor05;
                                                        CardView cvColor05 = ViewBindings.findChildViewById(view, R.id.cvColor05);
                                                        if (cvColor05 != null) {
                                                            id = R.id.cvColor1;
                                                            // The unpadded cards follow in the order 1, 10, 2 up
                                                            // to 9, which is the order their IDs are listed
                                                            // here, not numeric order.
                                                            CardView cvColor1 = ViewBindings.findChildViewById(view, R.id.cvColor1);
                                                            if (cvColor1 != null) {
                                                                id = R.id.cvColor10;
                                                                CardView cvColor10 = ViewBindings.findChildViewById(view, R.id.cvColor10);
                                                                if (cvColor10 != null) {
                                                                    id = R.id.cvColor2;
                                                                    CardView cvColor2 = ViewBindings.findChildViewById(view, R.id.cvColor2);
                                                                    if (cvColor2 != null) {
                                                                        id = R.id.cvColor3;
                                                                        CardView cvColor3 = ViewBindings.findChildViewById(view, R.id.cvColor3);
                                                                        if (cvColor3 != null) {
                                                                            id = R.id.cvColor4;
                                                                            CardView cvColor4 = ViewBindings.findChildViewById(view, R.id.cvColor4);
                                                                            if (cvColor4 != null) {
                                                                                id = R.id.cvColor5;
                                                                                CardView cvColor5 = ViewBindings.findChildViewById(view, R.id.cvColor5);
                                                                                if (cvColor5 != null) {
                                                                                    id = R.id.cvColor6;
                                                                                    CardView cvColor6 = ViewBindings.findChildViewById(view, R.id.cvColor6);
                                                                                    if (cvColor6 != null) {
                                                                                        id = R.id.cvColor7;
                                                                                        CardView cvColor7 = ViewBindings.findChildViewById(view, R.id.cvColor7);
                                                                                        if (cvColor7 != null) {
                                                                                            id = R.id.cvColor8;
                                                                                            CardView cvColor8 = ViewBindings.findChildViewById(view, R.id.cvColor8);
                                                                                            if (cvColor8 != null) {
                                                                                                id = R.id.cvColor9;
                                                                                                CardView cvColor9 = ViewBindings.findChildViewById(view, R.id.cvColor9);
                                                                                                if (cvColor9 != null) {
                                                                                                    id = R.id.cvColorPreview;
                                                                                                    // The preview card is looked up after every numbered
                                                                                                    // card, so a missing preview is reported only when
                                                                                                    // all numbered cards exist.
                                                                                                    CardView colorPreviewCardView = ViewBindings.findChildViewById(view, R.id.cvColorPreview);
                                                                                                    if (colorPreviewCardView != null) {
                                                                                                        id = R.id.ivCursorColorPicker;
                                                                                                        // The cursor image comes from ivCursorColorPicker;
                                                                                                        // the local and field names do not follow that ID.
                                                                                                        AppCompatImageView ivCursor = ViewBindings.findChildViewById(view, R.id.ivCursorColorPicker);
                                                                                                        if (ivCursor != null) {
                                                                                                            id = R.id.ivExpandFive;
                                                                                                            AppCompatImageView imageExpandFive = ViewBindings.findChildViewById(view, R.id.ivExpandFive);
                                                                                                            if (imageExpandFive != null) {
                                                                                                                id = R.id.ivMinimize;
                                                                                                                AppCompatImageView imageMinimize = ViewBindings.findChildViewById(view, R.id.ivMinimize);
                                                                                                                if (imageMinimize != null) {
                                                                                                                    id = R.id.llAddColor;
                                                                                                                    // After the three image views come the linear
                                                                                                                    // layouts, starting with llAddColor and llButtonView
                                                                                                                    // before the numbered ones.
                                                                                                                    LinearLayout addColorLayout = ViewBindings.findChildViewById(view, R.id.llAddColor);
                                                                                                                    if (addColorLayout != null) {
                                                                                                                        id = R.id.llButtonView;
                                                                                                                        LinearLayout buttonLayout = ViewBindings.findChildViewById(view, R.id.llButtonView);
                                                                                                                        if (buttonLayout != null) {
                                                                                                                            id = R.id.llColor01;
                                                                                                                            // The zero-padded layout IDs are tried first, 01
                                                                                                                            // through 05, mirroring the card lookups above.
                                                                                                                            LinearLayout colorLayout01 = ViewBindings.findChildViewById(view, R.id.llColor01);
                                                                                                                            if (colorLayout01 != null) {
                                                                                                                                id = R.id.llColor02;
                                                                                                                                LinearLayout colorLayout02 = ViewBindings.findChildViewById(view, R.id.llColor02);
                                                                                                                                if (colorLayout02 != null) {
                                                                                                                                    id = R.id.llColor03;
                                                                                                                                    LinearLayout colorLayout03 = ViewBindings.findChildViewById(view, R.id.llColor03);
                                                                                                                                    if (colorLayout03 != null) {
                                                                                                                                        id = R.id.llColor04;
                                                                                                                                        LinearLayout colorLayout04 = ViewBindings.findChildViewById(view, R.id.llColor04);
                                                                                                                                        if (colorLayout04 != null) {
                                                                                                                                            id = R.id.llColor05;
                                                                                                                                            LinearLayout colorLayout05 = ViewBindings.findChildViewById(view, R.id.llColor05);
                                                                                                                                            if (colorLayout05 != null) {
                                                                                                                                                id = R.id.llColor1;
                                                                                                                                                // The unpadded layouts follow in the same 1, 10, 2
                                                                                                                                                // up to 9 order as the cards.
                                                                                                                                                LinearLayout colorLayout1 = ViewBindings.findChildViewById(view, R.id.llColor1);
                                                                                                                                                if (colorLayout1 != null) {
                                                                                                                                                    id = R.id.llColor10;
                                                                                                                                                    LinearLayout colorLayout10 = ViewBindings.findChildViewById(view, R.id.llColor10);
                                                                                                                                                    if (colorLayout10 != null) {
                                                                                                                                                        id = R.id.llColor2;
                                                                                                                                                        LinearLayout colorLayout2 = ViewBindings.findChildViewById(view, R.id.llColor2);
                                                                                                                                                        if (colorLayout2 != null) {
                                                                                                                                                            id = R.id.llColor3;
                                                                                                                                                            LinearLayout colorLayout3 = ViewBindings.findChildViewById(view, R.id.llColor3);
                                                                                                                                                            if (colorLayout3 != null) {
                                                                                                                                                                id = R.id.llColor4;
                                                                                                                                                                LinearLayout colorLayout4 = ViewBindings.findChildViewById(view, R.id.llColor4);
                                                                                                                                                                if (colorLayout4 != null) {
                                                                                                                                                                    id = R.id.llColor5;
                                                                                                                                                                    LinearLayout colorLayout5 = ViewBindings.findChildViewById(view, R.id.llColor5);
                                                                                                                                                                    if (colorLayout5 != null) {
                                                                                                                                                                        id = R.id.llColor6;
                                                                                                                                                                        LinearLayout colorLayout6 = ViewBindings.findChildViewById(view, R.id.llColor6);
                                                                                                                                                                        if (colorLayout6 != null) {
                                                                                                                                                                            id = R.id.llColor7;
                                                                                                                                                                            LinearLayout colorLayout7 = ViewBindings.findChildViewById(view, R.id.llColor7);
                                                                                                                                                                            if (colorLayout7 != null) {
                                                                                                                                                                                id = R.id.llColor8;
                                                                                                                                                                                LinearLayout colorLayout8 = ViewBindings.findChildViewById(view, R.id.llColor8);
                                                                                                                                                                                if (colorLayout8 != null) {
                                                                                                                                                                                    id = R.id.llColor9;
                                                                                                                                                                                    LinearLayout colorLayout9 = ViewBindings.findChildViewById(view, R.id.llColor9);
                                                                                                                                                                                    if (colorLayout9 != null) {
                                                                                                                                                                                        id = R.id.llColorPreview;
                                                                                                                                                                                        // llColorPreview and llNext are the last linear
                                                                                                                                                                                        // layouts, checked only once all numbered layouts
                                                                                                                                                                                        // exist.
                                                                                                                                                                                        LinearLayout colorPreviewLayout = ViewBindings.findChildViewById(view, R.id.llColorPreview);
                                                                                                                                                                                        if (colorPreviewLayout != null) {
                                                                                                                                                                                            id = R.id.llNext;
                                                                                                                                                                                            LinearLayout nextLayout = ViewBindings.findChildViewById(view, R.id.llNext);
                                                                                                                                                                                            if (nextLayout != null) {
                                                                                                                                                                                                id = R.id.pbColor;
                                                                                                                                                                                                // The progress bar is looked up after the layouts;
                                                                                                                                                                                                // its field keeps the same name as this local.
                                                                                                                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.pbColor);
                                                                                                                                                                                                if (progressBar != null) {
                                                                                                                                                                                                    id = R.id.rlColorView;
                                                                                                                                                                                                    // The nested RelativeLayout is found among the
                                                                                                                                                                                                    // root's children and is therefore never the root
                                                                                                                                                                                                    // itself.
                                                                                                                                                                                                    RelativeLayout colorViewLayout = ViewBindings.findChildViewById(view, R.id.rlColorView);
                                                                                                                                                                                                    if (colorViewLayout != null) {
                                                                                                                                                                                                        id = R.id.sbColorPicker;
                                                                                                                                                                                                        // The seek bar is the last lookup taken from this
                                                                                                                                                                                                        // class's own resource IDs before the toolbar.
                                                                                                                                                                                                        AppCompatSeekBar colorSeekBar = ViewBindings.findChildViewById(view, R.id.sbColorPicker);
                                                                                                                                                                                                        if (colorSeekBar != null) {
                                                                                                                                                                                                            // The toolbar is an included layout from the shared module
                                                                                                                                                                                                            id = com.module.R.id.tbMain;
                                                                                                                                                                                                            // The included toolbar root is found like any other
                                                                                                                                                                                                            // child but typed as View; its actual class is
                                                                                                                                                                                                            // settled inside ToolbarBinding.bind, which casts it
                                                                                                                                                                                                            // to Toolbar.
                                                                                                                                                                                                            View tbMainView = ViewBindings.findChildViewById(view, com.module.R.id.tbMain);
                                                                                                                                                                                                            if (tbMainView != null) {
                                                                                                                                                                                                                // No null check follows because ToolbarBinding.bind
                                                                                                                                                                                                                // either returns a binding or throws its own
                                                                                                                                                                                                                // NullPointerException naming the toolbar child that
                                                                                                                                                                                                                // is missing. That exception leaves this method
                                                                                                                                                                                                                // directly, so the id set above is not used for it.
                                                                                                                                                                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbMainView);
                                                                                                                                                                                                                // Set only after the toolbar binding exists, so a
                                                                                                                                                                                                                // missing toolbar child is reported before any of
                                                                                                                                                                                                                // the three text views.
                                                                                                                                                                                                                id = R.id.tvColorCode;
                                                                                                                                                                                                                AppCompatTextView colorCodeText = ViewBindings.findChildViewById(view, R.id.tvColorCode);
                                                                                                                                                                                                                if (colorCodeText != null) {
                                                                                                                                                                                                                    id = R.id.tvColorName;
                                                                                                                                                                                                                    // The name text is checked after the code text and
                                                                                                                                                                                                                    // before the empty-state text.
                                                                                                                                                                                                                    AppCompatTextView colorNameText = ViewBindings.findChildViewById(view, R.id.tvColorName);
                                                                                                                                                                                                                    if (colorNameText != null) {
                                                                                                                                                                                                                        id = R.id.tvNoColorSelected;
                                                                                                                                                                                                                        // The last lookup; when it returns a view, every
                                                                                                                                                                                                                        // required child has been found.
                                                                                                                                                                                                                        AppCompatTextView tvNoColorSelected = ViewBindings.findChildViewById(view, R.id.tvNoColorSelected);
                                                                                                                                                                                                                        if (tvNoColorSelected != null) {
                                                                                                                                                                                                                            // The cast assumes the root is a RelativeLayout, so
                                                                                                                                                                                                                            // any other root class throws ClassCastException
                                                                                                                                                                                                                            // here, after all lookups have succeeded. The
                                                                                                                                                                                                                            // arguments follow the constructor's order, with the
                                                                                                                                                                                                                            // constraintLayout local filling the mainLayout slot
                                                                                                                                                                                                                            // and the toolbar binding passed in place of the raw
                                                                                                                                                                                                                            // toolbar view.
                                                                                                                                                                                                                            return new ActivityColorPickerBinding((RelativeLayout) view, bottomColorViewConstraintLayout, bottomViewConstraintLayout, buttonWithFiveColorConstraintLayout, colorBoxConstraintLayout, fiveColorConstraintLayout, tenColorConstraintLayout, colorPickerView, constraintLayout, cvColor01, cvColor02, cvColor03, cvColor04, cvColor05, cvColor1, cvColor10, cvColor2, cvColor3, cvColor4, cvColor5, cvColor6, cvColor7, cvColor8, cvColor9, colorPreviewCardView, ivCursor, imageExpandFive, imageMinimize, addColorLayout, buttonLayout, colorLayout01, colorLayout02, colorLayout03, colorLayout04, colorLayout05, colorLayout1, colorLayout10, colorLayout2, colorLayout3, colorLayout4, colorLayout5, colorLayout6, colorLayout7, colorLayout8, colorLayout9, colorPreviewLayout, nextLayout, progressBar, colorViewLayout, colorSeekBar, toolbarBinding, colorCodeText, colorNameText, tvNoColorSelected);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // full resource name, of the form package:type/entry, so the message shows a readable name
        // instead of a number.
        String missingId = view.getResources().getResourceName(id);
        // The missing view is signalled with NullPointerException, so callers that catch only
        // other exception types will not intercept it; the fixed prefix is joined to the resource
        // name with concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against a parent
     * and the root is not attached anywhere; the caller must place getRoot() into a hierarchy, for
     * example as an activity's content.
     */
    @NonNull
    public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it only to resolve the root's layout parameters.
     * Attachment is always requested as false and then done by hand. When attachToParent is true,
     * parent must be non-null, otherwise parent.addView throws NullPointerException after
     * inflation.
     */
    @NonNull
    public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which bind needs because it casts that root to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so it is already inside the parent while the
            // lookups happen, whether or not they succeed.
            parent.addView(root);
        }
        // Returns whatever bind builds, so a missing view surfaces from this method as the same
        // NullPointerException.
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received. The return type is narrower than
     * ViewBinding's View return, which Java allows in an override, so callers get the layout type
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
