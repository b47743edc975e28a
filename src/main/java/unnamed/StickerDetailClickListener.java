package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenranor.id.sticker.data.remote.entities.SearchedImage;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import app.module.common.ReportClickApplySticker;
import app.module.common.ReportClickSaveSticker;
import app.module.common.ShareStickerClickReport;
import app.module.common.StickerProfileClickReport;
import app.sticker.detail.nav.StickerDetailFragment;
import app.di.hilt.stickerpack.UnlockStickerDialog;

/**
 * Buttons of StickerDetailFragment: 0 applies, 1 opens the profile, 2 shares and 3 saves. Other
 * kinds throw NullPointerException. Each does nothing, report included, while no image is
 * selected.
 */
public final class StickerDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public StickerDetailClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind2 = this.kind;
        StickerDetailFragment fragment = (StickerDetailFragment) this.owner;
        if (kind2 != 0) {
            if (kind2 != 1) {
                if (kind2 == 2) {
                    SearchedImage d = fragment.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (d != null) {
                        // Share and save both go through performStickerAction, and the report with
                        // the image id follows.
                        StickerDetailFragment.Companion.performStickerAction(fragment, StickerDetailFragment.StickerAction.SHARE, d);
                        ReportViewModel reportViewModel = fragment.getReportViewModel();
                        reportViewModel.launchDataLoad(new ShareStickerClickReport(reportViewModel, d.getId(), null));
                    }
                } else if (kind2 == 3) {
                    SearchedImage d2 = fragment.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (d2 != null) {
                        // This is the same pattern as share, with StickerAction.SAVE and a save
                        // report.
                        StickerDetailFragment.Companion.performStickerAction(fragment, StickerDetailFragment.StickerAction.SAVE, d2);
                        ReportViewModel reportViewModel2 = fragment.getReportViewModel();
                        reportViewModel2.launchDataLoad(new ReportClickSaveSticker(reportViewModel2, d2.getId(), null));
                    }
                } else {
                    throw null;
                }
            } else {
                SearchedImage d3 = fragment.getStickerDetailViewModel().getSelectedImage().getValue();
                if (d3 != null) {
                    fragment.openProfile(d3.getUserInfo().getProfileUrl());
                    ReportViewModel reportViewModel3 = fragment.getReportViewModel();
                    String profileUrl = d3.getUserInfo().getProfileUrl();
                    reportViewModel3.launchDataLoad(new StickerProfileClickReport(reportViewModel3, profileUrl, null));
                }
            }
        } else {
            SearchedImage d4 = fragment.getStickerDetailViewModel().getSelectedImage().getValue();
            if (d4 != null) {
                fragment.getStickerViewModel().setSelectedImage(d4);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Bundle bundle = new Bundle();
                UnlockStickerDialog unlockStickerDialog = new UnlockStickerDialog();
                unlockStickerDialog.setArguments(bundle);
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(0, unlockStickerDialog, "UIDialogFragment");
                // Exceptions from the transaction are printed and swallowed.
                try {
                    transaction.commit();
                    childFragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The apply report is still sent when showing the dialog has failed.
                ReportViewModel reportViewModel4 = fragment.getReportViewModel();
                reportViewModel4.launchDataLoad(new ReportClickApplySticker(reportViewModel4, d4.getId(), null));
            }
        }
    }
}
