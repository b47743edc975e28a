/*
 * Reacts to events from a StickerFragment's view model without reading the emitted value. Selector
 * 0 shows a long download_success toast, and selector 1 reloads stickers and sticker packs using
 * the fragment's context. Selector 2 launches a PublishStickerPackCoroutine on the fragment's
 * StickerViewModel.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker.StickerViewModel;

import app.search.sticker.ui.LoadStickersCoroutine;
import app.search.sticker.ui.PublishStickerPackCoroutine;
import app.search.sticker.ui.StickerFragment;

public final class StickerDownloadObserver<T> implements Observer<T> {
    public final int selector;

    public StickerDownloadObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        if (selector == 0) {
            // requireContext throws an IllegalStateException if the fragment is not attached when
            // the event arrives.
            Toast.makeText(((StickerFragment) host).requireContext(), R.string.download_success, Toast.LENGTH_LONG).show();
        } else if (selector == 1) {
            StickerFragment stickerFragment = (StickerFragment) host;
            StickerViewModel stickerViewModel = stickerFragment.getStickerViewModel();
            Context requireContext = ((StickerFragment) host).requireContext();
            LoadStickersCoroutine.loadStickersStickerPacks(stickerViewModel, requireContext);
        } else if (selector == 2) {
            StickerFragment stickerFragment = (StickerFragment) host;
            StickerViewModel stickerViewModel = stickerFragment.getStickerViewModel();
            stickerViewModel.launchDataLoad(new PublishStickerPackCoroutine(stickerViewModel));
        } else {
            // Any other selector throws a NullPointerException.
            throw null;
        }
    }
}
