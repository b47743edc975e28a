package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker.StickerViewModel;

import app.search.sticker.ui.LoadStickersCoroutine;
import app.search.sticker.ui.PublishStickerPackCoroutine;
import app.search.sticker.ui.StickerFragment;

/**
 * Event observers of StickerFragment. The event payload is never read.
 */
public final class StickerDownloadObserver<T> implements Observer<T> {
    public final int selector;

    public StickerDownloadObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        int i = selector;
        if (i == 0) {
            // Selector 0 shows the download success message with Toast duration 1, which is
            // LENGTH_LONG.
            Toast.makeText(((StickerFragment) host).requireContext(), R.string.download_success, 1).show();
        } else if (i == 1) {
            StickerFragment stickerFragment = (StickerFragment) host;
            StickerViewModel stickerViewModel = stickerFragment.getStickerViewModel();
            Context requireContext = ((StickerFragment) host).requireContext();
            // Selector 1 reloads the stickers and needs the fragment's context. Selector 2
            // publishes the pack. Other selectors throw.
            LoadStickersCoroutine.loadStickersStickerPacks(stickerViewModel, requireContext);
        } else if (i == 2) {
            StickerFragment stickerFragment2 = (StickerFragment) host;
            StickerViewModel stickerViewModel2 = stickerFragment2.getStickerViewModel();
            stickerViewModel2.launchDataLoad(new PublishStickerPackCoroutine(stickerViewModel2));
        } else {
            throw null;
        }
    }
}
