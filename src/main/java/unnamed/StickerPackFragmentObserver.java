package unnamed;

import app.base.ui.BaseFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

/**
 * Kind 0 reacts only to the "sticker_add_to_wa_reward" event. Kind 1 shows each emitted string as
 * a toast.
 */
public final class StickerPackFragmentObserver<T> implements v0.r.y {
    public final int kind;
    public final Object owner;

    public StickerPackFragmentObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void a(Object obj) {
        switch(this.kind) {
            case 0:
                // This is the same event name that the add button in StickerPackClickListener logs
                // for a collection pack that has not been added. Any other string is ignored.
                if (a1.m.b.g.a((String) obj, "sticker_add_to_wa_reward")) {
                    StickerPackFragment.addStickerPackToCollection((StickerPackFragment) this.owner);
                    return;
                }
                return;
            case 1:
                String message = (String) obj;
                BaseFragment stickerPackFragment = (StickerPackFragment) this.owner;
                a1.m.b.g.d(message, "it");
                stickerPackFragment.showToast(message);
                return;
            default:
                throw null;
        }
    }
}
