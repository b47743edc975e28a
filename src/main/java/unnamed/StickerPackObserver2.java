package unnamed;

import com.zenranor.id.sticker.data.local.entities.StickerPack;

import app.created.packs.CreatedPackListFragment;
import androidx.lifecycle.Observer;

/**
 * All three kinds act the same: the emitted pack is ignored and the created pack list reloads. A
 * null value therefore reloads too, and other kinds throw NullPointerException.
 */
public final class StickerPackObserver2<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public StickerPackObserver2(int i, Object owner) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        if (kind == 0) {
            StickerPack stickerPack = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment = (CreatedPackListFragment) this.owner;
            int i = CreatedPackListFragment.DEFAULT_INDEX;
            createdPackListFragment.getCreatedPackListViewModel().getCreatedPacks();
        } else if (kind == 1) {
            StickerPack stickerPack2 = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment2 = (CreatedPackListFragment) this.owner;
            int i2 = CreatedPackListFragment.DEFAULT_INDEX;
            createdPackListFragment2.getCreatedPackListViewModel().getCreatedPacks();
        } else if (kind == 2) {
            StickerPack stickerPack3 = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment3 = (CreatedPackListFragment) this.owner;
            int i3 = CreatedPackListFragment.DEFAULT_INDEX;
            createdPackListFragment3.getCreatedPackListViewModel().getCreatedPacks();
        } else {
            throw null;
        }
    }
}
