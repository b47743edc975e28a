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

    /** The same views under the names their callers use. */
    public final ConstraintLayout clDownloadedStatus;
    public final ConstraintLayout clDownloadingStatus;
    public final ConstraintLayout clPublishedStatus;
    public final CircleProgressBar progressView;
    public final ConstraintLayout root;
    public final TextView tvApply;
    public final TextView tvClose;
    public final TextView tvDesc;
    public final TextView tvDownloadSuccess;
    public final TextView tvFindMoreStickers;
    public final TextView tvPublishedSuccess;
    public final View vApply;
    public final IncludedBottomBinding vBottomSheetDialogNativeAd;
    public final View vClose;
    public final View vFindMoreStickers;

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
        this.clDownloadedStatus = section1;
        this.clDownloadingStatus = section2;
        this.clPublishedStatus = section3;
        this.progressView = progressBar;
        this.root = section4;
        this.tvApply = text1;
        this.tvClose = text2;
        this.tvDesc = text3;
        this.tvDownloadSuccess = text4;
        this.tvFindMoreStickers = text5;
        this.tvPublishedSuccess = text6;
        this.vApply = divider1;
        this.vBottomSheetDialogNativeAd = bottomInclude;
        this.vClose = divider2;
        this.vFindMoreStickers = divider3;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
