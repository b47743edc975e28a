package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenranor.id.sticker.data.remote.entities.SearchedImage;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import a1.m.b.Intrinsics;
import app.module.common.ReportClickApplySticker;
import app.module.common.ReportClickSaveSticker;
import app.module.common.ShareStickerClickReport;
import app.module.common.StickerProfileClickReport;
import app.sticker.detail.nav.StickerDetailFragment;
import app.di.hilt.stickerpack.UnlockStickerDialog;
import v0.n.b.BackStackRecord;
import v0.n.b.FragmentManager;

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
                    int i = StickerDetailFragment.SHARE_ORDINAL;
                    SearchedImage d = stickerDetailFragment.getStickerDetailViewModel().selectedImage.d();
                    if (d != null) {
                        Intrinsics.d(d, "stickerDetailViewModel.s\u2026return@setOnClickListener");
                        // Share and save both go through handleImageAction, and the report with
                        // the image id follows.
                        StickerDetailFragment.handleImageAction((StickerDetailFragment) this.owner, StickerDetailFragment.ImageAction.SHARE, d);
                        ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id = d.getId();
                        Objects.requireNonNull(reportViewModel);
                        Intrinsics.e(id, "gifID");
                        reportViewModel.launchDataLoad(new ShareStickerClickReport(reportViewModel, id, null));
                    }
                } else if (kind2 == 3) {
                    StickerDetailFragment stickerDetailFragment2 = (StickerDetailFragment) this.owner;
                    int i2 = StickerDetailFragment.SHARE_ORDINAL;
                    SearchedImage d2 = stickerDetailFragment2.getStickerDetailViewModel().selectedImage.d();
                    if (d2 != null) {
                        Intrinsics.d(d2, "stickerDetailViewModel.s\u2026return@setOnClickListener");
                        // This is the same pattern as share, with ImageAction.SAVE and a save
                        // report.
                        StickerDetailFragment.handleImageAction((StickerDetailFragment) this.owner, StickerDetailFragment.ImageAction.SAVE, d2);
                        ReportViewModel reportViewModel2 = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id2 = d2.getId();
                        Objects.requireNonNull(reportViewModel2);
                        Intrinsics.e(id2, "gifID");
                        reportViewModel2.launchDataLoad(new ReportClickSaveSticker(reportViewModel2, id2, null));
                    }
                } else {
                    throw null;
                }
            } else {
                StickerDetailFragment stickerDetailFragment3 = (StickerDetailFragment) this.owner;
                int i3 = StickerDetailFragment.SHARE_ORDINAL;
                SearchedImage d3 = stickerDetailFragment3.getStickerDetailViewModel().selectedImage.d();
                if (d3 != null) {
                    Intrinsics.d(d3, "stickerDetailViewModel.s\u2026return@setOnClickListener");
                    ((StickerDetailFragment) this.owner).openUrl(d3.getUserInfo().getProfileUrl());
                    ReportViewModel reportViewModel3 = ((StickerDetailFragment) this.owner).getReportViewModel();
                    String profileUrl = d3.getUserInfo().getProfileUrl();
                    Objects.requireNonNull(reportViewModel3);
                    Intrinsics.e(profileUrl, "profileUrl");
                    reportViewModel3.launchDataLoad(new StickerProfileClickReport(reportViewModel3, profileUrl, null));
                }
            }
        } else {
            StickerDetailFragment stickerDetailFragment4 = (StickerDetailFragment) this.owner;
            int i4 = StickerDetailFragment.SHARE_ORDINAL;
            SearchedImage d4 = stickerDetailFragment4.getStickerDetailViewModel().selectedImage.d();
            if (d4 != null) {
                Intrinsics.d(d4, "stickerDetailViewModel.s\u2026return@setOnClickListener");
                ((StickerDetailFragment) this.owner).getStickerViewModel().selectedImage = d4;
                FragmentManager childFragmentManager = ((StickerDetailFragment) this.owner).getChildFragmentManager();
                Intrinsics.d(childFragmentManager, "childFragmentManager");
                Bundle bundle = new Bundle();
                Fragment unlockStickerDialog = new UnlockStickerDialog();
                unlockStickerDialog.setArguments(bundle);
                Intrinsics.e(childFragmentManager, "manager");
                Intrinsics.e(unlockStickerDialog, "dialog");
                BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                Intrinsics.d(transaction, "beginTransaction()");
                transaction.f(0, unlockStickerDialog, "UIDialogFragment", 1);
                // Exceptions from the transaction are printed and swallowed.
                try {
                    transaction.j();
                    childFragmentManager.C(true);
                    childFragmentManager.K();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The apply report is still sent when showing the dialog has failed.
                ReportViewModel reportViewModel4 = ((StickerDetailFragment) this.owner).getReportViewModel();
                String id3 = d4.getId();
                Objects.requireNonNull(reportViewModel4);
                Intrinsics.e(id3, "gifID");
                reportViewModel4.launchDataLoad(new ReportClickApplySticker(reportViewModel4, id3, null));
            }
        }
    }
}
