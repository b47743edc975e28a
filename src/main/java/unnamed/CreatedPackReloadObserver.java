/*
 * LiveData observer for CreatedPackListFragment. Whatever is emitted, it asks the list view model
 * to load the created packs again. The owner must be a CreatedPackListFragment.
 */
package unnamed;

import com.zenranor.id.sticker.data.local.entities.StickerPack;

import app.created.packs.CreatedPackListFragment;
import androidx.lifecycle.Observer;

/**
 * All three kinds act the same: the emitted pack is ignored and the created pack list reloads. A
 * null value therefore reloads too, and other kinds throw NullPointerException.
 */
public final class CreatedPackReloadObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public CreatedPackReloadObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        if (kind == 0) {
            // A non-null value that is not a StickerPack throws ClassCastException here, before
            // any reload.
            StickerPack stickerPack = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment = (CreatedPackListFragment) this.owner;
            createdPackListFragment.getCreatedPackListViewModel().getCreatedPacks();
        } else if (kind == 1) {
            StickerPack stickerPack = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment = (CreatedPackListFragment) this.owner;
            createdPackListFragment.getCreatedPackListViewModel().getCreatedPacks();
        } else if (kind == 2) {
            StickerPack stickerPack = (StickerPack) t;
            CreatedPackListFragment createdPackListFragment = (CreatedPackListFragment) this.owner;
            createdPackListFragment.getCreatedPackListViewModel().getCreatedPacks();
        } else {
            throw null;
        }
    }
}
