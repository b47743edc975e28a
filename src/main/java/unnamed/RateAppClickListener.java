package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.zenranor.id.sticker.module.common.RateAppViewModel;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import app.module.common.LaunchReviewFlow;
import app.module.common.ReportRateDialog;
import app.premium.dialog.RateAppDialog;

/**
 * Buttons of RateAppDialog. Both paths report the choice under "add_sticker" before anything else,
 * and both call h() last.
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
        int i = selector;
        if (i != 0) {
            if (i == 1) {
                int i2 = RateAppDialog.DEFAULT_ZERO;
                ReportViewModel reportViewModel = ((RateAppDialog) host).getReportViewModel();
                reportViewModel.launchDataLoad(new ReportRateDialog(reportViewModel, "add_sticker", "skip", null));
                ((RateAppDialog) host).h();
                return;
            }
            throw null;
        }
        int i3 = RateAppDialog.DEFAULT_ZERO;
        ReportViewModel reportViewModel2 = ((RateAppDialog) host).getReportViewModel();
        reportViewModel2.launchDataLoad(new ReportRateDialog(reportViewModel2, "add_sticker", "rate", null));
        RateAppViewModel rateAppViewModel = (RateAppViewModel) ((RateAppDialog) host).viewModel.getValue();
        Activity requireActivity = ((RateAppDialog) host).requireActivity();
        ReviewInfo reviewInfo = rateAppViewModel.reviewInfo;
        // The review flow starts only when the view model already holds both reviewInfo and
        // reviewManager. If either is null, the rate tap only reports and calls h().
        if (reviewInfo != null) {
            f.i.b.h.a.e.e reviewManager = rateAppViewModel.reviewManager;
            if (reviewManager != null) {
                f.i.b.h.a.g.p task;
                if (reviewInfo.b()) {
                    task = new f.i.b.h.a.g.p();
                    task.e(null);
                } else {
                    // The wrapper activity gets the confirmation intent, the current system UI
                    // visibility and a result receiver that completes the returned task.
                    Intent intent = new Intent(requireActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", requireActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    f.i.b.h.a.g.m completion = new f.i.b.h.a.g.m();
                    intent.putExtra("result_receiver", new f.i.b.h.a.e.d(reviewManager.b, completion));
                    requireActivity.startActivity(intent);
                    task = completion.a;
                }
                // LaunchReviewFlow is attached to whichever task the branch above produced.
                if (task != null) {
                    task.a(LaunchReviewFlow.INSTANCE);
                }
            }
        }
        ((RateAppDialog) host).h();
    }
}
