/*
 * Observes StickerManagerFragment events and ignores the emitted value. Selector 0 launches a
 * PublishPackFormatCoroutine on the fragment's StickerManagerViewModel, and selector 1 leaves the
 * screen.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel;

import app.sticker.manager.PublishPackFormatCoroutine;

public final class StickerManagerObserver<T> implements Observer<T> {
    public final int selector;

    public StickerManagerObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        if (selector == 0) {
            StickerManagerFragment stickerManagerFragment = (StickerManagerFragment) host;
            StickerManagerViewModel stickerManagerViewModel = stickerManagerFragment.getStickerManagerViewModel();
            stickerManagerViewModel.launchDataLoad(new PublishPackFormatCoroutine(stickerManagerViewModel, null));
        } else if (selector == 1) {
            // Passing true pops sticker_manager_dest itself along with anything above it,
            // returning to the destination below the manager screen.
            NavHostFragment.findNavController((StickerManagerFragment) host).popBackStack(R.id.sticker_manager_dest, true);
        } else {
            // Other selectors throw a NullPointerException.
            throw null;
        }
    }
}
