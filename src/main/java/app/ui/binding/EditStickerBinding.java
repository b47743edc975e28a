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
    public final IncludedActionBarBinding actionBarInclude;
    public final View divider2;
    public final View divider3;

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
            TextView text9, TextView text10, TextView text11, View divider1, IncludedActionBarBinding actionBarInclude,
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
    }
}
