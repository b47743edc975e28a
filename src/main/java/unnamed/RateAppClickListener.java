package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.zenranor.id.sticker.module.common.RateAppViewModel;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import app.module.common.LaunchReviewFlow;
import app.module.common.ReportRateDialog;
import app.premium.dialog.RateAppDialog;

/**
 * Buttons of RateAppDialog. Both paths report the choice under "add_sticker" before anything else,
 * and both dismiss the dialog last.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final int selector;

    public RateAppClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                ReportViewModel reportViewModel = ((RateAppDialog) host).getReportViewModel();
                reportViewModel.launchDataLoad(new ReportRateDialog(reportViewModel, "add_sticker", "skip", null));
                ((RateAppDialog) host).dismiss();
                return;
            }
            throw null;
        }
        ReportViewModel reportViewModel = ((RateAppDialog) host).getReportViewModel();
        reportViewModel.launchDataLoad(new ReportRateDialog(reportViewModel, "add_sticker", "rate", null));
        RateAppViewModel rateAppViewModel = ((RateAppDialog) host).getViewModel();
        Activity requireActivity = ((RateAppDialog) host).requireActivity();
        ReviewInfo reviewInfo = rateAppViewModel.getReviewInfo();
        // The review flow starts only when the view model already holds both reviewInfo and
        // reviewManager. If either is null, the rate tap only reports and dismisses.
        if (reviewInfo != null) {
            ReviewManager reviewManager = rateAppViewModel.getReviewManager();
            if (reviewManager != null) {
                reviewManager.launchReviewFlow(requireActivity, reviewInfo)
                        .addOnCompleteListener(LaunchReviewFlow.INSTANCE);
            }
        }
        ((RateAppDialog) host).dismiss();
    }
}
