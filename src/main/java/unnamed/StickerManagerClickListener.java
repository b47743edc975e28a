/*
 * Click handler for a StickerManagerFragment target. Kind 0 passes the clicked view on to
 * onBackClick. Kind 1 starts a SaveCoroutine through the view model's launchDataLoad. Any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.base.ui.BaseFragment;
import app.sticker.manager.SaveCoroutine;

import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel;

import java.util.Objects;

public final class StickerManagerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public StickerManagerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        if (kind != 0) {
            if (kind == 1) {
                StickerManagerViewModel stickerManagerViewModel = ((StickerManagerFragment) this.target).getStickerManagerViewModel();
                // A missing view model fails here with NullPointerException before anything is
                // launched.
                Objects.requireNonNull(stickerManagerViewModel);
                // The coroutine gets the same view model it is launched on, plus null as its
                // second argument.
                stickerManagerViewModel.launchDataLoad(new SaveCoroutine(stickerManagerViewModel, null));
                return;
            }
            throw null;
        }
        BaseFragment baseFragment = (StickerManagerFragment) this.target;
        // The clicked view is passed through unchanged.
        baseFragment.onBackClick(it);
    }
}
