package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sticker.manager.StickerAdapter;
import app.sticker.model.StickerManagerVO;

/**
 * Constructor order is (kind, vo, owner, holder), which differs from the field order.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object vo;
    public final Object holder;

    public ItemClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.vo = obj;
        this.owner = obj2;
        this.holder = obj3;
    }

    @Override
    public final void onClick(View view) {
        Unit unit;
        int i = this.kind;
        // Kind 0 (the sticker button) calls onItemClick and kind 1 (the delete button) calls
        // onDeleteClick. A null callback makes the click do nothing, and other kinds throw
        // NullPointerException.
        if (i != 0) {
            if (i == 1) {
                Function2<Integer, StickerManagerVO, Unit> function2 = ((StickerAdapter) this.owner).getOnDeleteClick();
                if (function2 != null) {
                    // The position is read at click time, so it follows moves made after binding.
                    unit = function2.invoke(Integer.valueOf(((StickerAdapter.StickerViewHolder) this.holder).getLayoutPosition()), (StickerManagerVO) this.vo);
                } else {
                    return;
                }
            } else {
                throw null;
            }
        } else {
            Function2<Integer, StickerManagerVO, Unit> function22 = ((StickerAdapter) this.owner).getOnItemClick();
            if (function22 != null) {
                unit = function22.invoke(Integer.valueOf(((StickerAdapter.StickerViewHolder) this.holder).getLayoutPosition()), (StickerManagerVO) this.vo);
            } else {
                return;
            }
        }
        Unit unit2 = unit;
    }
}
