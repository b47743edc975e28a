package unnamed;

import androidx.lifecycle.Observer;

import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

import app.module.common.ReportAddSticker;
import app.module.common.ReportAddTray;
import app.module.common.ReportDeleteStickerCoroutine;

/**
 * Report observers of EditStickerPackFragment. Event payloads are never read.
 */
public final class EditPackObserver<T> implements Observer<T> {
    public final int selector;

    public EditPackObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        int i = selector;
        if (i == 0) {
            ReportViewModel reportViewModel = ((EditStickerPackFragment) host).getReportViewModel();
            // Adding a tray is reported without looking at the current pack.
            reportViewModel.launchDataLoad(new ReportAddTray(reportViewModel, null));
        } else if (i == 1) {
            EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
            // Sticker add and delete reports carry whether the current pack is animated. They are
            // skipped when stickerPackLive holds no pack at that moment.
            StickerPack stickerPack = editStickerPackFragment.getEditStickerPackViewModel().getStickerPackLive().getValue();
            if (stickerPack != null) {
                ReportViewModel reportViewModel2 = ((EditStickerPackFragment) host).getReportViewModel();
                boolean isAnimatedStickerPack = stickerPack.isAnimatedStickerPack();
                reportViewModel2.launchDataLoad(new ReportAddSticker(reportViewModel2, isAnimatedStickerPack, null));
            }
        } else if (i == 2) {
            EditStickerPackFragment editStickerPackFragment2 = (EditStickerPackFragment) host;
            StickerPack stickerPack2 = editStickerPackFragment2.getEditStickerPackViewModel().getStickerPackLive().getValue();
            if (stickerPack2 != null) {
                ReportViewModel reportViewModel3 = ((EditStickerPackFragment) host).getReportViewModel();
                boolean isAnimatedStickerPack2 = stickerPack2.isAnimatedStickerPack();
                reportViewModel3.launchDataLoad(new ReportDeleteStickerCoroutine(reportViewModel3, isAnimatedStickerPack2, null));
            }
        } else {
            throw null;
        }
    }
}
