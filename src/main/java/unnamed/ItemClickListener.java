/*
 * Forwards a click on a sticker list row to one of two callbacks that a StickerAdapter exposes. It
 * passes the row's layout position and its StickerManagerVO.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sticker.manager.StickerAdapter;
import app.sticker.model.StickerManagerVO;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * vo is the StickerManagerVO bound to the row, and holder is the
     * StickerAdapter.StickerViewHolder whose position is read. The constructor takes vo before
     * owner, unlike the field order.
     */
    public final Object vo;
    public final Object holder;

    public ItemClickListener(int kind, Object vo, Object owner, Object holder) {
        this.kind = kind;
        this.vo = vo;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Unit unit;
        // Kind 0 (the sticker button) calls onItemClick and kind 1 (the delete button) calls
        // onDeleteClick. A null callback makes the click do nothing, and other kinds throw
        // NullPointerException.
        if (kind != 0) {
            if (kind == 1) {
                Function2<Integer, StickerManagerVO, Unit> onDeleteClick = ((StickerAdapter) this.owner).getOnDeleteClick();
                if (onDeleteClick != null) {
                    // getLayoutPosition is read when the click happens, not when the listener is
                    // created, so the callback gets the row's position at that moment.
                    unit = onDeleteClick.invoke(Integer.valueOf(((StickerAdapter.StickerViewHolder) this.holder).getLayoutPosition()), (StickerManagerVO) this.vo);
                } else {
                    return;
                }
            } else {
                throw null;
            }
        } else {
            Function2<Integer, StickerManagerVO, Unit> onItemClick = ((StickerAdapter) this.owner).getOnItemClick();
            if (onItemClick != null) {
                unit = onItemClick.invoke(Integer.valueOf(((StickerAdapter.StickerViewHolder) this.holder).getLayoutPosition()), (StickerManagerVO) this.vo);
            } else {
                return;
            }
        }
        // The callback's Unit result is kept in a local and not used.
        Unit unit2 = unit;
    }
}
