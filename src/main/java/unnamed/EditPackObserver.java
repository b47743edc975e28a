/*
 * Observes edit-screen events on an EditStickerPackFragment and turns each one into a report
 * launched on the fragment's ReportViewModel. Selector 0 reports an added tray with no pack data.
 * Selectors 1 and 2 read the pack currently held in the edit view model and report an added or
 * deleted sticker, tagged with whether that pack is animated. The emitted value itself is never
 * read.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

import app.module.common.ReportAddSticker;
import app.module.common.ReportAddTray;
import app.module.common.ReportDeleteStickerCoroutine;

public final class EditPackObserver<T> implements Observer<T> {
    public final int selector;

    public EditPackObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        if (selector == 0) {
            ReportViewModel reportViewModel = ((EditStickerPackFragment) host).getReportViewModel();
            reportViewModel.launchDataLoad(new ReportAddTray(reportViewModel, null));
        } else if (selector == 1) {
            EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
            // The pack is read from the live data at the moment of the event. If no pack is loaded
            // yet the value is null and nothing is reported.
            StickerPack stickerPack = editStickerPackFragment.getEditStickerPackViewModel().getStickerPackLive().getValue();
            if (stickerPack != null) {
                ReportViewModel reportViewModel = ((EditStickerPackFragment) host).getReportViewModel();
                boolean isAnimatedStickerPack = stickerPack.isAnimatedStickerPack();
                reportViewModel.launchDataLoad(new ReportAddSticker(reportViewModel, isAnimatedStickerPack, null));
            }
        } else if (selector == 2) {
            EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) host;
            StickerPack stickerPack = editStickerPackFragment.getEditStickerPackViewModel().getStickerPackLive().getValue();
            if (stickerPack != null) {
                ReportViewModel reportViewModel = ((EditStickerPackFragment) host).getReportViewModel();
                boolean isAnimatedStickerPack = stickerPack.isAnimatedStickerPack();
                // This matches selector 1 except for the delete report type.
                reportViewModel.launchDataLoad(new ReportDeleteStickerCoroutine(reportViewModel, isAnimatedStickerPack, null));
            }
        } else {
            // Any selector other than 0 to 2 throws a NullPointerException.
            throw null;
        }
    }
}
