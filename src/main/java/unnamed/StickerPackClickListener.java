/*
 * Dispatches clicks on StickerPackFragment views by kind: back, share, add, overflow menu and
 * delete. Share and add read the pack currently held in the StickerPackViewModel's LiveData and do
 * nothing while it is null. Add chooses one of three paths from the pack. It publishes a
 * self-created pack, requests a reward ad for a collection not yet added, or downloads and reports
 * any other pack.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import app.base.ui.BaseFragment;
import app.module.common.ReportDownloadStickerPackCoroutine;
import app.module.common.ReportSendToFriends;
import app.di.hilt.stickerpack.DownloadOnlinePackJob;
import app.di.hilt.stickerpack.PublishPackWithFormatCheck;
import app.di.hilt.stickerpack.ShareLinkCoroutine;
import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel;

import java.util.Objects;

public final class StickerPackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final Object fragment;

    public StickerPackClickListener(int kind, Object extra, Object fragment) {
        this.kind = kind;
        this.extra = extra;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                BaseFragment backFragment = (StickerPackFragment) this.fragment;
                backFragment.onBackClick(view);
                return;
            case 1:
                StickerPackFragment shareFragment = (StickerPackFragment) this.fragment;
                // getValue returns the latest value at click time, which is null before the
                // LiveData has been set.
                StickerPack pack = shareFragment.getStickerPackViewModel().getPackLiveData().getValue();
                if (pack != null) {
                    StickerPackViewModel stickerPackViewModel = ((StickerPackFragment) this.fragment).getStickerPackViewModel();
                    Objects.requireNonNull(stickerPackViewModel);
                    // The share job starts first, and the share is then reported with the same
                    // pack instance.
                    stickerPackViewModel.launchDataLoad(new ShareLinkCoroutine(stickerPackViewModel, null));
                    ReportViewModel reportViewModel = ((StickerPackFragment) this.fragment).getReportViewModel();
                    Objects.requireNonNull(reportViewModel);
                    reportViewModel.launchDataLoad(new ReportSendToFriends(reportViewModel, pack, null));
                    return;
                }
                return;
            case 2:
                StickerPackFragment addFragment = (StickerPackFragment) this.fragment;
                StickerPack selectedPack = addFragment.getStickerPackViewModel().getPackLiveData().getValue();
                if (selectedPack != null) {
                    // Creation type is checked before data type, so a self-created pack is
                    // published whatever its DataType.
                    if (selectedPack.getCreateType() == StickerPack.CreateType.CREATE_MYSELF) {
                        StickerPackViewModel stickerPackViewModel = addFragment.getStickerPackViewModel();
                        Objects.requireNonNull(stickerPackViewModel);
                        stickerPackViewModel.launchDataLoad(new PublishPackWithFormatCheck(stickerPackViewModel, null));
                        return;
                    } else if (selectedPack.getDataType() == StickerPack.DataType.COLLECTION) {
                        if (!selectedPack.isAdded()) {
                            // Uses the sticker_add_to_wa_reward placement, the same string that
                            // StickerPackFragmentObserver kind 0 waits for before it calls
                            // addStickerPackToCollection. A collection pack that is already added
                            // gets no response.
                            addFragment.getAdViewModel().maybeShowAd("sticker_add_to_wa_reward");
                            return;
                        }
                        return;
                    } else {
                        // Reached for every pack that is neither self-created nor a collection.
                        // The download and its report both receive the pack.
                        DownloadStickerPackViewModel downloadViewModel = addFragment.getDownloadStickerPackViewModel();
                        Objects.requireNonNull(downloadViewModel);
                        downloadViewModel.launchDataLoad(new DownloadOnlinePackJob(downloadViewModel, selectedPack, null));
                        ReportViewModel reportViewModel = addFragment.getReportViewModel();
                        Objects.requireNonNull(reportViewModel);
                        reportViewModel.launchDataLoad(new ReportDownloadStickerPackCoroutine(reportViewModel, selectedPack, null));
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                StickerPackFragment menuFragment = (StickerPackFragment) this.fragment;
                // The menu is anchored to the clicked view and needs an attached fragment for its
                // Context.
                PopupMenu popup = new PopupMenu(menuFragment.requireContext(), view);
                popup.getMenuInflater().inflate(R.menu.menu_sticker_pack, popup.getMenu());
                // The fragment itself receives the menu item clicks, so it must implement
                // PopupMenu.OnMenuItemClickListener.
                popup.setOnMenuItemClickListener(menuFragment);
                popup.show();
                return;
            case 4:
                StickerPackFragment deleteFragment = (StickerPackFragment) this.fragment;
                deleteFragment.showDeleteConfirmDialog();
                return;
            default:
                // Any kind other than 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
