/*
 * Observes values for a StickerPackFragment. Kind 0 adds the pack to its collection when the value
 * is the sticker_add_to_wa_reward placement string. Kind 1 shows each String value as a toast.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.base.ui.BaseFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

public final class StickerPackFragmentObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public StickerPackFragmentObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T obj) {
        switch(this.kind) {
            case 0:
                // Calling equals on the literal means null or non-String values simply do not
                // match.
                if ("sticker_add_to_wa_reward".equals(obj)) {
                    ((StickerPackFragment) this.owner).addStickerPackToCollection();
                    return;
                }
                return;
            case 1:
                String message = (String) obj;
                BaseFragment stickerPackFragment = (StickerPackFragment) this.owner;
                stickerPackFragment.showToast(message);
                return;
            default:
                throw null;
        }
    }
}
