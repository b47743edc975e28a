package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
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

import java.util.Objects;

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
        if (kind2 != 0) {
            if (kind2 != 1) {
                if (kind2 == 2) {
                    StickerDetailFragment stickerDetailFragment = (StickerDetailFragment) this.owner;
                    SearchedImage d = stickerDetailFragment.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (d != null) {
                        // Share and save both go through performStickerAction, and the report with
                        // the image id follows.
                        StickerDetailFragment.Companion.performStickerAction((StickerDetailFragment) this.owner, StickerDetailFragment.StickerAction.SHARE, d);
                        ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id = d.getId();
                        Objects.requireNonNull(reportViewModel);
                        reportViewModel.launchDataLoad(new ShareStickerClickReport(reportViewModel, id, null));
                    }
                } else if (kind2 == 3) {
                    StickerDetailFragment stickerDetailFragment2 = (StickerDetailFragment) this.owner;
                    SearchedImage d2 = stickerDetailFragment2.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (d2 != null) {
                        // This is the same pattern as share, with StickerAction.SAVE and a save
                        // report.
                        StickerDetailFragment.Companion.performStickerAction((StickerDetailFragment) this.owner, StickerDetailFragment.StickerAction.SAVE, d2);
                        ReportViewModel reportViewModel2 = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id2 = d2.getId();
                        Objects.requireNonNull(reportViewModel2);
                        reportViewModel2.launchDataLoad(new ReportClickSaveSticker(reportViewModel2, id2, null));
                    }
                } else {
                    throw null;
                }
            } else {
                StickerDetailFragment stickerDetailFragment3 = (StickerDetailFragment) this.owner;
                SearchedImage d3 = stickerDetailFragment3.getStickerDetailViewModel().getSelectedImage().getValue();
                if (d3 != null) {
                    ((StickerDetailFragment) this.owner).openUrl(d3.getUserInfo().getProfileUrl());
                    ReportViewModel reportViewModel3 = ((StickerDetailFragment) this.owner).getReportViewModel();
                    String profileUrl = d3.getUserInfo().getProfileUrl();
                    Objects.requireNonNull(reportViewModel3);
                    reportViewModel3.launchDataLoad(new StickerProfileClickReport(reportViewModel3, profileUrl, null));
                }
            }
        } else {
            StickerDetailFragment stickerDetailFragment4 = (StickerDetailFragment) this.owner;
            SearchedImage d4 = stickerDetailFragment4.getStickerDetailViewModel().getSelectedImage().getValue();
            if (d4 != null) {
                ((StickerDetailFragment) this.owner).getStickerViewModel().setSelectedImage(d4);
                FragmentManager childFragmentManager = ((StickerDetailFragment) this.owner).getChildFragmentManager();
                Bundle bundle = new Bundle();
                Fragment unlockStickerDialog = new UnlockStickerDialog();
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
                ReportViewModel reportViewModel4 = ((StickerDetailFragment) this.owner).getReportViewModel();
                String id3 = d4.getId();
                Objects.requireNonNull(reportViewModel4);
                reportViewModel4.launchDataLoad(new ReportClickApplySticker(reportViewModel4, id3, null));
            }
        }
    }
}
