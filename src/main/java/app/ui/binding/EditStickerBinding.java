package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only text1, text2, text3 and text5 are exposed as text fields. The action bar comes as a nested
 * binding for an included layout.
 */
public final class EditStickerBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final TextInputEditText input1;
    public final TextInputEditText input2;
    public final FrameLayout frame;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text5;
    public final View divider1;
    public final NativeAdBannerBinding actionBarInclude;
    public final View divider2;
    public final View divider3;

    /** The same views under the names their callers use (the views called dropped above too). */
    public final ConstraintLayout clPackTypeAnimated;
    public final ConstraintLayout clPackTypeStatic;
    public final ConstraintLayout clStep1;
    public final ConstraintLayout clStep2;
    public final TextInputEditText etName;
    public final TextInputEditText etPublisher;
    public final FrameLayout flAdContainer;
    public final ImageView ivPackTypeAnimated;
    public final ImageView ivPackTypeStatic;
    public final ConstraintLayout root;
    public final TextInputLayout tilName;
    public final TextInputLayout tilPublisher;
    public final TextView tvBack;
    public final TextView tvCancel;
    public final TextView tvCreate;
    public final TextView tvName;
    public final TextView tvNext;
    public final TextView tvPackTypeAnimated;
    public final TextView tvPackTypeStatic;
    public final TextView tvPublisher;
    public final TextView tvStep1Title;
    public final TextView tvStep2Title;
    public final TextView tvTitle;
    public final View vAdContainerTopLine;
    public final NativeAdBannerBinding vNativeAd;
    public final View vPackTypeAnimated;
    public final View vPackTypeStatic;

    /**
     * Dropped: image1, image2, layout5, both TextInputLayouts, text4 and text6 to text11. layout5
     * follows the images in the argument list, not layout4, and all same-typed views match fields
     * only by position.
     */
    public EditStickerBinding(ConstraintLayout rootView, ConstraintLayout layout1, ConstraintLayout layout2,
            ConstraintLayout layout3, ConstraintLayout layout4, TextInputEditText input1, TextInputEditText input2,
            FrameLayout frame, ImageView image1, ImageView image2, ConstraintLayout layout5,
            TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextView text1, TextView text2,
            TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8,
            TextView text9, TextView text10, TextView text11, View divider1, NativeAdBannerBinding actionBarInclude,
            View divider2, View divider3) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.input1 = input1;
        this.input2 = input2;
        this.frame = frame;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text5 = text5;
        this.divider1 = divider1;
        this.actionBarInclude = actionBarInclude;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.clPackTypeAnimated = layout1;
        this.clPackTypeStatic = layout2;
        this.clStep1 = layout3;
        this.clStep2 = layout4;
        this.etName = input1;
        this.etPublisher = input2;
        this.flAdContainer = frame;
        this.ivPackTypeAnimated = image1;
        this.ivPackTypeStatic = image2;
        this.root = layout5;
        this.tilName = inputLayout1;
        this.tilPublisher = inputLayout2;
        this.tvBack = text1;
        this.tvCancel = text2;
        this.tvCreate = text3;
        this.tvName = text4;
        this.tvNext = text5;
        this.tvPackTypeAnimated = text6;
        this.tvPackTypeStatic = text7;
        this.tvPublisher = text8;
        this.tvStep1Title = text9;
        this.tvStep2Title = text10;
        this.tvTitle = text11;
        this.vAdContainerTopLine = divider1;
        this.vNativeAd = actionBarInclude;
        this.vPackTypeAnimated = divider2;
        this.vPackTypeStatic = divider3;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
