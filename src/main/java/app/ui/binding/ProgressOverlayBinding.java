/*
 * Holds status layouts, a CircleProgressBar, click areas with their labels and a nested ad
 * binding, all stored straight from the constructor with no lookups or checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.widget.CircleProgressBar;

/**
 * Views of the download dialog, each under its id's name. vBottomSheetDialogNativeAd is a nested binding for an
 * included layout.
 */
public final class ProgressOverlayBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clDownloadedStatus;
    public final ConstraintLayout clDownloadingStatus;
    public final ConstraintLayout clPublishedStatus;
    /**
     * The fifth argument, after the three status layouts.
     */
    public final CircleProgressBar progressView;
    /**
     * Separate from rootView, which getRoot returns; root is the sixth argument, right after
     * progressView.
     */
    public final ConstraintLayout root;
    public final TextView tvClose;
    public final TextView tvDownloadSuccess;
    public final View vApply;
    /**
     * A nested binding object rather than a view, passed between vApply and vClose.
     */
    public final IncludedBottomBinding vBottomSheetDialogNativeAd;
    public final View vClose;
    public final View vFindMoreStickers;
    public final TextView tvApply;
    public final TextView tvDesc;
    public final TextView tvFindMoreStickers;
    public final TextView tvPublishedSuccess;

    /**
     * Same-typed views, such as the four layouts and the three click areas, are matched
     * only by position.
     */
    public ProgressOverlayBinding(ConstraintLayout rootView, ConstraintLayout clDownloadedStatus, ConstraintLayout clDownloadingStatus,
            ConstraintLayout clPublishedStatus, CircleProgressBar progressView, ConstraintLayout root, TextView tvApply,
            TextView tvClose, TextView tvDesc, TextView tvDownloadSuccess, TextView tvFindMoreStickers, TextView tvPublishedSuccess, View vApply,
            IncludedBottomBinding vBottomSheetDialogNativeAd, View vClose, View vFindMoreStickers) {
        // Assignment order differs from argument order: tvApply and tvDesc are the seventh and
        // ninth arguments but are assigned after the views, so check the signature when adding a
        // field.
        this.rootView = rootView;
        this.clDownloadedStatus = clDownloadedStatus;
        this.clDownloadingStatus = clDownloadingStatus;
        this.clPublishedStatus = clPublishedStatus;
        this.progressView = progressView;
        this.root = root;
        this.tvClose = tvClose;
        this.tvDownloadSuccess = tvDownloadSuccess;
        // vApply, vClose and vFindMoreStickers are the three plain View arguments, in that order.
        this.vApply = vApply;
        this.vBottomSheetDialogNativeAd = vBottomSheetDialogNativeAd;
        this.vClose = vClose;
        this.vFindMoreStickers = vFindMoreStickers;
        this.tvApply = tvApply;
        this.tvDesc = tvDesc;
        this.tvFindMoreStickers = tvFindMoreStickers;
        this.tvPublishedSuccess = tvPublishedSuccess;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
