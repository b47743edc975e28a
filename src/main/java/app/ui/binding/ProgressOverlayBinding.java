package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.widget.CircleProgressBar;

/**
 * Of six text views only text2 and text4 are kept. bottomInclude is a nested binding for an
 * included layout.
 */
public final class ProgressOverlayBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout section1;
    public final ConstraintLayout section2;
    public final ConstraintLayout section3;
    public final CircleProgressBar progressBar;
    public final ConstraintLayout section4;
    public final TextView text2;
    public final TextView text4;
    public final View divider1;
    public final IncludedBottomBinding bottomInclude;
    public final View divider2;
    public final View divider3;

    /**
     * text1, text3, text5 and text6 are dropped. The four sections and three dividers are matched
     * only by position.
     */
    public ProgressOverlayBinding(ConstraintLayout rootView, ConstraintLayout section1, ConstraintLayout section2,
            ConstraintLayout section3, CircleProgressBar progressBar, ConstraintLayout section4, TextView text1,
            TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, View divider1,
            IncludedBottomBinding bottomInclude, View divider2, View divider3) {
        this.rootView = rootView;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.progressBar = progressBar;
        this.section4 = section4;
        this.text2 = text2;
        this.text4 = text4;
        this.divider1 = divider1;
        this.bottomInclude = bottomInclude;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
