package unnamed;

import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

import app.module.common.ReportAddSticker;
import app.module.common.ReportAddTray;
import app.module.common.ReportDeleteStickerCoroutine;

/**
 * Report observers of EditStickerPackFragment. Event payloads are never read.
 */
public final class EditPackObserver<T> implements v0.r.y<T> {
    public final int selector;

    public EditPackObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // v0.r.y
    public final void a(T t) {
        int i = selector;
        if (i == 0) {
            a1.g event = (a1.g) t;
            ReportViewModel reportViewModel = ((EditStickerPackFragment) host).getReportViewModel();
            // Adding a tray is reported without looking at the current pack.
            reportViewModel.launchDataLoad(new ReportAddTray(reportViewModel, null));
        } else if (i == 1) {
            a1.g event = (a1.g) t;
            EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
            int i2 = EditStickerPackFragment.DEFAULT_INDEX;
            // Sticker add and delete reports carry whether the current pack is animated. They are
            // skipped when stickerPackLive holds no pack at that moment.
            StickerPack stickerPack = editStickerPackFragment.getEditStickerPackViewModel().stickerPackLive.d();
            if (stickerPack != null) {
                ReportViewModel reportViewModel2 = ((EditStickerPackFragment) host).getReportViewModel();
                boolean isAnimatedStickerPack = stickerPack.isAnimatedStickerPack();
                reportViewModel2.launchDataLoad(new ReportAddSticker(reportViewModel2, isAnimatedStickerPack, null));
            }
        } else if (i == 2) {
            a1.g event = (a1.g) t;
            EditStickerPackFragment editStickerPackFragment2 = (EditStickerPackFragment) host;
            int i3 = EditStickerPackFragment.DEFAULT_INDEX;
            StickerPack stickerPack2 = editStickerPackFragment2.getEditStickerPackViewModel().stickerPackLive.d();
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
