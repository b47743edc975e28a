package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranor.id.sticker.widget.CircleProgressBar;

/**
 * Binding of R.layout.dialog_download_sticker_pack. vBottomSheetDialogNativeAd is a nested
 * binding for the included native ad layout.
 */
public final class ProgressOverlayBinding {
    public final ConstraintLayout rootView;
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
     * The sections, texts and the three click areas are matched only by position.
     */
    public ProgressOverlayBinding(ConstraintLayout rootView, ConstraintLayout clDownloadedStatus,
            ConstraintLayout clDownloadingStatus, ConstraintLayout clPublishedStatus,
            CircleProgressBar progressView, ConstraintLayout root, TextView tvApply, TextView tvClose,
            TextView tvDesc, TextView tvDownloadSuccess, TextView tvFindMoreStickers,
            TextView tvPublishedSuccess, View vApply, IncludedBottomBinding vBottomSheetDialogNativeAd,
            View vClose, View vFindMoreStickers) {
        this.rootView = rootView;
        this.clDownloadedStatus = clDownloadedStatus;
        this.clDownloadingStatus = clDownloadingStatus;
        this.clPublishedStatus = clPublishedStatus;
        this.progressView = progressView;
        this.root = root;
        this.tvApply = tvApply;
        this.tvClose = tvClose;
        this.tvDesc = tvDesc;
        this.tvDownloadSuccess = tvDownloadSuccess;
        this.tvFindMoreStickers = tvFindMoreStickers;
        this.tvPublishedSuccess = tvPublishedSuccess;
        this.vApply = vApply;
        this.vBottomSheetDialogNativeAd = vBottomSheetDialogNativeAd;
        this.vClose = vClose;
        this.vFindMoreStickers = vFindMoreStickers;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
