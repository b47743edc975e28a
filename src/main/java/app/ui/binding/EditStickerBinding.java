/*
 * Holds every view of the create-pack dialog in public final fields filled straight from the
 * constructor, with no lookups and no null checks. Whoever constructs it decides which view goes
 * into which field. The fields cover the step layouts, the two text inputs, the pack type choices
 * and the ad area.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the create-pack dialog, each under its id's name. The native ad comes as a nested
 * binding for an included layout.
 */
public final class EditStickerBinding {
    /**
     * Returned by getRoot; it is distinct from root, which is its own constructor argument.
     */
    public final ConstraintLayout rootView;
    /**
     * The four ConstraintLayout arguments after rootView come in the order animated, static, step
     * 1, step 2.
     */
    public final ConstraintLayout clPackTypeAnimated;
    public final ConstraintLayout clPackTypeStatic;
    public final ConstraintLayout clStep1;
    public final ConstraintLayout clStep2;
    public final TextInputEditText etName;
    public final TextInputEditText etPublisher;
    public final FrameLayout flAdContainer;
    public final TextView tvBack;
    public final TextView tvCancel;
    public final TextView tvCreate;
    public final TextView tvNext;
    public final View vAdContainerTopLine;
    /**
     * A nested binding object rather than a view, stored as given.
     */
    public final NativeAdBannerBinding vNativeAd;
    public final View vPackTypeAnimated;
    public final View vPackTypeStatic;
    /**
     * ivPackTypeAnimated comes before ivPackTypeStatic in the arguments, right after
     * flAdContainer.
     */
    public final ImageView ivPackTypeAnimated;
    public final ImageView ivPackTypeStatic;
    /**
     * A fifth ConstraintLayout besides rootView and the four above; which view it holds depends
     * only on its argument position.
     */
    public final ConstraintLayout root;
    /**
     * tilName and tilPublisher follow root in the argument list, in that order.
     */
    public final TextInputLayout tilName;
    public final TextInputLayout tilPublisher;
    public final TextView tvName;
    public final TextView tvPackTypeAnimated;
    public final TextView tvPackTypeStatic;
    public final TextView tvPublisher;
    public final TextView tvStep1Title;
    public final TextView tvStep2Title;
    public final TextView tvTitle;

    /**
     * root follows the images in the argument list, not clStep2, and all same-typed views match fields
     * only by position.
     */
    public EditStickerBinding(ConstraintLayout rootView, ConstraintLayout clPackTypeAnimated, ConstraintLayout clPackTypeStatic,
            ConstraintLayout clStep1, ConstraintLayout clStep2, TextInputEditText etName, TextInputEditText etPublisher,
            FrameLayout flAdContainer, ImageView ivPackTypeAnimated, ImageView ivPackTypeStatic, ConstraintLayout root,
            TextInputLayout tilName, TextInputLayout tilPublisher, TextView tvBack, TextView tvCancel,
            TextView tvCreate, TextView tvName, TextView tvNext, TextView tvPackTypeAnimated, TextView tvPackTypeStatic, TextView tvPublisher,
            TextView tvStep1Title, TextView tvStep2Title, TextView tvTitle, View vAdContainerTopLine, NativeAdBannerBinding vNativeAd,
            View vPackTypeAnimated, View vPackTypeStatic) {
        // Fields are assigned in a different order from the arguments, so the assignments do not
        // show argument positions; check the signature when adding a view.
        this.rootView = rootView;
        this.clPackTypeAnimated = clPackTypeAnimated;
        this.clPackTypeStatic = clPackTypeStatic;
        this.clStep1 = clStep1;
        this.clStep2 = clStep2;
        this.etName = etName;
        this.etPublisher = etPublisher;
        this.flAdContainer = flAdContainer;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvCreate = tvCreate;
        this.tvNext = tvNext;
        this.vAdContainerTopLine = vAdContainerTopLine;
        this.vNativeAd = vNativeAd;
        // vPackTypeAnimated and vPackTypeStatic are the last two arguments and both plain Views,
        // so swapping them at a call site still compiles.
        this.vPackTypeAnimated = vPackTypeAnimated;
        this.vPackTypeStatic = vPackTypeStatic;
        this.ivPackTypeAnimated = ivPackTypeAnimated;
        this.ivPackTypeStatic = ivPackTypeStatic;
        this.root = root;
        this.tilName = tilName;
        this.tilPublisher = tilPublisher;
        this.tvName = tvName;
        this.tvPackTypeAnimated = tvPackTypeAnimated;
        this.tvPackTypeStatic = tvPackTypeStatic;
        this.tvPublisher = tvPublisher;
        this.tvStep1Title = tvStep1Title;
        this.tvStep2Title = tvStep2Title;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns rootView, not root.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
