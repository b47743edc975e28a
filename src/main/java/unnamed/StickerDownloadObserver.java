package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker.StickerViewModel;

import app.search.sticker.ui.LoadStickersCoroutine;
import app.search.sticker.ui.PublishStickerPackCoroutine;
import app.search.sticker.ui.StickerFragment;

/**
 * Event observers of StickerFragment. The event payload is never read.
 */
public final class StickerDownloadObserver<T> implements v0.r.y<T> {
    public final int selector;

    public StickerDownloadObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // v0.r.y
    public final void a(T t) {
        int i = selector;
        if (i == 0) {
            a1.g event = (a1.g) t;
            // Selector 0 shows the download success message with Toast duration 1, which is
            // LENGTH_LONG.
            Toast.makeText(((StickerFragment) host).requireContext(), R.string.download_success, 1).show();
        } else if (i == 1) {
            a1.g event = (a1.g) t;
            StickerFragment stickerFragment = (StickerFragment) host;
            int i2 = StickerFragment.DEFAULT_POSITION;
            StickerViewModel stickerViewModel = stickerFragment.getStickerViewModel();
            Context requireContext = ((StickerFragment) host).requireContext();
            // Selector 1 reloads the stickers and needs the fragment's context. Selector 2
            // publishes the pack. Other selectors throw.
            stickerViewModel.launchDataLoad(new LoadStickersCoroutine(stickerViewModel, requireContext, null));
        } else if (i == 2) {
            a1.g event = (a1.g) t;
            StickerFragment stickerFragment2 = (StickerFragment) host;
            int i3 = StickerFragment.DEFAULT_POSITION;
            StickerViewModel stickerViewModel2 = stickerFragment2.getStickerViewModel();
            stickerViewModel2.launchDataLoad(new PublishStickerPackCoroutine(stickerViewModel2, null));
        } else {
            throw null;
        }
    }
}
