/*
 * Handles four buttons on a StickerDetailFragment, the owner, each acting on the image currently
 * selected in the fragment's StickerDetailViewModel. Kind 0 hands the image to the
 * StickerViewModel and opens an UnlockStickerDialog. Kind 1 opens the uploader's profile URL.
 * Kinds 2 and 3 share or save the image. Every branch reads the selected image first and does
 * nothing when it is null. Every action ends by launching a report job on the fragment's
 * ReportViewModel, so a report is sent only when its action ran.
 */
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

public final class StickerDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public StickerDetailClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    StickerDetailFragment stickerDetailFragment = (StickerDetailFragment) this.owner;
                    // getValue reads the current value once at click time. A null value skips both
                    // the action and its report.
                    SearchedImage image = stickerDetailFragment.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (image != null) {
                        // Share and save both go through performStickerAction, and the report with
                        // the image id follows.
                        StickerDetailFragment.Companion.performStickerAction((StickerDetailFragment) this.owner, StickerDetailFragment.StickerAction.SHARE, image);
                        ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id = image.getId();
                        Objects.requireNonNull(reportViewModel);
                        reportViewModel.launchDataLoad(new ShareStickerClickReport(reportViewModel, id, null));
                    }
                } else if (kind == 3) {
                    StickerDetailFragment stickerDetailFragment = (StickerDetailFragment) this.owner;
                    SearchedImage image = stickerDetailFragment.getStickerDetailViewModel().getSelectedImage().getValue();
                    if (image != null) {
                        // This is the same pattern as share, with StickerAction.SAVE and a save
                        // report.
                        StickerDetailFragment.Companion.performStickerAction((StickerDetailFragment) this.owner, StickerDetailFragment.StickerAction.SAVE, image);
                        ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                        String id = image.getId();
                        Objects.requireNonNull(reportViewModel);
                        reportViewModel.launchDataLoad(new ReportClickSaveSticker(reportViewModel, id, null));
                    }
                } else {
                    // Any kind outside 0 to 3 ends here with NullPointerException.
                    throw null;
                }
            } else {
                StickerDetailFragment stickerDetailFragment = (StickerDetailFragment) this.owner;
                SearchedImage image = stickerDetailFragment.getStickerDetailViewModel().getSelectedImage().getValue();
                if (image != null) {
                    ((StickerDetailFragment) this.owner).openUrl(image.getUserInfo().getProfileUrl());
                    ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                    // The profile URL is read again for the report. This report carries that URL
                    // rather than the image id that the other three reports use.
                    String profileUrl = image.getUserInfo().getProfileUrl();
                    Objects.requireNonNull(reportViewModel);
                    reportViewModel.launchDataLoad(new StickerProfileClickReport(reportViewModel, profileUrl, null));
                }
            }
        } else {
            StickerDetailFragment stickerDetailFragment = (StickerDetailFragment) this.owner;
            SearchedImage image = stickerDetailFragment.getStickerDetailViewModel().getSelectedImage().getValue();
            // When an image is present, it is first set on the StickerViewModel. That is the only
            // way this branch passes the image on, since the dialog's arguments Bundle is empty.
            if (image != null) {
                ((StickerDetailFragment) this.owner).getStickerViewModel().setSelectedImage(image);
                FragmentManager childFragmentManager = ((StickerDetailFragment) this.owner).getChildFragmentManager();
                Bundle bundle = new Bundle();
                Fragment unlockStickerDialog = new UnlockStickerDialog();
                unlockStickerDialog.setArguments(bundle);
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Container id 0 adds the dialog without a parent view, under the tag
                // UIDialogFragment.
                transaction.add(0, unlockStickerDialog, "UIDialogFragment");
                try {
                    // executePendingTransactions makes the add happen at once. An exception from
                    // commit or the flush, such as committing after state is saved, is printed and
                    // swallowed, and the report below still runs.
                    transaction.commit();
                    childFragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ReportViewModel reportViewModel = ((StickerDetailFragment) this.owner).getReportViewModel();
                // The apply report gets the image id, as the share and save reports do.
                String id = image.getId();
                Objects.requireNonNull(reportViewModel);
                reportViewModel.launchDataLoad(new ReportClickApplySticker(reportViewModel, id, null));
            }
        }
    }
}
